// Stand-in for the AMap location SDK's AMapLocationListener (the real SDK needs AMap's network service):
// receives each fix (or error) from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
