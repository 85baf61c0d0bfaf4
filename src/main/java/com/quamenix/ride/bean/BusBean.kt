/*
 * Holds a string tag with a nullable fastjson JSONObject payload.
 */
package com.quamenix.ride.bean

import com.alibaba.fastjson.JSONObject

data class BusBean(
    var tag: String,
    var data: JSONObject?
)
