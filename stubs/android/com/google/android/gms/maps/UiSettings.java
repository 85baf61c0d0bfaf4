// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): only the my-location
// button switch the app sets. The stand-in map view draws no button, it just keeps the flag.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
