/*
 * Holds a user's account record: required email and access token, optional profile and sign-in
 * fields, and an enable flag defaulting to false.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so the whole record can be passed in an
 * Intent or Bundle.
 */
@Parcelize
data class UserBean (
    var email : String,
    var accessToken : String,
    var avatar : String?,
    var avatarUrl: String?,
    var nickname : String?,
    var gender : String?,
    var birthday : String?,
    var country : String?,
    var phone : String?,
    var google_id : String?,
    var google_email : String?,
    var facebook_id : String?,
    var apple_id : String?,
    var apple_email : String?,
    var createTime : String?,
    var updateTime : String?,
    var username : String?,
    var external_id : String?,
    var enable : Boolean = false,
) : Parcelable
