package com.quamenix.ride.utils

object HexUtils {

    /**
     * 找出二进制数中最高位的1所在的位置
     * @param binaryString 含空格的二进制字符串，如 "00110011 11010010 00000001 00000010"
     * @return 最高位1的位索引（从最低位0开始计数），未找到则返回-1
     */
    fun findFirstOnePosition(binaryString: String): Int {
        // 移除所有空格后按二进制解析
        val value = binaryString.replace(" ", "").toUInt(2).toInt()
        // 从bit31向bit0遍历
        for (i in 31 downTo 0) {
            // Scans from bit 31 down, so this returns the highest set bit, e.g. "00000000 00000000
            // 00000001 00000010" gives 8. Only zero reaches -1. Empty or non-binary text, or more
            // than 32 bits, makes toUInt(2) throw.
            if ((1 shl i) and value != 0) {
                return i
            }
        }
        return -1
    }

    /**
     * 将十六进制字符串转换为二进制字符串（每个十六进制字符对应4位，无分隔）
     * @param hex 十六进制字符串（如"5AA501FF"）
     * @return 二进制字符串（如"01011010101001010000000111111111"）
     */
    fun hexToBinary(hex: String): String {
        val binaryBytes = mutableListOf<String>()
        for (i in hex.indices) {
            // 取单个十六进制字符（4位）
            val hexDigit = hex[i]
            // 十六进制转十进制
            val decimal = hexDigit.toString().toInt(16)
            // 十进制转二进制（4位，不足补0）
            val binary = decimal.toString(2).padStart(4, '0')
            binaryBytes.add(binary)
        }

        // Four bits per input character, e.g. "5A" gives "01011010". A non-hex character throws
        // NumberFormatException.
        return binaryBytes.joinToString("")
    }

}
