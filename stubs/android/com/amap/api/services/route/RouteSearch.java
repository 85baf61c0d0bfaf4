// Stand-in for the AMap search SDK's RouteSearch (the real SDK needs AMap's web service for road routes). It
// computes walking and riding routes itself: a straight path from the query's start to
// its end, split into a few equal legs (one per 250 m, 1 to 8). Results reach the listener on the main looper
// with code 1000; a missing start or end gives (null, 1901), a walk longer than 100 km gives (null, 3003).
// Bus and drive routes are not computed.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.util.ArrayList;
import java.util.Collections;

public class RouteSearch {
    public static final int WalkDefault = 0;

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

    /** A walking route query; the mode is accepted and, with one straight route, changes nothing. */
    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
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
            FromAndTo ft = query == null ? null : query.getFromAndTo();
            int code = check(ft, WALK_LIMIT_M);
            WalkRouteResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                result = between(new WalkRouteResult(), ft);
                result.setPaths(new ArrayList<>(Collections.singletonList(straight(new WalkPath(), ft))));
            }
            if (listener != null) listener.onWalkRouteSearched(result, code);
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        mainHandler.post(() -> {
            FromAndTo ft = query == null ? null : query.getFromAndTo();
            int code = check(ft, Double.MAX_VALUE);
            RideRouteResult result = null;
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                result = between(new RideRouteResult(), ft);
                result.setPaths(new ArrayList<>(Collections.singletonList(straight(new RidePath(), ft))));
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

    private static <R extends RouteResult> R between(R result, FromAndTo ft) {
        result.setStartPos(ft.getFrom());
        result.setTargetPos(ft.getTo());
        return result;
    }

    /** Fills [path] with a straight route from the start to the end in a few legs. */
    private static <P extends Path> P straight(P path, FromAndTo ft) {
        LatLonPoint a = ft.getFrom();
        LatLonPoint b = ft.getTo();
        int legs = (int) Math.max(1, Math.min(8, Math.ceil(distance(a, b) / 250.0)));
        path.getPolyline().add(a);
        for (int i = 1; i <= legs; i++) {
            double f = (double) i / legs;
            path.getPolyline().add(i == legs ? b : new LatLonPoint(
                    a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                    a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f));
        }
        return path;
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
