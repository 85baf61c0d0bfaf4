package com.quamenix.ride.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object BlePermissionUtils {

    interface OnPermissionUtilsCallBack {
        fun permissionUtilCallback(isAuth: Boolean)
    }

    /**
     * Runtime permissions BLE scanning and connecting need: BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * from Android 12, fine and coarse location before it.
     */
    private fun blePermissions(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

    /**
     * Reports true when every permission is held or granted on request, false when any is denied.
     */
    fun checkBluetoothPermission(activity: Activity, callBack: OnPermissionUtilsCallBack) {
        XXPermissions.with(activity).permission(blePermissions())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) callBack.permissionUtilCallback(true)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    callBack.permissionUtilCallback(false)
                }
            })
    }
}
