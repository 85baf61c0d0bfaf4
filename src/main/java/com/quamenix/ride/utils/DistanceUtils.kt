package com.quamenix.ride.utils

import kotlin.math.roundToLong

/**
 * Unit conversions for ride data. Distances and speeds come back rounded to one decimal, as the
 * screens show them with toString(); times are not rounded.
 */
object DistanceUtils {
    private const val KM_PER_MILE = 1.609344

    private fun oneDecimal(value: Double): Double = (value * 10).roundToLong() / 10.0

    /** Kilometres to miles. */
    fun kmToMiles(km: Double): Double = oneDecimal(km / KM_PER_MILE)

    /** km/h to mph. */
    fun kmhToMph(kmh: Double): Double = oneDecimal(kmh / KM_PER_MILE)

    fun secondsToMinutes(seconds: Int): Double = seconds / 60.0

    fun secondsToHours(seconds: Int): Double = seconds / 3600.0
}
