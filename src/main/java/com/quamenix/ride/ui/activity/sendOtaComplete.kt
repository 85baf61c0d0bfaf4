package com.quamenix.ride.ui.activity

import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.utils.LogUtil

import kotlinx.coroutines.delay

suspend fun sendOTACompleteTask() {
    LogUtil.e("仪表升级结束，等待中...")
    // Disconnect and status reset run eight seconds later.
    delay(8000)
    LogUtil.e("仪表升级结束，主动断开连接")
    BleManager.getInstance().disConnect(false)
    BleManager.getInstance().setOtaStatus(0)
}
