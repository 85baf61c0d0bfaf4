// Stand-in for the AMap 3D map SDK's CameraPosition (the real SDK needs native code and AMap's server):
// where the map camera looks (target) and at which zoom level, as reported by AMap.getCameraPosition().
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom;
    }
}
