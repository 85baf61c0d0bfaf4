package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 用户骑行数据按天汇总
@Parcelize
data class RideDataDay(
    var Date:String,
    var Total:String,
    var  List : ArrayList<RideDataItem>,//包含RideDataItem列表
) :Parcelable
