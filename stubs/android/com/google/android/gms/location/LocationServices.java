// Stand-in for com.google.android.gms.location.LocationServices (play-services-location): the
// fused client factory. The client here reads Android's LocationManager instead of Play services.
package com.google.android.gms.location;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LocationServices {
    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new LocationManagerFusedClient(context);
    }
}
