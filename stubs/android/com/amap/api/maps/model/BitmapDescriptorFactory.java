// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (the real SDK needs native code and
// AMap's server): makes BitmapDescriptors that remember where the image comes from (resource id or hue).
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor("resource:" + resourceId, -1f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        float h = ((hue % 360f) + 360f) % 360f;
        return new BitmapDescriptor("hue:" + h, h);
    }
}
