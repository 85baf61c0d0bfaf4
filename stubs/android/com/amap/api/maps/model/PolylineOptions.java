// Stand-in for the AMap 3D map SDK's PolylineOptions (the real SDK needs native code and AMap's server):
// the points, width and colour of a line the app hands to AMap.addPolyline.
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = Color.BLACK;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng point) {
        if (point != null) points.add(point);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> morePoints) {
        if (morePoints != null) {
            for (LatLng p : morePoints) add(p);
        }
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
