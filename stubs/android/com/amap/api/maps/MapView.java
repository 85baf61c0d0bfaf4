// Stand-in for the AMap 3D map SDK's MapView (native GL map engine that needs AMap's server): a plain View
// that owns one AMap, forwards the activity lifecycle to it, and in onDraw paints what is on that AMap around
// the camera target (Web Mercator at the camera zoom): polylines as lines, markers as dots, the my-location
// fix as a blue dot. onSaveInstanceState/onCreate keep the camera across recreation.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import java.util.List;

/**
 * Stands in for the AMap map view as a plain FrameLayout that paints only what the app added, in
 * onDraw, onto a flat background: polylines as straight segments, markers as dots and the
 * my-location fix as a blue dot. The real MapView renders a full tiled base map through its own GL
 * engine and handles pan and zoom gestures; this one draws no base map and takes no touch input.
 */
public class MapView extends FrameLayout {
    private static final String KEY_LAT = "com.amap.api.maps.MapView.lat";
    private static final String KEY_LNG = "com.amap.api.maps.MapView.lng";
    private static final String KEY_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_LAT)) {
            map.restoreCamera(new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)),
                    savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    public final void onResume() {
        map.onResume();
    }

    public final void onPause() {
        map.onPause();
    }

    public final void onDestroy() {
        map.onDestroy();
        invalidate();
    }

    public final void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        LatLng target = map.getCameraPosition().target;
        outState.putDouble(KEY_LAT, target.latitude);
        outState.putDouble(KEY_LNG, target.longitude);
        outState.putFloat(KEY_ZOOM, map.getCameraPosition().zoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        canvas.drawColor(0xFFF2EFE9);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < points.size(); i++) {
                float[] a = map.toScreen(points.get(i - 1), w, h);
                float[] b = map.toScreen(points.get(i), w, h);
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) continue;
            float[] p = map.toScreen(marker.getPosition(), w, h);
            // A marker's icon bitmap is never drawn here, unlike the real map, which shows the
            // icon image; the descriptor only picks the dot colour, and a marker with no icon gets
            // a red dot.
            BitmapDescriptor icon = marker.getOptions().getIcon();
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 8 * density, paint);
            paint.setColor(icon != null ? icon.getDotColor() : 0xFFE53935);
            canvas.drawCircle(p[0], p[1], 6 * density, paint);
        }

        if (map.isMyLocationDrawn()) {
            Location here = map.getMyLocation();
            float[] p = map.toScreen(new LatLng(here.getLatitude(), here.getLongitude()), w, h);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p[0], p[1], 7 * density, paint);
            paint.setColor(0xFF1E90FF);
            canvas.drawCircle(p[0], p[1], 5 * density, paint);
        }
    }
}
