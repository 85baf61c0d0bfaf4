// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a
// reference to a marker image. Here it names a drawable resource that the map view draws.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Loads the image for drawing; null when the resource cannot be loaded. Not in the real API. */
    Drawable load(Context context) {
        try {
            return context.getDrawable(resourceId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Drawable loadOrNull(BitmapDescriptor descriptor, Context context) {
        return descriptor == null ? null : descriptor.load(context);
    }
}
