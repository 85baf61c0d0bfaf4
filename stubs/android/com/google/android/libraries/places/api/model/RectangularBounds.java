// Stand-in for com.google.android.libraries.places.api.model.RectangularBounds (Places SDK): a
// latitude/longitude box used as a search location bias.
package com.google.android.libraries.places.api.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only LocationBias is implemented here, while the SDK's RectangularBounds also implements
 * LocationRestriction.
 */
public final class RectangularBounds implements LocationBias {
    private final LatLng southwest;
    private final LatLng northeast;

    private RectangularBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @NonNull
    public static RectangularBounds newInstance(@NonNull LatLng southwest, @NonNull LatLng northeast) {
        if (southwest == null || northeast == null) throw new NullPointerException("corners must not be null");
        if (southwest.latitude > northeast.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude");
        }
        return new RectangularBounds(southwest, northeast);
    }

    @NonNull
    public LatLng getSouthwest() {
        return southwest;
    }

    @NonNull
    public LatLng getNortheast() {
        return northeast;
    }

    @Override
    public String toString() {
        return "RectangularBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }
}
