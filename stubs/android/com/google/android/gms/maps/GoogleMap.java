// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): the members the app
// calls. It keeps markers, polylines and the camera in memory (getMarkers()/getPolylines() are
// extra read access for tests) and its map view (MapSurface) draws them. The my-location layer
// reads fixes from Android's LocationManager (GPS and network providers).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private static final String[] MY_LOCATION_PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
    };

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), WebMercator.MIN_ZOOM, 0f, 0f);
    private OnCameraIdleListener cameraIdleListener;
    private boolean cameraIdlePending;

    private boolean myLocationEnabled;
    private Location myLocation;
    private LocationListener myLocationListener;
    private MapSurface surface;

    GoogleMap(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Marker addMarker(MarkerOptions options) {
        checkMainThread();
        Marker marker = Marker.fromOptions(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        checkMainThread();
        Polyline polyline = Polyline.fromOptions(options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    /** Removes every marker and polyline. The camera and my-location layer stay. */
    public void clear() {
        checkMainThread();
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        checkMainThread();
        applyCamera(update);
    }

    /** The stand-in does not animate: the camera jumps to the end position. */
    public void animateCamera(CameraUpdate update) {
        checkMainThread();
        applyCamera(update);
    }

    public CameraPosition getCameraPosition() {
        checkMainThread();
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Shows the device position (last known fix, then live updates) while the map view is shown.
     * Without a location permission no fixes are read (the real map throws SecurityException).
     */
    public void setMyLocationEnabled(boolean enabled) {
        checkMainThread();
        myLocationEnabled = enabled;
        if (enabled && surface != null) {
            startMyLocation();
        } else if (!enabled) {
            stopMyLocation();
            myLocation = null;
        }
        invalidate();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Test access (not in the real API): the markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Test access (not in the real API): the polylines now on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    // ---- used by MapSurface and SupportMapFragment ----

    List<Marker> markersForDrawing() {
        return markers;
    }

    List<Polyline> polylinesForDrawing() {
        return polylines;
    }

    CameraPosition camera() {
        return camera;
    }

    Location myLocationFix() {
        return myLocationEnabled ? myLocation : null;
    }

    void attach(MapSurface view) {
        surface = view;
        if (myLocationEnabled) startMyLocation();
    }

    void detach() {
        stopMyLocation();
        surface = null;
    }

    private void applyCamera(CameraUpdate update) {
        int w = 0;
        int h = 0;
        if (surface != null) {
            w = surface.getWidth();
            h = surface.getHeight();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (w <= 0 || h <= 0) {
            // Before layout the real map refuses bounds updates; here the screen size stands in.
            w = dm.widthPixels;
            h = dm.heightPixels;
        }
        camera = update.apply(camera, w, h, dm.density);
        invalidate();
        if (!cameraIdlePending) {
            cameraIdlePending = true;
            mainHandler.post(() -> {
                cameraIdlePending = false;
                OnCameraIdleListener l = cameraIdleListener;
                if (l != null) l.onCameraIdle();
            });
        }
    }

    private void startMyLocation() {
        if (myLocationListener != null) return;
        boolean permitted =
                context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!permitted || lm == null) return;
        LocationListener listener = location -> {
            myLocation = location;
            invalidate();
        };
        List<String> available = lm.getAllProviders();
        for (String provider : MY_LOCATION_PROVIDERS) {
            if (!available.contains(provider)) continue;
            try {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (myLocation == null || last.getTime() > myLocation.getTime())) {
                    myLocation = last;
                }
                lm.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                // provider not usable: skip it
            }
        }
        myLocationListener = listener;
    }

    private void stopMyLocation() {
        if (myLocationListener == null) return;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(myLocationListener);
        myLocationListener = null;
    }

    private void invalidate() {
        if (surface != null) surface.invalidate();
    }

    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}
