// Stand-in for the AMap search SDK's BusRouteResult (the real SDK needs AMap's web service). Only named
// by RouteSearch.OnRouteSearchListener; this stand-in never computes bus routes.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
    public BusRouteResult() {
    }
}
