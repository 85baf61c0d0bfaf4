/*
 * Uploads the ride held in the fragment's ridingRecordBean. It reads the bean's fields, derives a
 * percentage split, a distance-scaled value and a Google-services flag, and formats the start and
 * end times. It then wraps each value as a text/plain request body and sends them, with the stored
 * access token, through a Retrofit-created RideService. Being suspend, it must run inside a
 * coroutine, and each !! throws NullPointerException if the bean or a required field is null.
 */
package com.quamenix.ride.ui.fragment

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.RideService
import com.quamenix.ride.utils.SpUtils
import com.quamenix.ride.utils.StringUtils
import com.hjq.gson.factory.GsonFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.math.roundToInt

suspend fun uploadRideRecordRequest(fragment: RideFragment): BaseResp<JSONObject> {
    val type = "text/plain".toMediaType()

    // Map content is serialized with the singleton Gson only when the list is non-empty; an empty
    // list is sent as an empty string.
    val mapContent = if (fragment.ridingRecordBean?.mapContent!!.size > 0) {
        GsonFactory.getSingletonGson().toJson(fragment.ridingRecordBean?.mapContent)
    } else {
        ""
    }

    var humanPercentStr = "0"
    var motorPercentStr = "0"

    val humanPercent = fragment.ridingRecordBean?.humanPercent
    val motorPercent = fragment.ridingRecordBean?.motorPercent
    if (!StringUtils.isEmpty(humanPercent) && !StringUtils.isEmpty(motorPercent)) {
        // Convert both values into rounded shares of their sum, in percent
        if (humanPercent!!.toFloat() > 0f || motorPercent!!.toFloat() > 0f) {
            // Each value becomes its rounded share of the sum, so "3" and "1" give "75" and "25";
            // if both are zero, the guard skips the division and both stay "0".
            humanPercentStr =
                ((humanPercent.toFloat() / (humanPercent.toFloat() + motorPercent!!.toFloat())) * 100).roundToInt()
                    .toString()
            motorPercentStr =
                ((motorPercent.toFloat() / (humanPercent.toFloat() + motorPercent.toFloat())) * 100).roundToInt()
                    .toString()
        }
    }

    // The flag is "0" when Google services are supported and "1" otherwise.
    val isSupportGoogle = if (RideFragment.isSupportGoogleService()) {
        "0"
    } else {
        "1"
    }

    // This stays "0" unless singleOdo parses to a positive number; for example, "10" gives "2.0",
    // which is singleOdo times 0.2.
    var carbonStr = "0"
    val singleOdo = fragment.ridingRecordBean?.singleOdo
    if (!StringUtils.isEmpty(singleOdo!!)) {
        if (fragment.ridingRecordBean?.singleOdo!!.toDouble() > 0) {
            carbonStr = (fragment.ridingRecordBean?.singleOdo!!.toDouble() * 0.2).toString()
        }
    }

    val startTime = StringUtils.formatDate(
        fragment.ridingRecordBean?.startTime!!,
        Constants.Base.DefaultDateFormat
    )
    val endTime = StringUtils.formatDate(fragment.ridingRecordBean?.endTime!!, Constants.Base.DefaultDateFormat)

    // The order of arguments must match the parameter order of addRideRecord, since every part is
    // an untyped text/plain body.
    return RetrofitCreator.create(
        RideService::class.java
    ).addRideRecord(
        fragment.ridingRecordBean?.eBikeId!!.toRequestBody(type),
        startTime!!.toRequestBody(type),
        endTime!!.toRequestBody(type),
        fragment.ridingRecordBean?.singleOdo!!.toRequestBody(type),
        fragment.ridingRecordBean?.maxSpeed!!.toRequestBody(type),
        fragment.ridingRecordBean?.avgSpeed!!.toRequestBody(type),
        fragment.ridingRecordBean?.cycleTimeLength!!.toRequestBody(type),
        humanPercentStr.toRequestBody(type),
        motorPercentStr.toRequestBody(type),
        fragment.ridingRecordBean?.calories!!.toRequestBody(type),
        carbonStr.toRequestBody(type),
        mapContent.toRequestBody(type),
        isSupportGoogle.toRequestBody(type),
        SpUtils.accessToken
    )
}
