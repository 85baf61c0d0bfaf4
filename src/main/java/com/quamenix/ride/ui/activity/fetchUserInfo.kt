/*
 * Fetches the current user's profile from the login service, passing the stored access token as
 * the only argument.
 */
package com.quamenix.ride.ui.activity

import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.UserBean
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.LoginService
import com.quamenix.ride.utils.SpUtils

suspend fun getUserInfoRequest(): BaseResp<UserBean> {
    return RetrofitCreator.create(LoginService::class.java)
        .getUserInfo(SpUtils.accessToken)
}
