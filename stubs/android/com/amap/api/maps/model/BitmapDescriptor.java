// Stand-in for the AMap 3D map SDK's BitmapDescriptor (native SDK, cannot run here): names the image of a
// marker, either a resource id, a Bitmap, or a default-marker hue. getId() tells which ("resource:<id>",
// "bitmap:<n>" or "hue:<degrees>"), so tests can check which icon the app chose.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final String id;
    private final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(String id, Bitmap bitmap, int resourceId, float hue) {
        this.id = id;
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public String getId() {
        return id;
    }

    /** The Bitmap given to fromBitmap; null for resource and default-marker descriptors (nothing is decoded here). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Colour the map view draws this marker's dot in. */
    public int getDotColor() {
        if (hue >= 0) {
            return android.graphics.Color.HSVToColor(new float[] {hue, 0.9f, 0.9f});
        }
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
        }
        return 0xFF2F80ED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapDescriptor && id.equals(((BitmapDescriptor) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
