// Implementation behind the FusedLocationProviderClient stand-in (no real counterpart): each
// request listens to Android LocationManager providers chosen by priority (high accuracy: GPS and
// network; balanced/low power: network, else GPS; passive: passive) and forwards each fix as a
// LocationResult, dropping fixes that come sooner than the request's minimum update interval.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class LocationManagerFusedClient implements FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> registrations =
            Collections.synchronizedMap(new IdentityHashMap<>());

    LocationManagerFusedClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (looper == null) looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        LocationManager lm = locationManager();
        if (lm == null) return Tasks.forException(new IllegalStateException("no LocationManager"));
        removeLocationUpdates(callback);

        final long minInterval = request.getMinUpdateIntervalMillis();
        LocationListener listener = new LocationListener() {
            private long lastDelivered = Long.MIN_VALUE;

            @Override
            public void onLocationChanged(Location location) {
                long now = SystemClock.elapsedRealtime();
                if (lastDelivered != Long.MIN_VALUE && now - lastDelivered < minInterval) return;
                lastDelivered = now;
                // Each result carries a single fix as it arrives, without the batching the Play
                // services client can do.
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        };

        List<String> providers = providersFor(request.getPriority(), lm.getAllProviders());
        int registered = 0;
        SecurityException denied = null;
        for (String provider : providers) {
            try {
                lm.requestLocationUpdates(provider, request.getIntervalMillis(), 0f, listener, looper);
                registered++;
            } catch (SecurityException e) {
                denied = e;
            } catch (IllegalArgumentException e) {
                // provider gone: skip it
            }
        }
        if (registered == 0) {
            lm.removeUpdates(listener);
            return Tasks.forException(denied != null ? denied
                    : new IllegalStateException("no location provider for priority " + request.getPriority()));
        }
        registrations.put(callback, listener);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = registrations.remove(callback);
        LocationManager lm = locationManager();
        if (listener != null && lm != null) lm.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> providersFor(int priority, List<String> available) {
        List<String> wanted = new ArrayList<>();
        switch (priority) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                wanted.add(LocationManager.GPS_PROVIDER);
                wanted.add(LocationManager.NETWORK_PROVIDER);
                break;
            case Priority.PRIORITY_PASSIVE:
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
            // Balanced and low-power requests listen to one LocationManager provider here: network
            // if present, else GPS. The Play services client fuses its sources instead.
            default:
                wanted.add(available.contains(LocationManager.NETWORK_PROVIDER)
                        ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER);
                break;
        }
        wanted.retainAll(available);
        return wanted;
    }
}
