package com.bsit.wftong.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps a request body and reports the share written so far as a whole percent (0..100), once per
 * change. With an unknown length (-1) nothing is reported.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val progress: ((progress: Int) -> Unit)?
) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                if (total > 0) {
                    val percent = (written * 100 / total).toInt()
                    if (percent != lastPercent) {
                        lastPercent = percent
                        progress?.invoke(percent)
                    }
                }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
