// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): priority,
// update interval and minimum update interval, built with LocationRequest.Builder.
package com.google.android.gms.location;

/**
 * Keeps only priority, interval and minimum interval; the Play services request also carries
 * fields such as maximum update delay, duration and maximum updates.
 */
public final class LocationRequest {
    private final int priority;
    private final long intervalMillis;
    private final long minUpdateIntervalMillis;

    private LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public static final class Builder {
        private final int priority;
        private final long intervalMillis;
        private long minUpdateIntervalMillis = -1; // -1: same as the interval

        public Builder(int priority, long intervalMillis) {
            if (priority != Priority.PRIORITY_HIGH_ACCURACY
                    && priority != Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    && priority != Priority.PRIORITY_LOW_POWER
                    && priority != Priority.PRIORITY_PASSIVE) {
                throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
            }
            if (intervalMillis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            this.priority = priority;
            this.intervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            if (minUpdateIntervalMillis < -1) {
                throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL");
            }
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            long min = minUpdateIntervalMillis == -1 ? intervalMillis : Math.min(minUpdateIntervalMillis, intervalMillis);
            return new LocationRequest(priority, intervalMillis, min);
        }
    }
}
