// Part of the Places SDK stand-in (no real counterpart): a Place read from the bundled list,
// carrying only the fields the request asked for.
package com.google.android.libraries.places.internal;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

final class LocalPlace extends Place {
    private final String displayName;
    private final String shortFormattedAddress;
    private final LatLng location;

    LocalPlace(String displayName, String shortFormattedAddress, LatLng location) {
        this.displayName = displayName;
        this.shortFormattedAddress = shortFormattedAddress;
        this.location = location;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getShortFormattedAddress() {
        return shortFormattedAddress;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }
}
