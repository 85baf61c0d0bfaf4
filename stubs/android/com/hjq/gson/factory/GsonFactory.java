// Stand-in for GsonFactory (com.github.getActivity:GsonFactory has no published package): one Gson shared by
// the whole app.
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {
    private static volatile Gson singletonGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new Gson();
                }
            }
        }
        return singletonGson;
    }
}
