// Stand-in for com.google.android.gms.maps.model.LatLngBounds (play-services-maps): the box
// spanned by a south-west and a north-east corner, and its Builder that grows the box to include
// points. Longitude spans that cross the antimeridian are chosen when they are the shorter way round.
package com.google.android.gms.maps.model;

/**
 * Only the corners, contains and the builder are present, unlike the real class, which also has
 * getCenter, including and more.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            throw new NullPointerException("southwest and northeast must not be null");
        }
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        if (point.latitude < southwest.latitude || point.latitude > northeast.latitude) return false;
        double west = southwest.longitude;
        double east = northeast.longitude;
        double lon = point.longitude;
        if (west <= east) return west <= lon && lon <= east;
        return lon >= west || lon <= east;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds b = (LatLngBounds) o;
        return southwest.equals(b.southwest) && northeast.equals(b.northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder() {
        }

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lon = point.longitude;
            if (Double.isNaN(west)) {
                west = lon;
                east = lon;
            } else if (!inSpan(lon)) {
                // Grow towards whichever side needs the smaller extra span.
                if (eastwardGap(east, lon) < eastwardGap(lon, west)) {
                    east = lon;
                } else {
                    west = lon;
                }
            }
            return this;
        }

        private boolean inSpan(double lon) {
            if (west <= east) return west <= lon && lon <= east;
            return lon >= west || lon <= east;
        }

        private static double eastwardGap(double from, double to) {
            return ((to - from) % 360.0 + 360.0) % 360.0;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
