package com.quamenix.ride.base

import com.quamenix.ride.inter.ResultCheck

/**
 * 基础返回体
 */
data class BaseResp<T>(
    var code: String,
    var message: String,
    var data: T,
    var error: String? = null
) : ResultCheck
