// Helper view for the SupportMapFragment stand-in (no real counterpart): draws the GoogleMap's
// polylines, markers and my-location dot in Web Mercator projection around the camera target.
// There are no map tiles; the background is a plain colour.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

@SuppressLint("ViewConstructor")
final class MapSurface extends View {
    private final GoogleMap map;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    MapSurface(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        setContentDescription("Google Map");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE8, 0xE6, 0xDF));
        // Tilt and bearing are ignored when drawing, unlike the real map, which rotates and tilts
        // its view to match the camera.
        CameraPosition camera = map.camera();
        double scale = WebMercator.worldSizePx(camera.zoom, density);
        double cx = WebMercator.x(camera.target.longitude);
        double cy = WebMercator.y(camera.target.latitude);
        float halfW = getWidth() / 2f;
        float halfH = getHeight() / 2f;

        for (Polyline line : map.polylinesForDrawing()) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) continue;
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                LatLng p = points.get(i);
                float x = screenX(p, cx, scale, halfW);
                float y = screenY(p, cy, scale, halfH);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, linePaint);
        }

        for (Marker marker : map.markersForDrawing()) {
            float x = screenX(marker.getPosition(), cx, scale, halfW);
            float y = screenY(marker.getPosition(), cy, scale, halfH);
            Drawable icon = marker.loadIcon(getContext());
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.round(32 * density);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.round(32 * density);
                // anchored at the bottom centre, like the real default anchor (0.5, 1.0)
                icon.setBounds(Math.round(x - w / 2f), Math.round(y - h), Math.round(x + w / 2f), Math.round(y));
                icon.draw(canvas);
            } else {
                // Without an icon, a plain red circle is drawn just above the point, where the
                // real map shows its default pin image.
                fillPaint.setColor(Color.rgb(0xEA, 0x43, 0x35));
                canvas.drawCircle(x, y - 12 * density, 8 * density, fillPaint);
            }
        }

        Location me = map.myLocationFix();
        if (me != null) {
            LatLng p = new LatLng(me.getLatitude(), me.getLongitude());
            float x = screenX(p, cx, scale, halfW);
            float y = screenY(p, cy, scale, halfH);
            fillPaint.setColor(Color.WHITE);
            // Only a white-ringed blue dot is drawn for the fix, with no accuracy circle around it
            // as the real my-location layer shows.
            canvas.drawCircle(x, y, 9 * density, fillPaint);
            fillPaint.setColor(Color.rgb(0x42, 0x85, 0xF4));
            canvas.drawCircle(x, y, 7 * density, fillPaint);
        }
    }

    private static float screenX(LatLng p, double cx, double scale, float halfW) {
        double dx = WebMercator.x(p.longitude) - cx;
        dx -= Math.floor(dx + 0.5); // shortest way round the world
        return (float) (dx * scale + halfW);
    }

    private static float screenY(LatLng p, double cy, double scale, float halfH) {
        return (float) ((WebMercator.y(p.latitude) - cy) * scale + halfH);
    }
}
