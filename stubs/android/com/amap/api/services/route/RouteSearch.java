// Stand-in for the AMap search SDK's RouteSearch (the real SDK asks AMap's web service for road routes,
// unreachable here). It computes walking and riding routes itself: a straight path from the query's start to
// its end, split into a few equal legs (one per 250 m, 1 to 8), with distance = the great-circle length in
// metres and duration = distance / speed (walking 1.2 m/s, riding 15 km/h). Results reach the listener on the main looper with code 1000; a missing start
// or end gives (null, 1901), a walk longer than 100 km gives (null, 3003). Bus and drive routes are not computed.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int WalkDefault = 0;
    public static final int RidingDefault = 0;

    static final double WALK_SPEED_M_PER_S = 1.2;
    static final double RIDE_SPEED_M_PER_S = 15.0 / 3.6;
    static final double WALK_LIMIT_M = 100_000;
    private static final double EARTH_RADIUS_M = 6371008.8;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, WalkDefault);
        }

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, RidingDefault);
        }

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        mainHandler.post(() -> {
            WalkRouteResult result = null;
            int code = check(query == null ? null : query.getFromAndTo(), WALK_LIMIT_M);
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                FromAndTo ft = query.getFromAndTo();
                Leg leg = new Leg(ft.getFrom(), ft.getTo(), WALK_SPEED_M_PER_S);
                WalkPath path = new WalkPath();
                path.setPolyline(leg.points);
                path.setDistance(leg.distance);
                path.setDuration(leg.duration);
                result = new WalkRouteResult();
                result.setStartPos(ft.getFrom());
                result.setTargetPos(ft.getTo());
                result.setWalkQuery(query);
                result.setPaths(new ArrayList<>(Collections.singletonList(path)));
            }
            if (listener != null) listener.onWalkRouteSearched(result, code);
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        mainHandler.post(() -> {
            RideRouteResult result = null;
            int code = check(query == null ? null : query.getFromAndTo(), Double.MAX_VALUE);
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                FromAndTo ft = query.getFromAndTo();
                Leg leg = new Leg(ft.getFrom(), ft.getTo(), RIDE_SPEED_M_PER_S);
                RidePath path = new RidePath();
                path.setPolyline(leg.points);
                path.setDistance(leg.distance);
                path.setDuration(leg.duration);
                result = new RideRouteResult();
                result.setStartPos(ft.getFrom());
                result.setTargetPos(ft.getTo());
                result.setRideQuery(query);
                result.setPaths(new ArrayList<>(Collections.singletonList(path)));
            }
            if (listener != null) listener.onRideRouteSearched(result, code);
        });
    }

    private static int check(FromAndTo ft, double limitMetres) {
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            return AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        }
        if (distance(ft.getFrom(), ft.getTo()) > limitMetres) return AMapException.CODE_AMAP_OVER_DIRECTION_RANGE;
        return AMapException.CODE_AMAP_SUCCESS;
    }

    /** A straight route from a to b in a few legs. */
    private static final class Leg {
        final List<LatLonPoint> points = new ArrayList<>();
        final float distance;
        final long duration;

        Leg(LatLonPoint a, LatLonPoint b, double speed) {
            double straight = distance(a, b);
            int legs = (int) Math.max(1, Math.min(8, Math.ceil(straight / 250.0)));
            double total = 0;
            points.add(a.copy());
            for (int i = 1; i <= legs; i++) {
                double f = (double) i / legs;
                LatLonPoint p = i == legs ? b.copy() : new LatLonPoint(
                        a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
                total += distance(points.get(points.size() - 1), p);
                points.add(p);
            }
            distance = (float) total;
            duration = Math.round(total / speed);
        }
    }

    static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
