package com.quamenix.blelib.inter

/**
 * @Description ble初始化回调
 */
interface BleInitCallback {
    /**
     * 初始化成功
     */
    fun onInitSuccess()

    /**
     * 不支持ble
     */
    fun onNotSupportBle()

    /**
     * 没有打开蓝牙
     */
    fun onNotOpenBle()

}
