package com.quamenix.blelib.utils

import java.util.ArrayList

object DpHelper {
    /**
     * 解析功能点数据
     * 16..20: 首包标识 8001
     * 20..24: 后续数据的字节数
     * 之后每个功能点: 4字节头(后2字节为数据长度) + 数据
     */
    fun parseDpFunc(apduResult: String): ArrayList<String>? {
        if (BleStringUtils.isEmpty(apduResult)) {
            return null
        }
        // Input is hex text, two characters per byte. The length field ends at character 24, so
        // shorter input has no header to read.
        if (apduResult.length < 24) {
            return null
        }

        val functionCode: String = apduResult.substring(16, 20)
        if (functionCode != "8001") {
            return null
        }
        // 获取数据字节数
        val dataByteCount = try {
            // Counts bytes, so "0006" means 6 bytes, which is 12 hex characters at 24..36.
            apduResult.substring(20, 24).toInt(16)
        } catch (e: NumberFormatException) {
            return null
        }

        // 根据单位字节数取出所有功能点数据
        if (apduResult.length < 24 + dataByteCount * 2) {
            return null
        }
        val dataPoints = arrayListOf<String>()
        // Characters past the declared length are ignored.
        val dataHex = apduResult.substring(24, 24 + dataByteCount * 2)
        var i = 0
        while (i < dataHex.length) {
            val headLen = 8

            // Each entry has an 8-character head whose last 4 characters give the data length.
            // Head "01010001" plus "01" makes a 10-character entry, head included. An entry that
            // runs past the declared length, or a length that is not hex, gives null.
            if (i + headLen > dataHex.length) return null
            val lengthHex: String = dataHex.substring(i + 4, i + headLen)
            val dataLength = lengthHex.toIntOrNull(16)?.takeIf { it >= 0 } ?: return null
            if (i + headLen + dataLength * 2 > dataHex.length) return null

            val dataPoint: String = dataHex.substring(i, i + headLen + dataLength * 2)
            dataPoints.add(dataPoint)
            i += (headLen + dataLength * 2)
        }
        return dataPoints
    }



    /**
     * 获取数据类型
     * 00:dp_row类型的类型，01:bool类型，02:value类型，03:string类型，04:enum类型，05:bitmap类型
     */
    fun getType(type: String): String {
        if (type == "00") {
            return "dp_row类型"
        } else if (type == "01") {
            return "bool类型"
        } else if (type == "02") {
            return "value类型"
        } else if (type == "03") {
            return "string类型"
        } else if (type == "04") {
            return "enum类型"
        } else if (type == "05") {
            return "bitmap类型"
        } else {
            return "未知类型"
        }
    }

    /**
     * 获取数据
     * 根据数据类型获取数据
     */
    fun getData(data: String, datatype: String): String {
        if (datatype == "03") {
            // String data arrives hex-encoded and is decoded as UTF-8. Other types are returned as
            // raw hex.
            return BleStringUtils.hexStringToBytes(data).toString(Charsets.UTF_8)
        } else {
            return data
        }
    }
}
