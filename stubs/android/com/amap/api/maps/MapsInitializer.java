// Stand-in for the AMap 3D map SDK's MapsInitializer (native SDK, cannot run here): records the privacy
// consent the app reports (the map stand-in draws whether or not it was given).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Stand-in only (no such member in the SDK): whether the app has shown and had agreed the privacy policy. */
    public static synchronized boolean isPrivacyAgreed() {
        return privacyContains && privacyShown && privacyAgreed;
    }
}
