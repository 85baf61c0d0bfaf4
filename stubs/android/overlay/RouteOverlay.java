// Stand-in for the AMap demo's route-overlay helper base class (the `overlay` package that AMap's sample code
// ships and apps copy; it is in no SDK jar). Written here from what the app calls: it puts a start marker,
// an end marker and the route as polylines on an AMap, takes them off again, and zooms the camera to them.
package overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class RouteOverlay {
    protected final AMap mAMap;
    protected final LatLng startPoint;
    protected final LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    protected final List<Polyline> allPolyLines = new ArrayList<>();
    private final Path path;

    protected RouteOverlay(Context context, AMap amap, Path path, LatLonPoint start, LatLonPoint end) {
        mAMap = amap;
        this.path = path;
        startPoint = toLatLng(start);
        endPoint = toLatLng(end);
    }

    /** Puts the start and end markers and the route line on the map. */
    public void addToMap() {
        addRouteLine();
        addStartAndEndMarker();
    }

    /** Points of the route, start to end. */
    protected List<LatLng> routePoints() {
        return path == null ? new ArrayList<>() : toLatLngs(path.getPolyline());
    }

    protected abstract int getRouteColor();

    protected float getRouteWidth() {
        return 18f;
    }

    protected void addStartAndEndMarker() {
        if (mAMap == null) return;
        if (startPoint != null) {
            startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }
        if (endPoint != null) {
            endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        }
    }

    protected void addRouteLine() {
        if (mAMap == null) return;
        List<LatLng> points = routePoints();
        if (points.size() < 2) return;
        Polyline line = mAMap.addPolyline(new PolylineOptions().addAll(points).width(getRouteWidth()).color(getRouteColor()));
        if (line != null) allPolyLines.add(line);
    }

    /** Takes everything this overlay added off the map. */
    public void removeFromMap() {
        if (startMarker != null) startMarker.remove();
        if (endMarker != null) endMarker.remove();
        startMarker = null;
        endMarker = null;
        for (Polyline line : allPolyLines) line.remove();
        allPolyLines.clear();
    }

    /** Draws the overlay again: takes it off the map and puts it back. */
    public void refresh() {
        removeFromMap();
        addToMap();
    }

    /** Moves the camera so the start, the end and the whole route fit the map with 50 px to spare. */
    public void zoomToSpan() {
        if (mAMap == null || startPoint == null || endPoint == null) return;
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
    }

    protected LatLngBounds getLatLngBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(startPoint);
        b.include(endPoint);
        for (LatLng p : routePoints()) b.include(p);
        return b.build();
    }

    protected static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    protected static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> out = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint p : points) out.add(toLatLng(p));
        }
        return out;
    }
}
