// Stand-in for the AMap demo's RideRouteOverlay (sample code that apps copy; in no SDK jar), written from what
// the app calls: draws a RidePath between start and end markers.
package overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

public class RideRouteOverlay extends RouteOverlay {
    public RideRouteOverlay(Context context, AMap amap, RidePath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, path, start, end);
    }

    @Override
    protected int getRouteColor() {
        return 0xFF2F80ED;
    }
}
