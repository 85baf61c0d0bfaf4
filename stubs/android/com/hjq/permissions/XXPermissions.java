// Stand-in for XXPermissions (com.github.getActivity:XXPermissions has no published package): checks runtime
// permissions with ContextCompat.checkSelfPermission and requests the missing ones through the
// ComponentActivity's ActivityResultRegistry (MANAGE_EXTERNAL_STORAGE through the system's
// all-files-access screen), then reports the granted ones to onGranted and the others to onDenied.
// Permissions newer than the device are checked through their older equivalents.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean granted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        for (String runtime : runtimeEquivalents(permission)) {
            if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The platform permissions that stand for permission on this device (none: always granted). */
    private static List<String> runtimeEquivalents(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.R ? new ArrayList<>()
                        : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Permission.READ_MEDIA_IMAGES:
                return Arrays.asList(sdk >= Build.VERSION_CODES.TIRAMISU ? permission : Manifest.permission.READ_EXTERNAL_STORAGE);
            case Permission.BLUETOOTH_SCAN:
                return Arrays.asList(sdk >= Build.VERSION_CODES.S ? permission : Manifest.permission.ACCESS_FINE_LOCATION);
            case Permission.BLUETOOTH_CONNECT:
                return sdk >= Build.VERSION_CODES.S ? Arrays.asList(permission) : new ArrayList<>();
            default:
                return Arrays.asList(permission);
        }
    }

    /** Reports at once when everything is granted; otherwise asks the user first. */
    public void request(OnPermissionCallback callback) {
        // In debug mode the library throws when no permission was added or one is missing from the
        // manifest; this stub checks neither. With no permissions, isGranted loops over nothing
        // and returns true, so onGranted receives an empty list with allGranted true.
        List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested.toArray(new String[0]))) {
            callback.onGranted(requested, true);
            return;
        }
        Activity activity = findActivity(context);
        // Here a missing or finishing activity still gets a callback, with each permission's
        // current state and nothing asked. The library instead returns without calling back, or
        // throws in debug mode.
        if (!(activity instanceof ComponentActivity) || activity.isFinishing()) {
            deliver(activity, requested, callback);
            return;
        }
        ComponentActivity host = (ComponentActivity) activity;
        Set<String> runtime = new LinkedHashSet<>();
        boolean manageStorage = false;
        for (String permission : requested) {
            if (granted(context, permission)) {
                continue;
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                manageStorage = true;
            } else {
                runtime.addAll(runtimeEquivalents(permission));
            }
        }
        Runnable askManageStorage = !manageStorage ? () -> deliver(host, requested, callback) : () -> {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + host.getPackageName()));
            launchOnce(host.getActivityResultRegistry(), new ActivityResultContracts.StartActivityForResult(),
                    intent, result -> deliver(host, requested, callback));
        };
        if (runtime.isEmpty()) {
            askManageStorage.run();
        } else {
            launchOnce(host.getActivityResultRegistry(), new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), result -> askManageStorage.run());
        }
    }

    private static <I, O> void launchOnce(ActivityResultRegistry registry, ActivityResultContract<I, O> contract,
                                          I input, androidx.activity.result.ActivityResultCallback<O> then) {
        String key = "XXPermissions#" + NEXT_KEY.incrementAndGet();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register(key, contract, result -> {
            launcher[0].unregister();
            then.onActivityResult(result);
        });
        launcher[0].launch(input);
    }

    /** Splits the requested permissions by their state now and tells the callback. */
    private void deliver(Activity activity, List<String> requested, OnPermissionCallback callback) {
        List<String> grantedNow = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : requested) {
            if (granted(context, permission)) {
                grantedNow.add(permission);
                continue;
            }
            denied.add(permission);
            if (activity != null) {
                for (String runtime : runtimeEquivalents(permission)) {
                    if (ContextCompat.checkSelfPermission(activity, runtime) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime)) {
                        doNotAskAgain = true;
                    }
                }
            }
        }
        if (!grantedNow.isEmpty()) {
            callback.onGranted(grantedNow, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
