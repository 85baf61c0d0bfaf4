package com.quamenix.blelib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hex text and byte conversions for BLE frames (two upper-case hex digits per byte), plus the
 * current date for log file names.
 */
object BleStringUtils {
    private const val HEX_DIGITS = "0123456789ABCDEF"

    @JvmStatic
    fun isEmpty(s: String?): Boolean = s == null || s.isEmpty()

    /** Hex text (either case, even length) to bytes; other text throws IllegalArgumentException. */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd-length hex: $hex" }
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[i * 2], 16)
            val low = Character.digit(hex[i * 2 + 1], 16)
            require(high >= 0 && low >= 0) { "Not hex: $hex" }
            ((high shl 4) or low).toByte()
        }
    }

    /** Bytes to upper-case hex text. */
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            sb.append(HEX_DIGITS[(b.toInt() shr 4) and 0x0F]).append(HEX_DIGITS[b.toInt() and 0x0F])
        }
        return sb.toString()
    }

    /** Now, in pattern (e.g. "yyyy-MM-dd" names the day's log file). */
    @JvmStatic
    fun getCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())
}
