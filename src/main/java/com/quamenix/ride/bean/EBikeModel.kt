/*
 * Parcelable holder for an e-bike model's image URL, code and name.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EBikeModel(
    var imageUrl: String?,
    var code: String?,
    var name: String?
) : Parcelable
