package com.quamenix.ride.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 检测字典分组，含子项列表
 */
@Parcelize
data class CheckDicBean(
    var title:String,
    var id:String,
    var childList:List<CheckDicChildBean>?
): Parcelable
