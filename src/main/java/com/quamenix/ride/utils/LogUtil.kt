package com.quamenix.ride.utils

import android.util.Log

object LogUtil {
    private const val TAG = "AnandaRide"

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
