// Stand-in for the AMap search SDK's BusRouteResult (the real SDK queries AMap's web service, unreachable
// here). Only named by RouteSearch.OnRouteSearchListener; this stand-in never computes bus routes.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
    public BusRouteResult() {
    }
}
