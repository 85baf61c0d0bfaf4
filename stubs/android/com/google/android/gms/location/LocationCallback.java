// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location): the
// app subclasses it and overrides onLocationResult.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
    public LocationCallback() {
    }

    public void onLocationResult(@NonNull LocationResult result) {
    }
}
