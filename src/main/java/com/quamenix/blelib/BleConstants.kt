/*
 * Holds the GATT service UUID, the write and notify characteristic UUIDs, the descriptor UUID used
 * to turn on notifications, an AES key string and a log tag as compile-time constants.
 */
package com.quamenix.blelib

class BleConstants {
    companion object {
        /**
         * 服务UUID
         */
        const val BleServiceUUID = "0000fd80-0000-1000-8000-00805f9b34fb"

        /**
         * 写user服务
         */
        const val BleWriteUUID = "00000001-0000-1001-8001-00805f9b07d0"

        /**
         * 通知user服务
         */
        const val BleNotifyUUID = "00000002-0000-1001-8001-00805f9b07d0"

        /**
         * 启动通知,写入数据
         */
        const val BleWriteDescriptUUID = "00002902-0000-1000-8000-00805f9b34fb"


        const val BleAesKey = "REPLACE_WITH_BLE_AES_KEY"

        const val TAG ="BluetoothGatt"
    }
}
