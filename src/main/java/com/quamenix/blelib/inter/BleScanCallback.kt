package com.quamenix.blelib.inter

/**
 * @Description ble扫描连接设备监听
 */
interface BleScanCallback {
    /**
     * 扫描到设备
     * @param name 设备name
     * @param mac 设备mac地址
     */
    fun success(name:String,mac:String)

    /**
     * 扫描结束
     */
    fun finished()
}
