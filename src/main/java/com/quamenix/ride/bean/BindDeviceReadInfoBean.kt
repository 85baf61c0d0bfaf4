/*
 * Holds the values read from a bound device and passes them between Android components as a
 * Parcelable. Almost every property is a nullable var with a default, so an instance can be
 * created empty and filled in field by field as readings arrive.
 */
package com.quamenix.ride.bean

import android.os.Parcelable
import com.alibaba.fastjson.JSONObject
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties. Since every property has a
 * default, BindDeviceReadInfoBean() yields sleepLength 600, simCardNo "-", odoCurrentNum "0.0" and
 * null JSON sections.
 */
@Parcelize
data class BindDeviceReadInfoBean(
    var deviceCode: String? = "", //设备串码
    var deviceVendorName: String? = "", // 设备厂商
    var deviceNickName: String? = "", // 设备昵称
    var deviceCreateTime: String? = "", // 设备添加时间
    var sensorInfo: String? = "", // 传感器数据相关
    var unitType: String? = "", // 单位类型
    var sleepLength: Int? = 600, // 休眠时长
    var currentLevel: Int? = 0, // 档位
    var simCardNo: String? = "-", // sim卡号
    var odoTotalNum: String? = "", // odo总量
    var odoCurrentNum: String? = "0.0", // odo本次数
    var enduranceNum: String? = "0.0", // 耐力数
    var battery1Length: Int? = 0,
    var battery2Length: Int? = 0,
    // 电池 JSON对象
    var batteryInfo: JSONObject? = null,
    var momentCoefficient: String? = "", // 动力系数
    var busCurrentLimit: String? = "", // 限流
    var busCurrentIsPercent: Boolean? = false, // 是否使用%显示限流数
    // 电池系统设置
    var battery1System: JSONObject? = null,
    var battery2System: JSONObject? = null,
    // 电机系统设置
    var mcuSystem: JSONObject? = null,
    // 仪表盘系统设置
    var dashboardInfo: JSONObject? = null,
    // 密码
    var passwordJson: JSONObject? = null,
    var systemErrorJson: JSONObject? = null,
    // 是否支持助力
    var isSupportWalkLevel: Boolean? = false,
    // 电池1-支不支持走路
    var isWalkBat1Support: Boolean? = false,
) : Parcelable
