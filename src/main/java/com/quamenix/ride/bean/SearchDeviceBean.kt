package com.quamenix.ride.bean

/**
 * 搜索得到的蓝牙信息实体类
 */
data class SearchDeviceBean(
    var deviceName : String?,
    var deviceMac : String?,
    var isCanBind: Boolean = false, //是否可绑定，true 可以绑定，false不可
    var isReadyBind : Boolean = false,//（点击准备绑定）是否被手机连接，true 准备连接，false不用
)
