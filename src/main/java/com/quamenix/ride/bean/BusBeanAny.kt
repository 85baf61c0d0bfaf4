/*
 * Holds a string tag with a payload of any type, or null.
 */
package com.quamenix.ride.bean

data class BusBeanAny(
    var tag: String,
    var data: Any?
)
