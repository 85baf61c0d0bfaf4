/*
 * Pairs a total count with a mutable list of messages, parcelable together.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageTotalBean(
    var total: Int,
    var list: ArrayList<MessageBean>,
) : Parcelable
