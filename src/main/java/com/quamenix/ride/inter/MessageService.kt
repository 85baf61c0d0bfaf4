/*
 * Declares the message and app-version endpoints as suspending Retrofit calls. Each one is
 * authenticated by the Authorization header and returns a nullable payload inside BaseResp.
 */
package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.MessageBean
import com.quamenix.ride.bean.MessageTotalBean
import com.quamenix.ride.bean.VersionBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface MessageService {
    @GET(Constants.API.MESSAGE_UNREAD_COUNT)
    suspend fun getUnReadCount(@Header("Authorization") token: String): BaseResp<String?>

    /**
     * Page number and page size go out as strings, so the caller formats them.
     */
    @GET(Constants.API.MESSAGE_QUERY_LIST)
    suspend fun getMessageList(
        @Header("Authorization") token: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
    ): BaseResp<MessageTotalBean?>

    @GET
    suspend fun getMessageByNotifyId(
        @Header("Authorization") token: String,
        @Url url: String
    ): BaseResp<MessageBean?>

    @POST
    suspend fun setMsgToRead(
        @Header("Authorization") token: String,
        @Url url: String,
        @Body json: JSONObject
    ): BaseResp<String?>

    /**
     * Marks every message read in one call with no body, unlike setMsgToRead, which needs a URL
     * and a body.
     */
    @POST(Constants.API.MESSAGE_READ_ALL)
    suspend fun setAllMsgToRead(
        @Header("Authorization") token: String
    ): BaseResp<String?>

    @GET(Constants.API.VERSION_UPDATE)
    suspend fun checkVersion(
        @Header("Authorization") token: String,
        @Query("platform") platform: String
    ): BaseResp<VersionBean?>
}
