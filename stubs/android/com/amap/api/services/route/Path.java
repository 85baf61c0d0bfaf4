// Stand-in for the AMap search SDK's Path (the real SDK needs AMap's web service): one route's points.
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
