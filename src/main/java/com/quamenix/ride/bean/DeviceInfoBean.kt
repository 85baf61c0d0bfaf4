/*
 * Mutable data record for one bike device, including position, ride totals and an optional
 * EBikeModel, which Android can pass between components.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfoBean(
    var id: String,
    var device_code: String,
    var mac: String,
    var app_user_id: String,
    var nickname: String,
    var status: Int,
    var current: Int,
    var odometer: String,
    var calories: String,
    var latitude: Double,
    var longitude: Double,
    var bikeAddress: String?,
    var active_at: String,
    var createTime: String,
    var bindTime: String,
    var updateTime: String,
    var bluetooth: String?,
    var ebikeModel: EBikeModel?
) : Parcelable {
}
