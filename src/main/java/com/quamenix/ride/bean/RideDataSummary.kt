/*
 * Parcelable holder for trip, record and time summary values, all kept as Strings.
 */
package com.quamenix.ride.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RideDataSummary(
    var Trips: String,
    var Records: String,
    var Time: String
) :
    Parcelable
