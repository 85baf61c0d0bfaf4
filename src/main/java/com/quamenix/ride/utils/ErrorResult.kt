/*
 * Maps server return codes, given as decimal text, to user-facing messages from the app's string
 * resources. The table is filled once, in the init block, the first time ErrorResult is touched,
 * so AnandaApp.application must be ready by then. Texts are read at that moment and kept as plain
 * strings, so they stay in the locale active on first access.
 */
package com.quamenix.ride.utils

import androidx.core.content.ContextCompat
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.R
import java.util.LinkedHashMap

/**
 * 接口返回码
 */
object ErrorResult {

    /**
     * Keys must match the code text exactly: "30001" finds a message, while "030001" or " 30001"
     * gets null.
     */
    var mErrorResult: LinkedHashMap<String, String>? = null


    init {
        // The property initializer above runs before this block, so the field is still null here
        // and a new map is always created.
        if (mErrorResult == null) {
            mErrorResult = LinkedHashMap()
        }

        // LinkedHashMap keeps this insertion order, so iterating the table walks the codes from
        // 10002 up to 50000.
        mErrorResult!!["10002"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_token_lossed
        )

        mErrorResult!!["20001"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_params_error
        )

        mErrorResult!!["20002"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_user_exist
        )

        mErrorResult!!["30001"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_create_fail
        )

        mErrorResult!!["30002"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_login_account
        )

        mErrorResult!!["30003"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_sendcode_fail
        )

        mErrorResult!!["30004"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_save_error
        )

        mErrorResult!!["30005"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_code_error
        )

        mErrorResult!!["30006"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_delete_error
        )

        mErrorResult!!["30007"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_bike_not_found
        )

        mErrorResult!!["30008"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_bike_code_exist
        )

        mErrorResult!!["30009"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_pass_error
        )

        mErrorResult!!["30010"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_save_fail
        )

        mErrorResult!!["30011"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_email_not_registered
        )

        mErrorResult!!["30012"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_mobile_not_registered
        )

        mErrorResult!!["40001"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_bike_are_binded
        )

        // Codes missing from this table, such as "50001", return null from the map, so callers
        // need their own fallback text.
        mErrorResult!!["50000"] = ContextCompat.getString(
            AnandaApp.application,
            R.string.net_error_system_error
        )

    }

}
