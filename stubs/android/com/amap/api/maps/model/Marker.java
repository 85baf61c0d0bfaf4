// Stand-in for the AMap 3D map SDK's Marker (the real SDK needs native code and AMap's server): a marker
// that AMap.addMarker put on the map. remove() takes it off the map again. The public constructor is for
// the AMap stand-in only.
package com.amap.api.maps.model;

public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private final Runnable onRemove;

    public Marker(String id, MarkerOptions options, Runnable onRemove) {
        this.id = id;
        this.options = options;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void remove() {
        if (onRemove != null) onRemove.run();
    }

    @Override
    public String toString() {
        return "Marker(" + id + " at " + getPosition() + ", icon " + options.getIcon() + ")";
    }
}
