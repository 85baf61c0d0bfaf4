/*
 * Groups per-day ride records with one overall summary.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code.
 */
@Parcelize
data class RideDataBean(var day: ArrayList<RideDataDay>, var summary: RideDataSummary) : Parcelable
