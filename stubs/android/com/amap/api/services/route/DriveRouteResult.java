// Stand-in for the AMap search SDK's DriveRouteResult (the real SDK needs AMap's web service). Only named
// by RouteSearch.OnRouteSearchListener; this stand-in never computes drive routes.
package com.amap.api.services.route;

public class DriveRouteResult extends RouteResult {
    public DriveRouteResult() {
    }
}
