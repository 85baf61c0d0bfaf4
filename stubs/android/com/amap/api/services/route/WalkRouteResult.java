// Stand-in for the AMap search SDK's WalkRouteResult (the real SDK needs AMap's web service): the walking
// routes found by RouteSearch for one query.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult extends RouteResult {
    private List<WalkPath> paths = new ArrayList<>();

    public WalkRouteResult() {
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public void setPaths(List<WalkPath> paths) {
        this.paths = paths;
    }
}
