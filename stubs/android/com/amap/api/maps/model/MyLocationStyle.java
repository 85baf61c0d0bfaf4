// Stand-in for the AMap 3D map SDK's MyLocationStyle (the real SDK needs native code and AMap's server): how
// the my-location layer behaves. The AMap stand-in reads myLocationType (whether the camera follows the fix),
// interval (how often LocationManager is asked) and showMyLocation (whether the dot is drawn).
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Move the camera to the first fix only. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keep the camera on every fix. */
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    /** Like LOCATION_ROTATE, but the camera is not moved. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;
    private boolean showMyLocation = true;

    public MyLocationStyle() {
    }

    /** The dot is drawn plain: icon, accuracy circle fill and stroke are taken and not drawn. */
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
