// Stand-in for the AMap 3D map SDK's AMap map controller (the real one drives a native GL engine and needs
// AMap's server). It keeps what the app puts on the map: the camera (getCameraPosition), the markers and
// polylines (getMarkers()/getPolylines(), stand-in only, for tests), and the my-location layer, which takes
// its fixes from Android's LocationManager (GPS and network providers: last known fix, then updates on the
// main looper) and hands each one to the OnMyLocationChangeListener. MapView draws this state.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextId = 1;

    // The SDK opens on Beijing at zoom 10.
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private LatLngBounds pendingBounds;
    private int pendingPadding;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationListener;
    private Location myLocation;
    private boolean myLocationDrawn;
    private boolean centredOnce;
    private boolean locating;
    private boolean paused;
    private boolean destroyed;
    private final LocationListener fixListener = this::onFix;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) return;
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            double midY = (mercatorY(b.southwest.latitude) + mercatorY(b.northeast.latitude)) / 2;
            target = new LatLng(latitudeOf(midY), (b.southwest.longitude + b.northeast.longitude) / 2);
            pendingBounds = b;
            pendingPadding = update.padding;
            fitPendingBounds();
        } else {
            pendingBounds = null;
            if (update.target != null) target = update.target;
            if (!Float.isNaN(update.zoom)) zoom = clampZoom(update.zoom);
        }
        mapView.invalidate();
    }

    /** No animation here: the move happens at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Called when the view gets a size: a bounds move made before layout can only now choose its zoom. */
    void onSizeChanged() {
        fitPendingBounds();
    }

    private void fitPendingBounds() {
        int w = mapView.getWidth();
        int h = mapView.getHeight();
        if (pendingBounds == null || w <= 0 || h <= 0) return;
        LatLngBounds b = pendingBounds;
        pendingBounds = null;
        double dx = Math.abs(mercatorX(b.northeast.longitude) - mercatorX(b.southwest.longitude));
        double dy = Math.abs(mercatorY(b.southwest.latitude) - mercatorY(b.northeast.latitude));
        double availW = Math.max(1, w - 2 * pendingPadding);
        double availH = Math.max(1, h - 2 * pendingPadding);
        double worldPx = Math.min(dx > 0 ? availW / dx : Double.MAX_VALUE, dy > 0 ? availH / dy : Double.MAX_VALUE);
        float z = (float) (Math.log(worldPx / tileSize()) / Math.log(2));
        zoom = clampZoom(Float.isNaN(z) ? MAX_ZOOM : z);
        mapView.invalidate();
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        if (options == null) return null;
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker("Marker" + nextId++, options, () -> {
            markers.remove(holder[0]);
            mapView.invalidate();
        });
        markers.add(holder[0]);
        mapView.invalidate();
        return holder[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        if (options == null) return null;
        final Polyline[] holder = new Polyline[1];
        holder[0] = new Polyline("Polyline" + nextId++, options, () -> {
            polylines.remove(holder[0]);
            mapView.invalidate();
        });
        polylines.add(holder[0]);
        mapView.invalidate();
        return holder[0];
    }

    /** Removes every marker and polyline, and the my-location dot until the next fix. */
    public void clear() {
        clear(false);
    }

    /** Removes every marker and polyline; the my-location dot stays when isKeepMyLocationOverlay is true. */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        polylines.clear();
        if (!isKeepMyLocationOverlay) myLocationDrawn = false;
        mapView.invalidate();
    }

    /** Stand-in only: the markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Stand-in only: the polylines now on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Indoor maps are not drawn here. */
    public void showIndoorMap(boolean enable) {
    }

    // ---- my location ----

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style == null) return;
        myLocationStyle = style;
        if (locating) {
            stopLocationUpdates();
            startLocationUpdates();
        }
        mapView.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            if (!paused) startLocationUpdates();
        } else {
            stopLocationUpdates();
            myLocationDrawn = false;
            mapView.invalidate();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    boolean isMyLocationDrawn() {
        return myLocationDrawn && myLocation != null && myLocationEnabled && myLocationStyle.isMyLocationShowing();
    }

    private void startLocationUpdates() {
        if (locating || destroyed) return;
        LocationManager lm = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        long interval = Math.max(1000L, myLocationStyle.getInterval());
        Location newest = null;
        try {
            List<String> available = lm.getAllProviders();
            for (String provider : PROVIDERS) {
                if (!available.contains(provider)) continue;
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
                lm.requestLocationUpdates(provider, interval, 0f, fixListener, Looper.getMainLooper());
                locating = true;
            }
        } catch (SecurityException noPermission) {
            // Without location permission the layer stays empty, as on a device.
            stopLocationUpdates();
            return;
        }
        if (newest != null) {
            final Location lastFix = newest;
            mainHandler.post(() -> {
                if (locating) onFix(lastFix);
            });
        }
    }

    private void stopLocationUpdates() {
        if (!locating) return;
        locating = false;
        LocationManager lm = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(fixListener);
    }

    private void onFix(Location fix) {
        if (!myLocationEnabled || destroyed || fix == null) return;
        myLocation = new Location(fix);
        myLocationDrawn = true;
        LatLng here = new LatLng(fix.getLatitude(), fix.getLongitude());
        int type = myLocationStyle.getMyLocationType();
        boolean follows = type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || type == MyLocationStyle.LOCATION_TYPE_MAP_ROTATE
                || type == MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
        if (follows || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !centredOnce)) {
            target = here;
            pendingBounds = null;
            centredOnce = true;
        }
        mapView.invalidate();
        if (myLocationListener != null) myLocationListener.onMyLocationChange(new Location(fix));
    }

    // ---- lifecycle, forwarded by MapView ----

    void onResume() {
        paused = false;
        if (myLocationEnabled) startLocationUpdates();
    }

    void onPause() {
        paused = true;
        stopLocationUpdates();
    }

    void onDestroy() {
        stopLocationUpdates();
        destroyed = true;
        markers.clear();
        polylines.clear();
        myLocationListener = null;
    }

    void restoreCamera(LatLng savedTarget, float savedZoom) {
        target = savedTarget;
        zoom = clampZoom(savedZoom);
    }

    // ---- Web Mercator projection shared with MapView ----

    float tileSize() {
        return 256f * mapView.getResources().getDisplayMetrics().density;
    }

    static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    /** 0..1 across the world, west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 across the world, north to south. */
    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    /** Screen position of a point, with the camera target at the centre of a w x h view. */
    float[] toScreen(LatLng p, int w, int h) {
        double worldPx = tileSize() * Math.pow(2, zoom);
        float x = (float) ((mercatorX(p.longitude) - mercatorX(target.longitude)) * worldPx + w / 2.0);
        float y = (float) ((mercatorY(p.latitude) - mercatorY(target.latitude)) * worldPx + h / 2.0);
        return new float[] {x, y};
    }
}
