// Stand-in for com.google.android.libraries.places.api.Places (Places SDK): process-wide
// initialisation and client creation. Clients search a bundled place list, not Google's servers,
// so the API key and locale are only checked, not used.
package com.google.android.libraries.places.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.internal.LocalPlacesClient;

import java.util.Locale;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(@NonNull Context context, @NonNull String apiKey,
                                                                     @Nullable Locale locale) {
        if (context == null) throw new NullPointerException("Context must not be null.");
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @NonNull
    public static synchronized PlacesClient createClient(@NonNull Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new LocalPlacesClient();
    }
}
