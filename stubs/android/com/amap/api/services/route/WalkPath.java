// Stand-in for the AMap search SDK's WalkPath (the real SDK queries AMap's web service, unreachable here):
// a walking route.
package com.amap.api.services.route;

public class WalkPath extends Path {
    public WalkPath() {
    }
}
