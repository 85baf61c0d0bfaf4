// Stand-in for the AMap location SDK's IReGeoLocationCallback (the real SDK needs AMap's network service):
// receives a fix again once its address has been looked up (see AMapLocationClient.setReGeoLocationCallback).
package com.amap.api.location;

public interface IReGeoLocationCallback {
    void onReGeoLocation(AMapLocation location);
}
