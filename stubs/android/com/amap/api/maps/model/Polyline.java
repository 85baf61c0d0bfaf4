// Stand-in for the AMap 3D map SDK's Polyline (the real SDK needs native code and AMap's server): a line that
// AMap.addPolyline put on the map. remove() takes it off the map again. The public constructor is for the
// AMap stand-in only.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final String id;
    private final PolylineOptions options;
    private final Runnable onRemove;

    public Polyline(String id, PolylineOptions options, Runnable onRemove) {
        this.id = id;
        this.options = options;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }

    @Override
    public String toString() {
        return "Polyline(" + id + ", " + getPoints().size() + " points)";
    }
}
