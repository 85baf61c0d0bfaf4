package com.quamenix.ride.bean

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

/**
 * Every numeric value arrives as a string in the unit noted beside it. mapContent holds one inner
 * list of doubles per route point.
 */
@Parcelize
data class RidingRecordBean(
    var isReport: Boolean,// 是否生成骑行报告单
    var maxSpeed: String,// 最大速度(单位km/h)
    var avgSpeed: String,// 平均速度(单位km/h)
    var eBikeId: String,// 一次骑行编码(唯一)
    var startTime: String,// 开始骑行时间
    var endTime: String,// 结束骑行时间
    var singleOdo: String,// 单次骑行里程（单位：km）
    var cycleTimeLength: String,// 骑行时长, 单位秒
    var humanPercent: String,// 人力输出百分比
    var motorPercent: String,// 电力输出百分比
    var calories: String,// 卡路里
    var saveCO2: String,// 节约碳排放（单位:kg）
    var mapContent: ArrayList<ArrayList<Double>>// 骑行途径点经纬度集合
) :
    Parcelable
