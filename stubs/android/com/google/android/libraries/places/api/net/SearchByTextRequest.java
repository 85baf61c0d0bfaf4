// Stand-in for com.google.android.libraries.places.api.net.SearchByTextRequest (Places SDK): the
// query text, the fields to return, strict type filtering and an optional location bias.
package com.google.android.libraries.places.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchByTextRequest {
    private final String textQuery;
    private final List<Place.Field> placeFields;
    private final LocationBias locationBias;

    private SearchByTextRequest(Builder b) {
        this.textQuery = b.textQuery;
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(b.placeFields));
        this.locationBias = b.locationBias;
    }

    @NonNull
    public static Builder builder(@NonNull String textQuery, @NonNull List<Place.Field> placeFields) {
        return new Builder(textQuery, placeFields);
    }

    @NonNull
    public String getTextQuery() {
        return textQuery;
    }

    @NonNull
    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    @Nullable
    public LocationBias getLocationBias() {
        return locationBias;
    }

    public static final class Builder {
        private final String textQuery;
        private final List<Place.Field> placeFields;
        private LocationBias locationBias;

        private Builder(String textQuery, List<Place.Field> placeFields) {
            if (textQuery == null) throw new NullPointerException("textQuery must not be null");
            if (placeFields == null) throw new NullPointerException("placeFields must not be null");
            this.textQuery = textQuery;
            this.placeFields = placeFields;
        }

        /**
         * The flag is dropped and kept nowhere, and the built request has no
         * getStrictTypeFiltering. In the SDK the builder stores it and the request reports it
         * back.
         */
        @NonNull
        public Builder setStrictTypeFiltering(boolean strictTypeFiltering) {
            return this; // the local search has no place types to filter
        }

        @NonNull
        public Builder setLocationBias(@Nullable LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        @NonNull
        public SearchByTextRequest build() {
            return new SearchByTextRequest(this);
        }
    }
}
