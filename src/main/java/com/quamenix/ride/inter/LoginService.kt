/*
 * Declares the account endpoints as suspending Retrofit calls that return BaseResp. The config,
 * registration, login, Google login, code-sending and password-reset calls send no Authorization
 * header, so they can run before any token exists. The remaining calls take the token as the raw
 * header value.
 */
package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.ConfigBean
import com.quamenix.ride.bean.UploadImageResultBean
import com.quamenix.ride.bean.UserBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginService {
    @GET(Constants.API.GET_APP_CONFIG)
    suspend fun getConfig(): BaseResp<ConfigBean>

    @POST(Constants.API.REGISTER)
    suspend fun register(@Body json: JSONObject): BaseResp<JSONObject>

    /**
     * Login, login-or-register and Google login all return the same UserBean type, so their
     * results can be handled alike.
     */
    @POST(Constants.API.LOGIN_REGISTER)
    suspend fun loginOrRegister(@Body json: JSONObject): BaseResp<UserBean>

    @POST(Constants.API.LOGIN)
    suspend fun login(@Body json: JSONObject): BaseResp<UserBean>

    @POST(Constants.API.GOOGLE_LOGIN)
    suspend fun googleLogin(@Body json: JSONObject): BaseResp<UserBean>

    @POST(Constants.API.LOGOUT)
    suspend fun logout(@Header("Authorization") token: String): BaseResp<Boolean>

    @POST(Constants.API.SEND_CODE)
    suspend fun getVerifyCode(@Body json: JSONObject): BaseResp<String>

    @POST(Constants.API.RESET_PASSWORD)
    suspend fun resetPassword(@Body json: JSONObject): BaseResp<JSONObject>

    @GET(Constants.API.GET_USER_INFO)
    suspend fun getUserInfo(@Header("Authorization") token: String): BaseResp<UserBean>

    /**
     * Here the body comes before the token, the reverse of logout and getUserInfo. Callers passing
     * arguments by position must keep this order, as in the calls below.
     */
    @POST(Constants.API.UPDATE_USER_INFO)
    suspend fun updateUserInfo(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST(Constants.API.UPDATE_EMAIL_PHONE)
    suspend fun updateUserEmailOrPhone(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    /**
     * A DELETE with no body, so the token header alone names the account.
     */
    @DELETE(Constants.API.DELETE_ACCOUNT)
    suspend fun deleteAccount(@Header("Authorization") token: String): BaseResp<Boolean>

    /**
     * Sends the current token in the header and returns the result as an untyped JSONObject that
     * callers read by key.
     */
    @GET(Constants.API.GET_REFRESH_TOKEN)
    suspend fun refreshToken(@Header("Authorization") token: String): BaseResp<JSONObject>

    /**
     * Sends a JSON body, not multipart parts, and parses the result into UploadImageResultBean.
     */
    @POST(Constants.API.UPLOAD_IMAGE)
    suspend fun uploadHeadImage(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<UploadImageResultBean>

    @POST(Constants.API.UPDATE_GOOGLE_EMAIL)
    suspend fun bindGoogleId(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST(Constants.API.FEED_BACK_SUBMIT)
    suspend fun feedBackSubmit(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST(Constants.API.UPLOAD_LOG_FILE)
    suspend fun uploadLogFile(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>
}
