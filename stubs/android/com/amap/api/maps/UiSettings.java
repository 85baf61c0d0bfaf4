// Stand-in for the AMap 3D map SDK's UiSettings (the real SDK needs native code and AMap's server):
// remembers the on-map control switches the app sets.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
