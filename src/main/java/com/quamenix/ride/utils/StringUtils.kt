package com.quamenix.ride.utils

import android.text.format.DateUtils
import com.quamenix.blelib.utils.BleStringUtils
import com.quamenix.ride.Constants
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Text helpers: emptiness and email checks, zero padding and hex for BLE frames, CRC-16 check
 * codes, date and number formatting. Hex is upper case; dates use the device time zone.
 */
object StringUtils {
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val FRACTION = Regex("\\.\\d+")

    // Server times: ISO 8601 with or without zone (fractions are dropped first), or plain text.
    private val DATE_PATTERNS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    )

    fun isEmpty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    fun isEmail(s: String?): Boolean = s != null && EMAIL.matches(s)

    /** Left-pads with '0' to length; longer text is returned unchanged. */
    fun padLeft(s: String, length: Int): String = s.padStart(length, '0')

    /** Two upper-case hex digits per byte. */
    fun bytesToHex(bytes: ByteArray): String = BleStringUtils.bytesToString(bytes)

    /**
     * Check code of an OTA frame: CRC-16/MODBUS of bytes as 4 hex digits, high byte first unless
     * lowByteFirst.
     */
    fun crc16Hex(bytes: ByteArray, lowByteFirst: Boolean): String {
        val crc = crc16(0xFFFF, bytes, bytes.size)
        return if (lowByteFirst) "%02X%02X".format(crc and 0xFF, crc shr 8) else "%04X".format(crc)
    }

    /** CRC-16/MODBUS of the whole file as 4 hex digits (the same check as crc16Hex). */
    fun calculateCrc16(file: File): String {
        var crc = 0xFFFF
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read >= 0) {
                crc = crc16(crc, buffer, read)
                read = input.read(buffer)
            }
        }
        return "%04X".format(crc)
    }

    private fun crc16(start: Int, bytes: ByteArray, count: Int): Int {
        var crc = start
        for (i in 0 until count) {
            crc = crc xor (bytes[i].toInt() and 0xFF)
            repeat(8) { crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1 }
        }
        return crc
    }

    /** A server time as "yyyy-MM-dd HH:mm:ss" local time; null when it cannot be read. */
    fun formatDateTime(s: String?): String? = toDate(s)?.let { dateFormat(Constants.Base.DefaultDateFormat).format(it) }

    /** Like formatDateTime, but unreadable text comes back as it is ("" for null). */
    fun formatDate(s: String?): String = formatDateTime(s) ?: s.orEmpty()

    /** A time (epoch seconds or milliseconds, or date text) in pattern; null when unreadable. */
    fun formatDate(s: String, pattern: String): String? = toDate(s)?.let { dateFormat(pattern).format(it) }

    /** Epoch seconds given as text, in pattern. */
    fun format(seconds: String, pattern: String): String = dateFormat(pattern).format(Date(seconds.toLong() * 1000))

    fun format(value: Double): String = decimal(value)

    fun format(value: Float): String = decimal(value.toDouble())

    fun formatNow(pattern: String): String = dateFormat(pattern).format(Date())

    /** The date text as a Calendar; null when it does not match pattern. */
    fun parse(s: String?, pattern: String): Calendar? {
        val date = parseExact(s ?: return null, dateFormat(pattern)) ?: return null
        return Calendar.getInstance().apply { time = date }
    }

    /** Whole days from one date text to another, both in pattern (negative when to is earlier). */
    fun dayDiff(from: String, to: String, pattern: String): Int {
        // Read as UTC, so both dates sit on whole days whatever the local daylight saving.
        val format = dateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val start = parseExact(from, format) ?: return 0
        val end = parseExact(to, format) ?: return 0
        return ((end.time - start.time) / DateUtils.DAY_IN_MILLIS).toInt()
    }

    /** length random characters from A-Z and 0-9. */
    fun randomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        return (1..length).map { chars.random() }.joinToString("")
    }

    private fun dateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US)

    private fun decimal(value: Double): String =
        DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_UP }.format(value)

    private fun parseExact(s: String, format: SimpleDateFormat): Date? {
        format.isLenient = false
        val position = ParsePosition(0)
        val date = format.parse(s, position)
        return if (date != null && position.index == s.length) date else null
    }

    private fun toDate(s: String?): Date? {
        val text = s?.trim()
        if (text.isNullOrEmpty()) return null
        if (text.all { it.isDigit() }) {
            val value = text.toLongOrNull() ?: return null
            // Up to 10 digits are seconds, longer ones milliseconds.
            return Date(if (text.length <= 10) value * 1000 else value)
        }
        val plain = text.replace(FRACTION, "")
        for (pattern in DATE_PATTERNS) {
            parseExact(plain, dateFormat(pattern))?.let { return it }
        }
        return null
    }
}
