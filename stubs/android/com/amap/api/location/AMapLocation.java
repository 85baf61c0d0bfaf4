// Stand-in for the AMap location SDK's AMapLocation (the real SDK needs AMap's network service): an
// android.location.Location plus AMap's error code and address. errorCode 0 means a good fix.
// String fields are never null ("" when unknown), as in the SDK.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
        if (location instanceof AMapLocation) {
            AMapLocation other = (AMapLocation) location;
            errorCode = other.errorCode;
            address = other.address;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    /** AMap's city codes are not known here: always "" (a POI search then covers every city). */
    public String getCityCode() {
        return "";
    }

    @Override
    public String toString() {
        return "AMapLocation(errorCode=" + errorCode + ", lat=" + getLatitude() + ", lon=" + getLongitude()
                + ", provider=" + getProvider() + ", address=" + address + ")";
    }
}
