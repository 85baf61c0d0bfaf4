// Stand-in for the AMap search SDK's RidePath (the real SDK needs AMap's web service): a riding route.
package com.amap.api.services.route;

public class RidePath extends Path {
    public RidePath() {
    }
}
