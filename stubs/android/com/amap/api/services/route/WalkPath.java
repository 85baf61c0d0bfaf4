// Stand-in for the AMap search SDK's WalkPath (the real SDK needs AMap's web service): a walking route.
package com.amap.api.services.route;

public class WalkPath extends Path {
    public WalkPath() {
    }
}
