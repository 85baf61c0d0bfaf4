package com.quamenix.ride.http

import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.UpLoadFileBean
import com.bsit.wftong.http.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.HashMap

/**
 * Holds an upload's callbacks and builds its multipart parts from params and fileData.
 */
class UpLoadFileAction<T> {
    private var start: (() -> Unit)? = null
    private var finish: (() -> Unit)? = null
    private var error: ((err: String) -> Unit)? = null
    private var success: ((resultBean: T) -> Unit)? = null
    private var progress: ((progress: Int) -> Unit)? = null

    // Suspending call that performs the actual upload
    private lateinit var request: (suspend () -> BaseResp<T?>)

    private var params: HashMap<String, String>? = null
    private var fileData: UpLoadFileBean? = null
    lateinit var parts: List<MultipartBody.Part>

    /**
     * Call this after progress; createPartList reads action.progress at this moment, so a progress
     * block set later is never wired in.
     */
    fun init(params: HashMap<String, String>?, fileData: UpLoadFileBean?) {
        this.params = params
        this.fileData = fileData
        parts = createPartList(this)
    }

    fun start(block: () -> Unit) {
        start = block
    }

    fun finish(block: () -> Unit) {
        finish = block
    }

    fun error(block: (err: String) -> Unit) {
        error = block
    }

    fun success(block: (resultBean: T) -> Unit) {
        success = block
    }

    fun progress(block: (progress: Int) -> Unit) {
        progress = block
    }

    fun request(block: suspend () -> BaseResp<T?>) {
        request = block
    }

    fun getStart(): (() -> Unit)? {
        return start
    }

    fun getFinish(): (() -> Unit)? {
        return finish
    }

    fun getError(): ((err: String) -> Unit)? {
        return error
    }

    fun getSuccess(): ((resultBean: T) -> Unit)? {
        return success
    }

    fun getProgress(): ((progress: Int) -> Unit)? {
        return progress
    }

    fun getParams(): HashMap<String, String>? {
        return params
    }

    fun getFileData(): UpLoadFileBean? {
        return fileData
    }

    fun getRequest(): (suspend () -> BaseResp<T?>) {
        return request
    }

    /**
     * Declares its own T, which shadows the class's T.
     */
    fun <T> createPartList(action: UpLoadFileAction<T>): List<MultipartBody.Part> {
        val multipartBody = MultipartBody.Builder()
        action.params?.apply {
            // Blank keys or values are not sent
            for ((k, v) in this) {
                if (!k.isBlank() && !v.isBlank()) {
                    multipartBody.addFormDataPart(k, v)
                }
            }
        }

        action.fileData?.apply {
            // The file is always labelled image/jpeg, whatever its extension.
            val requestBody = this.file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val progressRequestBody = ProgressRequestBody(requestBody, action.progress)
            // fileKey becomes the form field name, and the file's own name is sent as its
            // filename.
            multipartBody.addFormDataPart(this.fileKey, this.file.name, progressRequestBody)
        }
        // OkHttp's build throws IllegalStateException when no part was added, e.g. null params and
        // null fileData.
        return multipartBody.build().parts
    }
}
