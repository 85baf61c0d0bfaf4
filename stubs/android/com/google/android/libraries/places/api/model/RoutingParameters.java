// Stand-in for com.google.android.libraries.places.api.model.RoutingParameters (Places SDK): only
// the TravelMode constant the app uses.
package com.google.android.libraries.places.api.model;

public abstract class RoutingParameters {
    public enum TravelMode {
        BICYCLE
    }
}
