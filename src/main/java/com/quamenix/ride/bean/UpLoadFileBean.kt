package com.quamenix.ride.bean

import java.io.File

/**
 * 要上传的图片列表信息
 */
data class UpLoadFileBean(val file: File, val fileKey: String)
