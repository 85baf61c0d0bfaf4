// Stand-in for the AMap 3D map SDK's CameraUpdate (the real SDK needs native code and AMap's server):
// a camera move made by CameraUpdateFactory and carried out by AMap.moveCamera/animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;      // null: keep the current target
    final float zoom;         // NaN: keep the current zoom
    final LatLngBounds bounds; // non-null: fit these bounds with padding
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    @Override
    public String toString() {
        return bounds != null ? "CameraUpdate(bounds " + bounds + ", padding " + padding + ")"
                : "CameraUpdate(target " + target + ", zoom " + zoom + ")";
    }
}
