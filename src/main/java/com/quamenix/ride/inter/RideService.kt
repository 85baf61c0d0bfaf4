/*
 * Declares the ride record and dictionary endpoints as suspending Retrofit calls authenticated by
 * the Authorization header. Saving a ride sends a multipart form. Listing rides, reading a ride's
 * map data and reading dictionary entries are GET queries whose payloads may be null.
 */
package com.quamenix.ride.inter

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.DicDetailBean
import com.quamenix.ride.bean.RideDataBean
import java.util.ArrayList
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface RideService {
    /**
     * Each field is a separate nullable RequestBody part, and Retrofit leaves out any part whose
     * value is null. The caller therefore chooses which fields to send and builds each body with
     * its own media type.
     */
    @POST(Constants.API.RIDE_RECORD_ADD)
    @Multipart
    suspend fun addRideRecord(
        @Part("ebike_id") ebike_id: RequestBody?,
        @Part("begin_at") begin_at: RequestBody?,
        @Part("end_at") end_at: RequestBody?,
        @Part("odometer") odometer: RequestBody?,
        @Part("max_speed") max_speed: RequestBody?,
        @Part("average_speed") average_speed: RequestBody?,
        @Part("cycling_duration") cycling_duration: RequestBody?,
        @Part("human_percent") human_percent: RequestBody?,
        @Part("motor_percent") motor_percent: RequestBody?,
        @Part("calories") calories: RequestBody?,
        @Part("save_co2") save_co2: RequestBody?,
        @Part("map_content") map_content: RequestBody?,
        @Part("map_type") map_type: RequestBody?,
        @Header("Authorization") token: String
    ): BaseResp<JSONObject>

    /**
     * The range bounds go out as begin_at and end_at strings, in whatever format the caller gives
     * them.
     */
    @GET(Constants.API.RIDE_RECORD_LIST)
    suspend fun getRecordList(
        @Header("Authorization") token: String,
        @Query("ebike_id") deviceId: String,
        @Query("begin_at") startDay: String,
        @Query("end_at") endDay: String,
    ): BaseResp<RideDataBean?>

    @GET(Constants.API.RIDE_RECORD_MAPS)
    suspend fun getRecordItemMaps(
        @Header("Authorization") token: String,
        @Query("ride_record_id") id: String,
    ): BaseResp<JSONObject?>

    /**
     * The lang value is passed through as given, and the list payload may be null.
     */
    @GET(Constants.API.CHECK_LIST_QUERY)
    suspend fun getDicList(
        @Header("Authorization") token: String,
        @Query("lang") lang: String
    ): BaseResp<ArrayList<DicDetailBean>?>

    /**
     * The caller passes the path in url, and lang is appended as a query parameter. A relative url
     * is resolved against BASE_URL.
     */
    @GET
    suspend fun getDicDetailByCode(
        @Header("Authorization") token: String,
        @Url url: String,
        @Query("lang") lang: String
    ): BaseResp<DicDetailBean?>
}
