/*
 * Single shared holder for bind-device read info, null until something assigns it.
 */
package com.quamenix.ride.bean

object SaveBindDeviceInfo {
    var readDeviceInfo: BindDeviceReadInfoBean? = null
}
