// Stand-in for the AMap location SDK's AMapLocationClientOption (the real SDK needs AMap's network service):
// the settings AMapLocationClient reads. The mode picks the Android providers (Hight_Accuracy: GPS and
// network, Battery_Saving: network, Device_Sensors: GPS); interval is the update period in ms (at least 1000);
// onceLocation stops after the first fix; needAddress looks the address up with android.location.Geocoder.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving,
        Device_Sensors,
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation = false;
    private boolean locationCacheEnable = true;
    private boolean gpsFirst = false;
    private long interval = 2000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        if (mode != null) this.locationMode = mode;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
        return this;
    }

    @Override
    public AMapLocationClientOption clone() {
        AMapLocationClientOption copy = new AMapLocationClientOption();
        copy.locationMode = locationMode;
        copy.needAddress = needAddress;
        copy.onceLocation = onceLocation;
        copy.locationCacheEnable = locationCacheEnable;
        copy.gpsFirst = gpsFirst;
        copy.interval = interval;
        return copy;
    }
}
