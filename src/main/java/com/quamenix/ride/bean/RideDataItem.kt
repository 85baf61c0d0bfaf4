package com.quamenix.ride.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 某一天内的单条骑行记录详情
@Parcelize
data class RideDataItem(
        var ID:String,
        var CreatedAt:String,
        var UpdatedAt:String,
        var AppUserId:String,
        var EbikeId:String,
        var BeginAt:String,
        var EndAt:String,
        var Odometer:String,
        var MaxSpeed:String,
        var AverageSpeed:String,
        var CyclingDuration:String,
        var HumanPercent:String,// 人力百分比
        var MotorPercent:String,// 马达百分比
        var Calories:String,// 骑行消耗卡路里
        var SaveCo2:String,// 节省的二氧化碳
        var MapContent:String,
        var MapType:Int?,
) :Parcelable
