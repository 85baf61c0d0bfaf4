// Stand-in for the AMap search SDK's Path (the real SDK queries AMap's web service, unreachable here): one
// route's points, length in metres and travel time in seconds.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class Path {
    private List<LatLonPoint> polyline = new ArrayList<>();
    private float distance;
    private long duration;

    public Path() {
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
