/*
 * Parcelable wrapper that holds a mutable list of search keyword strings.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@Parcelize
/**
 * 搜索关键字
 */
data class SearchKeyBean(
    var keys: ArrayList<String>
) : Parcelable
