// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (native SDK, cannot run here): makes
// BitmapDescriptors that remember where the image comes from (resource id, Bitmap or hue).
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;
    public static final float HUE_ORANGE = 30.0f;
    public static final float HUE_YELLOW = 60.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_CYAN = 180.0f;
    public static final float HUE_AZURE = 210.0f;
    public static final float HUE_BLUE = 240.0f;
    public static final float HUE_VIOLET = 270.0f;
    public static final float HUE_MAGENTA = 300.0f;
    public static final float HUE_ROSE = 330.0f;

    private static final AtomicInteger bitmapCount = new AtomicInteger();

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor("resource:" + resourceId, null, resourceId, -1f);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        return new BitmapDescriptor("bitmap:" + bitmapCount.incrementAndGet(), bitmap, 0, -1f);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        float h = ((hue % 360f) + 360f) % 360f;
        return new BitmapDescriptor("hue:" + h, null, 0, h);
    }
}
