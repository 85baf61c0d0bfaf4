// Stand-in for the AMap 3D map SDK's MapsInitializer (the real SDK needs native code and AMap's
// server): takes the privacy consent the app reports; the map stand-in draws whether or not it was given.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
