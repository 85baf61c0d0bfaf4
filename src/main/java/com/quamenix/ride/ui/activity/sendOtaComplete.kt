package com.quamenix.ride.ui.activity

import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.utils.LogUtil

import kotlinx.coroutines.delay

suspend fun sendOtaComplete() {
    LogUtil.e("仪表升级结束，等待中...")
    // Disconnect and status reset run eight seconds later; a null BleManager instance skips both.
    delay(8000)
    LogUtil.e("仪表升级结束，主动断开连接")
    BleManager.instance?.disConnect(false)
    BleManager.instance?.setOtaStatus(0)
}
