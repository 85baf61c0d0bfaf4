/*
 * Observes notification permission changes; the callback does nothing with the new value.
 */
package com.quamenix.ride.ui.activity

import com.onesignal.notifications.IPermissionObserver

class OneSignalPermissionObserver: IPermissionObserver {
    override fun onNotificationPermissionChange(permission: Boolean) {

    }
}
