// Stand-in for com.google.android.gms.location.LocationResult (play-services-location): the fixes
// delivered to a LocationCallback, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the Play services class, no getLastLocation accessor is offered.
 */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    @NonNull
    public static LocationResult create(@NonNull List<Location> locations) {
        return new LocationResult(locations);
    }

    @NonNull
    public List<Location> getLocations() {
        return locations;
    }
}
