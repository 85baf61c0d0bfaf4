// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps): the two
// factories the app uses. newLatLngBounds fits the box into the map view, less the padding on
// each side, using Web Mercator geometry; bearing and tilt become 0.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Only newLatLngZoom and newLatLngBounds exist in this stub; the real factory also offers others,
 * such as newLatLng, newCameraPosition, zoomIn, zoomOut and scrollBy.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate((current, w, h, density) ->
                new CameraPosition(latLng, WebMercator.clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        if (bounds == null) throw new NullPointerException("bounds must not be null");
        return new CameraUpdate((current, w, h, density) -> {
            double x1 = WebMercator.x(bounds.southwest.longitude);
            double x2 = WebMercator.x(bounds.northeast.longitude);
            if (x2 < x1) x2 += 1.0; // the box crosses the antimeridian
            double top = WebMercator.y(bounds.northeast.latitude);
            double bottom = WebMercator.y(bounds.southwest.latitude);
            double dx = x2 - x1;
            double dy = bottom - top;

            double availW = Math.max(1, w - 2 * padding);
            double availH = Math.max(1, h - 2 * padding);
            double tile = WebMercator.worldSizePx(0f, density);
            double zoom = WebMercator.MAX_ZOOM;
            if (dx > 0) zoom = Math.min(zoom, log2(availW / (dx * tile)));
            if (dy > 0) zoom = Math.min(zoom, log2(availH / (dy * tile)));

            LatLng center = new LatLng(WebMercator.latitude((top + bottom) / 2),
                    WebMercator.longitude((x1 + x2) / 2));
            return new CameraPosition(center, WebMercator.clampZoom((float) zoom), 0f, 0f);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
