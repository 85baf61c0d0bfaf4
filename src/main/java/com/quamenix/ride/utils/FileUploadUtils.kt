package com.quamenix.ride.utils

import com.alibaba.fastjson.JSONObject
import com.quamenix.ride.Constants
import com.quamenix.ride.bean.BusBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.IOException
import java.net.URLConnection

object FileUploadUtils {
    private val client by lazy { OkHttpClient() }

    /**
     * PUTs the file to the upload URL the server handed out, off the main thread, then posts
     * BusBean(tag, {"isSuccess": Boolean}): tag "BUS_TAG_UPLOAD_LOG_FILE" for the ".txt" log file,
     * "BUS_TAG_UPLOAD_RESULT" for anything else. A missing URL or file reports failure at once.
     */
    fun upload(putUrl: String?, filePath: String) {
        val tag = if (filePath.endsWith(".txt")) Constants.BusTag.BUS_TAG_UPLOAD_LOG_FILE else Constants.BusTag.BUS_TAG_UPLOAD_RESULT
        val file = File(filePath)
        val request = try {
            val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            Request.Builder().url(putUrl!!).put(file.asRequestBody(type.toMediaTypeOrNull())).build()
        } catch (e: Exception) {
            null
        }
        if (request == null || !file.isFile) {
            postResult(tag, false)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("FileUploadUtils", "upload failed: $e")
                postResult(tag, false)
            }

            override fun onResponse(call: Call, response: Response) {
                response.use { postResult(tag, it.isSuccessful) }
            }
        })
    }

    private fun postResult(tag: String, isSuccess: Boolean) {
        val data = JSONObject()
        data["isSuccess"] = isSuccess
        EventBus.getDefault().post(BusBean(tag, data))
    }
}
