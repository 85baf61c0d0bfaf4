package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.DeviceInfoBean
import com.quamenix.ride.bean.OTAVersionBean
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call sends the given token verbatim as the Authorization header, so the caller must supply
 * any scheme prefix.
 */
interface DeviceService {
    @GET("/app/ebike/list")
    suspend fun queryBindList(@Header("Authorization") token: String): BaseResp<ArrayList<DeviceInfoBean>>

    /**
     * The fastjson JSONObject is a Map, so the Gson converter writes it as a plain JSON object.
     */
    @POST("/app/ebike/unbind-ebike")
    suspend fun unbindDeviceUser(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<Boolean>

    @POST("/app/ebike/update")
    suspend fun updateDeviceInfo(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<DeviceInfoBean>

    @POST("/app/ebike/update-current")
    suspend fun updateCurrent(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<JSONObject>

    @POST("/app/ebike/bind-ebike")
    suspend fun bindDeviceUser(
        @Header("Authorization") token: String,
        @Body jsonObject: JSONObject
    ): BaseResp<Boolean>

    /**
     * None of these query values can be null, so all are always sent; an empty string goes out as
     * an empty value.
     */
    @GET("/app/device-software/last-version")
    suspend fun queryOTAVersion(
        @Header("Authorization") token: String,
        @Query("device_type") deviceType: Int,
        @Query("file_type") fileType: Int,
        @Query("customer_code") customerCode: String,
        @Query("hardware_version") hardVersion: String,
        @Query("check_software_version") softVersion: String
    ): BaseResp<OTAVersionBean>

    /**
     * Only device_code is sent; the answer comes back as a Boolean in the response payload.
     */
    @GET("/app/ebike/check-bind")
    suspend fun checkDeviceBind(
        @Header("Authorization") token: String,
        @Query("device_code") deviceCode: String
    ): BaseResp<Boolean>
}
