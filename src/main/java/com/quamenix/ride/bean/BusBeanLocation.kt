/*
 * Holds a string tag with a nullable LocationBean payload.
 */
package com.quamenix.ride.bean

data class BusBeanLocation(
    var tag: String,
    var data: LocationBean?
)
