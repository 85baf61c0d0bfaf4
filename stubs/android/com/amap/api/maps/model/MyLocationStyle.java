// Stand-in for the AMap 3D map SDK's MyLocationStyle (native SDK, cannot run here): how the my-location layer
// behaves. The AMap stand-in reads myLocationType (whether the camera follows the fix), interval (how often
// LocationManager is asked) and showMyLocation (whether the dot is drawn).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_INFO = "errorInfo";
    public static final String LOCATION_TYPE = "locationType";
    /** Show the position only; the camera does not move. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Move the camera to the first fix only. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keep the camera on every fix. */
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    /** Like LOCATION_ROTATE, but the camera is not moved. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;
    public static final int LOCATION_TYPE_MAP_ROTATE_NO_CENTER = 7;

    private BitmapDescriptor myLocationIcon;
    private int radiusFillColor = 0x64_1E_90_FF;
    private int strokeColor = 0xFF_1E_90_FF;
    private float strokeWidth = 1f;
    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE;
    private long interval = 1000;
    private boolean showMyLocation = true;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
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

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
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
