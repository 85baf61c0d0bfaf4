/*
 * Holds one device's firmware-update state in a mutable record: the update package's versions,
 * customer code and file location, the versions reported by the device, the values read back from
 * it, and the counters used while upgrading.
 */
package com.quamenix.ride.bean

/**
 * Only four parameters have defaults, so every other one must be passed on construction, even the
 * nullable read-back strings, otaCheckCount and description.
 */
data class OTAVersionBean(
    var device_type: Int,
    var customer_code: String,
    var software_version: String,
    var hardware_version: String,
    var check_software_version: String,
    var file: String,
    var file_url: String,
    var file_type: Int,
    var deviceSoftVersion: String ,var deviceHardVersion: String, var deviceCusCode: String,
    //是否显示升级错误提示框
    var errorIsShowToast: Boolean? = false,
    ///是否可以进行OTA升级
    var isCanUpgrade: Boolean? = false,
    //读取到设备的设备ID
    var readDeviceID: String?,
    //读取到设备的升级类型
    var upgradeDataType: String?,
    //读取到设备的设备的升级固件版本
    var readFileVersion: String? ,
    //读取到设备的设备的升级固件大小
    var readFileLength: String?,
    //读取到设备的设备的升级固件校验CRC16值
    var readFileCrc16: String?,
    //OTA数据包最大长度，默认128
    var otaMaxFileLength: Int = 128,
    //在进行OTA升级的时候可以循环验证读取设备信息的次数
    var otaCheckCount: Int,
    //在进行OTA升级的时候可以循环验证读取设备信息是否正在等待(0 = 没有等待，堵塞了，1 = 正在等待返回)
    var otaCheckIsWait: Int = 0, var description: String?)
