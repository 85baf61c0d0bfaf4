/*
 * Queries the device service for the OTA version matching a device's types, customer code and
 * versions, sending the stored access token.
 */
package com.quamenix.ride.ui.activity

import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.OTAVersionBean
import com.quamenix.ride.http.RetrofitCreator
import com.quamenix.ride.inter.DeviceService
import com.quamenix.ride.utils.SpUtils

suspend fun queryOtaVersionRequest(
    deviceType: Int,
    fileType: Int,
    customerCode: String?,
    hardVersion: String?,
    softVersion: String
): BaseResp<OTAVersionBean> {
    // A null customerCode or hardVersion throws here; softVersion loses its last two characters,
    // so "V1.2.3" becomes "V1.2", and a string shorter than two characters throws.
    return RetrofitCreator.create(DeviceService::class.java)
        .queryOTAVersion(
            SpUtils.accessToken,
            deviceType,
            fileType,
            customerCode!!,
            hardVersion!!,
            softVersion.substring(0, softVersion.length - 2)
        )
}
