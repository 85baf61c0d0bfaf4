// Stand-in for the AMap search SDK's RideRouteResult (the real SDK needs AMap's web service): the riding
// routes found by RouteSearch for one query.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RideRouteResult extends RouteResult {
    private List<RidePath> paths = new ArrayList<>();

    public RideRouteResult() {
    }

    public List<RidePath> getPaths() {
        return paths;
    }

    public void setPaths(List<RidePath> paths) {
        this.paths = paths;
    }
}
