/*
 * Sends an update-user-info request with device_type "2" through LoginService, authorized by the
 * stored access token, and returns the server's response.
 */
package com.quamenix.ride.ui.activity

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.SpUtils

suspend fun updateUserInfoRequest(): BaseResp<String> {
    val data = JSONObject()
    data.put("device_type", "2")
    return RetrofitCreator.create(LoginService::class.java)
        .updateUserInfo(
            data,
            SpUtils.accessToken
        )
}
