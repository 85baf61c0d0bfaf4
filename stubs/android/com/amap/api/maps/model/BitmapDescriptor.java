// Stand-in for the AMap 3D map SDK's BitmapDescriptor (the real SDK needs native code and AMap's server):
// names the image of a marker, either a resource id ("resource:<id>") or a default-marker
// hue ("hue:<degrees>").
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final String id;
    private final float hue;

    BitmapDescriptor(String id, float hue) {
        this.id = id;
        this.hue = hue;
    }

    /** Colour the map view draws this marker's dot in. */
    public int getDotColor() {
        if (hue >= 0) {
            return android.graphics.Color.HSVToColor(new float[] {hue, 0.9f, 0.9f});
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
