// Stand-in for the AMap demo's RideRouteOverlay (sample code that apps copy; in no SDK jar), written from what
// the app calls: draws a RidePath (its steps' points, else the path's own) between start and end markers.
package overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import java.util.ArrayList;
import java.util.List;

public class RideRouteOverlay extends RouteOverlay {
    private final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, start, end);
        this.ridePath = path;
    }

    @Override
    public void addToMap() {
        addRouteLine();
        addStartAndEndMarker();
    }

    @Override
    protected List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (ridePath == null) return points;
        for (RideStep step : ridePath.getSteps()) points.addAll(toLatLngs(step.getPolyline()));
        if (points.isEmpty()) points.addAll(toLatLngs(ridePath.getPolyline()));
        return points;
    }

    @Override
    protected int getRouteColor() {
        return 0xFF2F80ED;
    }
}
