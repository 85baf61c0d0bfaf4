// Stand-in for the AMap demo's WalkRouteOverlay (sample code that apps copy; in no SDK jar), written from what
// the app calls: draws a WalkPath between start and end markers.
package overlay;

import android.content.Context;
import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay extends RouteOverlay {
    public WalkRouteOverlay(Context context, AMap amap, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, amap, path, start, end);
    }

    @Override
    protected int getRouteColor() {
        return 0xFF6DB74D;
    }
}
