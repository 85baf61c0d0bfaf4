// Stand-in for com.google.android.libraries.places.api.model.Place (Places SDK): the three fields
// the app requests. A getter returns null when its field was not requested.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        DISPLAY_NAME,
        LOCATION,
        SHORT_FORMATTED_ADDRESS
    }

    @Nullable
    public abstract String getDisplayName();

    @Nullable
    public abstract String getShortFormattedAddress();

    @Nullable
    public abstract LatLng getLocation();

    @Override
    public String toString() {
        return "Place{displayName=" + getDisplayName() + ", shortFormattedAddress=" + getShortFormattedAddress()
                + ", location=" + getLocation() + "}";
    }
}
