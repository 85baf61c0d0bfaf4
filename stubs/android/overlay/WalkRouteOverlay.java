// Stand-in for the AMap demo's WalkRouteOverlay (sample code that apps copy; in no SDK jar), written from what
// the app calls: draws a WalkPath (its steps' points, else the path's own) between start and end markers.
package overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay extends RouteOverlay {
    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.walkPath = path;
    }

    @Override
    public void addToMap() {
        addRouteLine();
        addStartAndEndMarker();
    }

    @Override
    protected List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (walkPath == null) return points;
        for (WalkStep step : walkPath.getSteps()) points.addAll(toLatLngs(step.getPolyline()));
        if (points.isEmpty()) points.addAll(toLatLngs(walkPath.getPolyline()));
        return points;
    }

    @Override
    protected int getRouteColor() {
        return 0xFF6DB74D;
    }
}
