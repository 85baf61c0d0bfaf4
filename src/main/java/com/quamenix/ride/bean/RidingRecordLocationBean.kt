/*
 * Parcelable holder for one latitude/longitude point, both kept as Double.
 */
package com.quamenix.ride.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RidingRecordLocationBean(
    var lat: Double,// 纬度
    var lon: Double, // 经度
) :
    Parcelable
