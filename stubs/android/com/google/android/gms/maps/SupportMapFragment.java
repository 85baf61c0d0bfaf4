// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps): an androidx
// Fragment (used from layouts via <fragment android:name=...>) whose view draws its GoogleMap.
// getMapAsync delivers the map on the main looper once the fragment's view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no static newInstance factories here, unlike the real class, which offers them for
 * fragments created in code.
 */
public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;
    private MapSurface surface;

    public SupportMapFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(inflater.getContext());
        }
        surface = new MapSurface(inflater.getContext(), map);
        map.attach(surface);
        if (!pendingCallbacks.isEmpty()) deliverSoon();
        return surface;
    }

    @Override
    public void onDestroyView() {
        if (map != null) map.detach();
        surface = null;
        super.onDestroyView();
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        pendingCallbacks.add(callback);
        if (surface != null) deliverSoon();
    }

    private void deliverSoon() {
        mainHandler.post(() -> {
            if (surface == null || map == null) return; // view gone: wait for the next one
            List<OnMapReadyCallback> ready = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            for (OnMapReadyCallback cb : ready) cb.onMapReady(map);
        });
    }
}
