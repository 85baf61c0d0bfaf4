/*
 * Holds the callbacks and request block for one multipart upload, and builds the parts to send.
 * init stores the form fields and the file, then builds parts from them right away. The file body
 * captures the progress callback at that moment, so progress(block) has to be called before init
 * for progress to reach the body.
 */
package com.quamenix.ride.http

import com.quamenix.ride.base.BaseResp
import com.quamenix.ride.bean.UpLoadFileBean
import com.bsit.wftong.http.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.util.HashMap

class UpLoadFileAction<T> {
    // Read by BaseActivity.upLoadFile; only the setters below assign them.
    var start: (() -> Unit)? = null
        private set
    var finish: (() -> Unit)? = null
        private set

    // Takes a nullable message; error(block) gets "" for null.
    var error: ((err: String?) -> Unit)? = null
        private set

    // Takes the payload as the response holds it (possibly null); success(block) hands it on as T.
    var success: ((resultBean: T?) -> Unit)? = null
        private set
    var progress: ((progress: Int) -> Unit)? = null
        private set

    // Suspending call that performs the actual upload
    lateinit var request: (suspend () -> BaseResp<out T?>)
        private set

    private var params: HashMap<String, String>? = null
    private var fileData: UpLoadFileBean? = null
    /**
     * Stays unset until init runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parts: List<MultipartBody.Part>

    fun init(params: HashMap<String, String>?, fileData: UpLoadFileBean?) {
        this.params = params
        this.fileData = fileData
        // The parts are rebuilt on each call, so a second init replaces them with parts from the
        // new params and file.
        parts = createPartList(this)
    }

    fun start(block: () -> Unit) {
        start = block
    }

    fun finish(block: () -> Unit) {
        finish = block
    }

    fun error(block: (err: String) -> Unit) {
        error = { block(it.orEmpty()) }
    }

    @Suppress("UNCHECKED_CAST")
    fun success(block: (resultBean: T) -> Unit) {
        success = { block(it as T) }
    }

    fun progress(block: (progress: Int) -> Unit) {
        progress = block
    }

    fun request(block: suspend () -> BaseResp<out T?>) {
        request = block
    }

    fun getParams(): HashMap<String, String>? {
        return params
    }

    fun getFileData(): UpLoadFileBean? {
        return fileData
    }

    /**
     * Reads params, fileData and progress from the action passed in, not from this, so the
     * method's own T has nothing to do with the class's T. Form fields come first, then the file.
     * With no usable field and no file, build() throws IllegalStateException, because a multipart
     * body needs at least one part.
     */
    fun <T> createPartList(action: UpLoadFileAction<T>): List<MultipartBody.Part> {
        val multipartBuilder = MultipartBody.Builder()
        action.params?.apply {
            // Blank keys or values are not sent
            for ((k, v) in this) {
                if (!k.isBlank() && !v.isBlank()) {
                    multipartBuilder.addFormDataPart(k, v)
                }
            }
        }

        action.fileData?.apply {
            // The file is always labelled image/jpeg, whatever it holds. The body streams the file
            // only when the request is written.
            val requestBody = this.file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // Takes the progress value as it is now. A later progress(block) does not reach this
            // body, and a null one is passed as null.
            val progressRequestBody = ProgressRequestBody(requestBody, action.progress)
            // The part is named by fileKey and carries the file's own name as its filename.
            multipartBuilder.addFormDataPart(this.fileKey, this.file.name, progressRequestBody)
        }
        return multipartBuilder.build().parts
    }
}
