/*
 * Parcelable record of one message, with read and push flags.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageBean(
    var id: String,
    var app_user_id: String?,
    var title: String?,
    var content: String?,
    var is_read: Boolean?,
    var is_push: Boolean?,
    var created_at: String?,
    var notification_id: String?,
) : Parcelable
