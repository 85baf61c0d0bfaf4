// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// the two calls the app makes. Obtained from LocationServices.getFusedLocationProviderClient.
package com.google.android.gms.location;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    /**
     * Delivers fixes to the callback on the looper (the calling thread's looper when null).
     * Requesting again with the same callback replaces the earlier request.
     */
    @NonNull
    Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback,
                                      @Nullable Looper looper);

    @NonNull
    Task<Void> removeLocationUpdates(@NonNull LocationCallback callback);
}
