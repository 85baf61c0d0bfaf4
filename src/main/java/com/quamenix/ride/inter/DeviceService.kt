/*
 * Declares the bike device endpoints as suspending Retrofit calls. Each call sends the
 * Authorization header value exactly as the caller passes it. JSONObject bodies are serialized by
 * the Gson converter set up in RetrofitCreator, and every result comes back wrapped in BaseResp.
 */
package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.OTAVersionBean
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface DeviceService {
    @GET(Constants.API.BIKE_BIND_LIST)
    suspend fun queryBindList(@Header("Authorization") token: String): BaseResp<ArrayList<DeviceInfoBean>>

    /**
     * The body holds whatever fields the caller puts in the JSONObject, and the outcome comes back
     * as a Boolean payload.
     */
    @POST(Constants.API.BIKE_UNBIND_USER)
    suspend fun unbindDeviceUser(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<Boolean>

    @POST(Constants.API.BIKE_INFO_UPDATE)
    suspend fun updateDeviceInfo(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<DeviceInfoBean>

    /**
     * The result stays an untyped JSONObject, which callers read by key.
     */
    @POST(Constants.API.BIKE_UPDATE_CURRENT)
    suspend fun updateCurrent(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<JSONObject>

    @POST(Constants.API.BIKE_BIND_USER)
    suspend fun bindDeviceUser(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<Boolean>

    /**
     * All five query values are non-null arguments, so each one always appears in the URL. The
     * hardware and software versions go out as hardware_version and check_software_version.
     */
    @GET(Constants.API.VERSION_UPDATE_OTA)
    suspend fun queryOTAVersion(
        @Header("Authorization") token: String,
        @Query("device_type") deviceType: Int,
        @Query("file_type") fileType: Int,
        @Query("customer_code") customerCode: String,
        @Query("hardware_version") hardVersion: String,
        @Query("check_software_version") softVersion: String
    ): BaseResp<OTAVersionBean>

    /**
     * Sends the device code as a query parameter and returns the bind state as a Boolean payload.
     */
    @GET(Constants.API.GET_BIKE_CHECK_BIND)
    suspend fun checkDeviceBind(
        @Header("Authorization") token: String,
        @Query("device_code") deviceCode: String
    ): BaseResp<Boolean>
}
