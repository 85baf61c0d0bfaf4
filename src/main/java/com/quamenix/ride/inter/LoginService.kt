package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.ConfigBean
import com.quamenix.ride.bean.UploadImageResultBean
import com.quamenix.ride.bean.UserBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * These first calls carry no Authorization header, so they can run before the user has a token.
 */
interface LoginService {
    @GET("/app/common/config")
    suspend fun getConfig(): BaseResp<ConfigBean>

    @POST("/app/auth/register")
    suspend fun register(@Body json: JSONObject): BaseResp<JSONObject>

    @POST("/app/auth/register-or-login")
    suspend fun loginOrRegister(@Body json: JSONObject): BaseResp<UserBean>

    @POST("/app/auth/login")
    suspend fun login(@Body json: JSONObject): BaseResp<UserBean>

    @POST("/app/auth/google-login")
    suspend fun googleLogin(@Body json: JSONObject): BaseResp<UserBean>

    /**
     * Logout only sends the token; there is no body.
     */
    @POST("/app/auth/logout")
    suspend fun logout(@Header("Authorization") token: String): BaseResp<Boolean>

    @POST("/app/auth/send-code")
    suspend fun getVerifyCode(@Body json: JSONObject): BaseResp<String>

    @POST("/app/auth/reset-password")
    suspend fun resetPassword(@Body json: JSONObject): BaseResp<JSONObject>

    @GET("/app/auth/info")
    suspend fun getUserInfo(@Header("Authorization") token: String): BaseResp<UserBean>

    /**
     * Parameter order does not affect the request: Retrofit places the body and header by their
     * annotations.
     */
    @POST("/app/auth/update")
    suspend fun updateUserInfo(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST("/app/auth/update-phone-email")
    suspend fun updateUserEmailOrPhone(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    /**
     * A DELETE with only a header and no body.
     */
    @DELETE("/app/auth/delete-account")
    suspend fun deleteAccount(@Header("Authorization") token: String): BaseResp<Boolean>

    /**
     * GET, not POST: the current token goes in the header and the reply is an untyped JSONObject.
     */
    @GET("/app/auth/refresh-token")
    suspend fun refreshToken(@Header("Authorization") token: String): BaseResp<JSONObject>

    /**
     * Sent as a JSON body, not multipart; UpLoadFileAction is not used here.
     */
    @POST("/app/upload-url")
    suspend fun uploadHeadImage(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<UploadImageResultBean>

    @POST("/app/auth/bind-google-account")
    suspend fun bindGoogleId(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST("/app/feedback")
    suspend fun feedBackSubmit(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>

    @POST("/app/app-log")
    suspend fun uploadLogFile(
        @Body json: JSONObject,
        @Header("Authorization") token: String
    ): BaseResp<String>
}
