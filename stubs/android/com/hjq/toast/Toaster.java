// Stand-in for Toaster (com.github.getActivity:Toaster has no published package): only what the app calls,
// isInit(), init(Application), show(CharSequence) and show(int string resource). Each show() puts up
// a short android.widget.Toast from the application given to init(), on the main thread. As in the
// library, show() before init() throws IllegalStateException and empty text shows nothing.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() {
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void show(int id) {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        show(application.getString(id));
    }
}
