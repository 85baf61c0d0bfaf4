// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera change made
// by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera. It computes the new
// camera from the current one and the map view's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Transform {
        CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
    }

    private final Transform transform;

    CameraUpdate(Transform transform) {
        this.transform = transform;
    }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
        return transform.apply(current, widthPx, heightPx, density);
    }
}
