package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 位置对象
 */
@Parcelize
data class LocationBean(
    var lat: Double,
    var lon: Double,
    var address: String? = "",
    var altitude: Double? = 0.0
) : Parcelable
