// Stand-in for the AMap search SDK's RidePath (the real SDK queries AMap's web service, unreachable here):
// a riding route.
package com.amap.api.services.route;

public class RidePath extends Path {
    public RidePath() {
    }
}
