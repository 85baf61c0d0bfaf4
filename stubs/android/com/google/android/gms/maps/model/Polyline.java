// Stand-in for com.google.android.gms.maps.model.Polyline (play-services-maps): a line drawn on a
// GoogleMap by addPolyline, with its points, width and colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** Used by the stand-in GoogleMap.addPolyline; the real Polyline has no public factory. */
    public static Polyline fromOptions(PolylineOptions options) {
        return new Polyline(options.getPoints(), options.getWidth(), options.getColor());
    }

    private Polyline(List<LatLng> points, float width, int color) {
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
        this.width = width;
        this.color = color;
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
