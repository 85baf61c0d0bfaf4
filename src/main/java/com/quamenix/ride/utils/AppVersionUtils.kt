package com.quamenix.ride.utils

import android.content.Context
import android.content.pm.PackageManager

object AppVersionUtils {
    /** The installed versionName (e.g. "1.0.9"), or null when it cannot be read. */
    fun getVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
