/*
 * Decides whether a downloaded firmware file may be flashed by reading fields from its first 2 KB
 * and comparing them with expected values in an OTAVersionBean. parseFirst2KB turns the file head
 * into a hex string. checkFileToUpload cuts fields from that string at fixed hex-character offsets
 * and decodes the text fields with hexToAscii. On success it fills the bean with upgrade data,
 * file length and CRC. getFileNameFromUrl takes the local file name from a download link.
 */
package com.quamenix.ride.utils

import com.quamenix.ride.bean.OTAVersionBean
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object OTAUtils {
    /**
     * 检查本地固件是否能更新
     */

    fun checkFileToUpload(file: File, bean: OTAVersionBean?): OTAVersionBean? {
        // A null bean gives null. Any failed check returns the bean with isCanUpgrade left
        // unchanged.
        if (bean == null) return null
        val header = parseFirst2KB(file)
        // The highest offset read is 272, so a header under 500 characters is rejected before any
        // slicing; an unreadable or empty file gives an empty header.
        if (StringUtils.isEmpty(header) || header.length < 500) return bean
        //解析文件
        val hardwareVersion = header.substring(12, 28)
        // Offsets count hex characters, two per byte: the version is 16 characters (8 bytes) at 12
        // and its remark 48 characters (24 bytes) at 176, decoded together into one string.
        val hardwareVersionRemark = header.substring(176, 224)
        val hardwareVersionStr = hexToAscii(hardwareVersion + hardwareVersionRemark)

        // The software version uses the same layout: 16 characters at 28 plus a 48-character
        // remark at 224.
        val softwareVersion = header.substring(28, 44)
        val softwareVersionRemark = header.substring(224, 272)
        val softwareVersionStr = hexToAscii(softwareVersion + softwareVersionRemark)

        // Data type and device id are one byte each and stay as hex text; the customer code is 8
        // bytes, decoded with trailing '?' removed.
        val dataType = header.substring(44, 46)
        val deviceID = header.substring(46, 48)
        val customerCode = header.substring(48, 64)

        val customerCodeStr = hexToAscii(customerCode).replace("\\?+$".toRegex(), "")
        //检查第三方标识
        if (!bean.customer_code.equals(customerCodeStr)) return bean
        //检查硬件编号
        if (bean.file_type == 1) {
            if (bean.hardware_version != hardwareVersionStr) return bean
            //检查软件标识
            val softwareId = softwareVersionStr.substring(0, 4)
            if (softwareId != bean.check_software_version) return bean
            //检查软件版本号
            val fileVersion = softwareVersionStr.substring(4)
            //设备当前版本号
            val deviceVersion = bean.deviceSoftVersion.substring(4)
            // Versions compare as strings, so equal or lower means no upgrade. For example, file
            // 0102 against device 0101 passes, but 10 against 9 is rejected because '1' sorts
            // before '9'.
            if (fileVersion.compareTo(deviceVersion) <= 0) return bean
            // Both branches give 32 characters: here the 16 raw software-version characters padded
            // with zeros, and otherwise raw characters 12 to 43, which cover the hardware and
            // software versions.
            bean.readFileVersion = softwareVersion + "0000000000000000"
        } else {
            bean.readFileVersion = header.substring(12, 44)
        }

        //可升级
        bean.isCanUpgrade = true
        bean.file = file.name
        //升级文件设备编号
        bean.readDeviceID = deviceID
        //文件类型
        bean.upgradeDataType = dataType
        //十六进制文件长度
        bean.readFileLength = StringUtils.padLeft(Integer.toHexString(file.length().toInt()), 8)
        // Length and CRC are hex text padded to 8 characters; for example, a 70000-byte file gives
        // 11170 before padding.
        bean.readFileCrc16 = StringUtils.padLeft(StringUtils.calculateCrc16(file), 8)
        return bean
    }

    /**
     * 获取下载链接文件名
     */

    fun getFileNameFromUrl(url: String): String {
        return try {
            // Without a '?', the whole link is used. For example, .../fw/a.bin?x=1 and .../fw/a.bin
            // both give a.bin.
            val path = url.substringBefore("?")
            if (path.length > 0) {
                // Trailing empty segments are dropped, so a path ending in '/' yields the last
                // folder name, such as fw for .../fw/; a link starting with '?' gives an empty
                // string.
                val segments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (segments.size > 0) {
                    segments[segments.size - 1]
                } else ""
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 16进制转ASCII码
     */

    fun hexToAscii(hex: String): String {
        val output = StringBuilder()
        var i = 0
        while (i < hex.length) {
            val str = hex.substring(i, i + 2)
            // Each pair of hex characters becomes one character by its code; for example, 4142
            // gives AB.
            output.append(str.toInt(16).toChar())
            i += 2
        }
        // NUL characters are removed wherever they occur, and a trailing run of '?' is cut, so
        // 41420000 and 41423F3F both give AB.
        return output.toString().replace("\u0000", "").replace("\\?+$".toRegex(), "")
    }

    //解析首批2KB

    fun parseFirst2KB(file: File): String {
        var res = ""
        try {
            val sizeHead = 2048 //取2KB默认
            val buffer = ByteArray(sizeHead)
            val fis = FileInputStream(file)
            val readCount = fis.read(buffer)
            if (readCount > 0) {
                // The whole 2048-byte buffer is encoded even when fewer bytes were read, so a
                // short file's tail appears as zero bytes; an empty file returns an empty string.
                res = StringUtils.bytesToHex(buffer)
            }
            fis.close()
        } catch (e: IOException) {
            // An I/O error leaves the result empty, which checkFileToUpload treats as not
            // upgradable.
            e.printStackTrace()
        }
        return res
    }
}
