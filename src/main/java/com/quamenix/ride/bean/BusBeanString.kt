/*
 * Holds a string tag with a nullable string payload.
 */
package com.quamenix.ride.bean

data class BusBeanString(
    var tag: String,
    var data: String?
)
