// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK): text search.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    @NonNull
    Task<SearchByTextResponse> searchByText(@NonNull SearchByTextRequest request);
}
