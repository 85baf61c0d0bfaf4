/*
 * Streams a file to a BLE device in sendLen-byte packets, each hex-encoded behind a fixed header
 * plus deviceId and upgradeType. Full packets numbered below singleSendTotalCount go straight to
 * BleManager, while later or short packets go through activity.sendLastOTAFile. After each packet
 * it waits 100 ms or, when otaCheckIsWait is 1, suspends until activity's otaSingleCheckCallback
 * resumes it. Every singleCheckCount packets it sends a CRC16 check and suspends until
 * otaCheckCallback resumes it.
 */
package com.quamenix.ride.ui.activity

import com.quamenix.blelib.helper.BleManager
import com.quamenix.ride.ui.widget.OTAUpdateDialog
import com.quamenix.ride.utils.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

suspend fun sendOTAFileTask(
    file: File,
    sendLen: Int,
    singleCheckCount: Int?,
    singleSendTotalCount: Int,
    deviceId: String?,
    upgradeType: String?,
    activity: MainActivity,
    dialog: OTAUpdateDialog?
) {
    // One-based packet number once incremented; it is the sequence number sent and drives the
    // check interval.
    var readCurrentCount = 0
    file.inputStream().use { fileInputStream ->
        var fileTotal = byteArrayOf()
        val buff = ByteArray(sendLen)
        var bytesRead: Int
        // Near end of file bytesRead can be below sendLen; bytes of buff past bytesRead still
        // hold the previous read.
        while (fileInputStream.read(buff).also { bytesRead = it } != -1) {
            readCurrentCount++
            val newBuff = buff.copyOf(bytesRead)
            val bytesSinceCheck = fileTotal + newBuff
            if (bytesRead == sendLen) {
                if (readCurrentCount < singleSendTotalCount) {
                    val hexNum = Integer.toHexString(readCurrentCount)
                    val paddingNum = StringUtils.padLeft(hexNum, 8)
                    val hex = StringUtils.bytesToHex(buff)

                    // 发送一包完整数据，包序号补齐为8位
                    val sendData =
                        "00000000001B0087${deviceId}${upgradeType}01$paddingNum${hex}"

                    BleManager.getInstance().sendData(sendData)
                } else {
                    activity.sendLastOTAFile(bytesRead, buff, bytesSinceCheck, deviceId!!, upgradeType!!,readCurrentCount)

                }
            } else {
                // 读取到的长度小于sendLen的，通常发送到结尾的时候才会出现这种情况
                activity.sendLastOTAFile(bytesRead, buff, bytesSinceCheck, deviceId!!, upgradeType!!,readCurrentCount)

            }
            // 如果等待时间是1，则我们应该等待设备回复之后才继续
            if (activity.currentOtaDataBean?.otaCheckIsWait==1){
                // Resumption depends entirely on the stored callback; nothing here times out.
                suspendCancellableCoroutine<Unit> { continuation ->
                    activity.otaSingleCheckCallback = OtaSingleCheckCallback(activity, continuation)
                }
            }else{
                delay( 100)

            }

            /**
             * 每读取 singleCheckCount 包，发送一次校验的数据
             */
            fileTotal = bytesSinceCheck
            // With singleCheckCount 4, packets 4, 8 and 12 trigger a check; a null count throws.
            if (readCurrentCount % singleCheckCount!! != 0){
                continue
            }else{
                // The CRC covers every packet since the previous check, including this one.
                val sendCheckCode = StringUtils.crc16Hex(fileTotal,false)

                val sendData = "00000000001B0015${deviceId}${upgradeType}02${sendCheckCode}00000000000000000000000000000000"
                fileTotal = byteArrayOf()
                BleManager.getInstance().sendData(sendData)

                suspendCancellableCoroutine<Unit> { continuation ->
                    activity.otaCheckCallback = OtaCheckCallback(activity, continuation)
                }
            }
        }
    }
}
