// Stand-in for the AMap search SDK's Path (the real SDK queries AMap's web service, unreachable here): one
// route's points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.List;

public class Path {
    private final List<LatLonPoint> polyline = new ArrayList<>();

    public Path() {
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
