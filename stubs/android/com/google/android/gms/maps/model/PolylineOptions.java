// Stand-in for com.google.android.gms.maps.model.PolylineOptions (play-services-maps): points,
// stroke width in screen pixels and ARGB colour, with their getters. Defaults as in the real
// class: width 10, colour black.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int color = Color.BLACK;

    public PolylineOptions() {
    }

    public PolylineOptions addAll(Iterable<LatLng> newPoints) {
        for (LatLng p : newPoints) {
            if (p == null) throw new NullPointerException("point must not be null");
            points.add(p);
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
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
