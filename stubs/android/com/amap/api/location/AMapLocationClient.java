// Stand-in for the AMap location SDK's AMapLocationClient (the real SDK needs AMap's network
// service to locate). Fixes come from Android's LocationManager: the providers the
// option's mode names (GPS and/or network), the newest last-known fix first, then requestLocationUpdates on
// the main looper. Each fix reaches the listeners as an AMapLocation with errorCode 0; a missing permission
// gives errorCode 12 and no provider gives 13. setOnceLocation(true) stops after the first fix. With
// needAddress, network fixes carry the address from android.location.Geocoder; GPS fixes come without one,
// and a registered IReGeoLocationCallback is called afterwards with the looked-up address. As in the SDK,
// the constructor throws unless updatePrivacyShow(ctx, true, true) and updatePrivacyAgree(ctx, true) came first.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Errors and the newest last-known fix are posted to the main looper rather than delivered inside
 * startLocation, so listeners hear of them only after it returns, and a stopLocation or onDestroy
 * before then drops them, because postError and deliver both check started. A second startLocation
 * while running, or one after onDestroy, does nothing, and a listener already registered is not
 * added again. setLocationOption keeps a copy, and deliver reads the option at each fix: a new
 * option set while running changes onceLocation and needAddress at once, but not the providers or
 * the interval. The re-geo callback is read when its posted task runs, so one set just after a fix
 * still receives it.
 */
public class AMapLocationClient {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener fixListener = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private IReGeoLocationCallback reGeoCallback;
    private boolean started;
    private boolean destroyed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        synchronized (AMapLocationClient.class) {
            if (!(privacyContains && privacyShown && privacyAgreed)) {
                throw new Exception("AMapLocationClient: call updatePrivacyShow(ctx, true, true) and "
                        + "updatePrivacyAgree(ctx, true) before creating a client");
            }
        }
        if (context == null) throw new IllegalArgumentException("Context is null");
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option.clone();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) throw new IllegalArgumentException("listener is null");
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setReGeoLocationCallback(IReGeoLocationCallback callback) {
        reGeoCallback = callback;
    }

    public void startLocation() {
        if (destroyed || started) return;
        started = true;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) wanted.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) wanted.add(LocationManager.NETWORK_PROVIDER);
        Location newest = null;
        boolean requested = false;
        try {
            List<String> available = lm != null ? lm.getAllProviders() : new ArrayList<>();
            for (String provider : wanted) {
                if (!available.contains(provider)) continue;
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
                lm.requestLocationUpdates(provider, option.getInterval(), 0f, fixListener, Looper.getMainLooper());
                requested = true;
            }
        } catch (SecurityException noPermission) {
            if (lm != null) lm.removeUpdates(fixListener);
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return;
        }
        if (!requested) {
            postError(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            return;
        }
        if (newest != null) {
            final Location lastFix = newest;
            mainHandler.post(() -> deliver(lastFix));
        }
    }

    public void stopLocation() {
        if (!started) return;
        started = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) lm.removeUpdates(fixListener);
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listeners.clear();
        reGeoCallback = null;
    }

    private void postError(int code) {
        mainHandler.post(() -> {
            if (!started) return;
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(code);
            for (AMapLocationListener l : listeners) l.onLocationChanged(error);
            if (option.isOnceLocation()) stopLocation();
        });
    }

    private void deliver(Location fix) {
        if (!started || destroyed || fix == null) return;
        AMapLocation location = new AMapLocation(fix);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        boolean needAddress = option.isNeedAddress();
        if (needAddress && !LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            lookUpAddress(location);
        }
        for (AMapLocationListener l : listeners) l.onLocationChanged(location);
        if (option.isOnceLocation()) stopLocation();
        if (needAddress && location.getAddress().isEmpty()) {
            final AMapLocation withoutAddress = location;
            mainHandler.post(() -> {
                IReGeoLocationCallback callback = reGeoCallback;
                if (callback == null || destroyed) return;
                AMapLocation resolved = new AMapLocation(withoutAddress);
                lookUpAddress(resolved);
                callback.onReGeoLocation(resolved);
            });
        }
    }

    /** Fills the address from Android's Geocoder; leaves them "" when it has nothing. */
    private void lookUpAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) return;
        try {
            @SuppressWarnings("deprecation")
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address a = found.get(0);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                if (a.getAddressLine(i) == null) continue;
                if (line.length() > 0) line.append(' ');
                line.append(a.getAddressLine(i));
            }
            location.setAddress(line.toString());
        } catch (Exception lookupFailed) {
            // No geocoder service: the fix keeps an empty address.
        }
    }
}
