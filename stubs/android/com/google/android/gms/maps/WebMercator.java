// Helper for the play-services-maps stand-ins (no real counterpart): Web Mercator world
// coordinates in [0, 1) x [0, 1], with one 256 dp tile spanning the world at zoom 0.
package com.google.android.gms.maps;

final class WebMercator {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double MAX_LAT = 85.05112878;

    private WebMercator() {
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        double wrapped = x - Math.floor(x);
        return wrapped * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }

    /** Size of the whole world in pixels at the given zoom. */
    static double worldSizePx(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) return MIN_ZOOM;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
