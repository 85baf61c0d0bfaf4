// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker placed on
// a GoogleMap by addMarker, with its position.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private Drawable iconDrawable;
    private boolean iconLoaded;

    /** Used by the stand-in GoogleMap.addMarker; the real Marker has no public factory. */
    public static Marker fromOptions(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        return new Marker(options.getPosition(), options.getIcon());
    }

    private Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The icon image for the map view, or null for the default pin. Not in the real API. */
    public Drawable loadIcon(Context context) {
        if (!iconLoaded) {
            iconDrawable = BitmapDescriptor.loadOrNull(icon, context);
            iconLoaded = true;
        }
        return iconDrawable;
    }
}
