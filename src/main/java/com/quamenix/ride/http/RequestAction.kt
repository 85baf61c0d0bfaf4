package com.quamenix.ride.http

import com.quamenix.ride.base.BaseResp

/**
 * Builder for one request's callbacks. Each setter replaces any block set before, and each getter
 * returns null until its setter has run, so callers must null-check every callback.
 */
class RequestAction<T> {
    // Read by BaseActivity/BaseFragment; only the setters below assign them.
    var start: (() -> Unit)? = null
        private set
    var finish: (() -> Unit)? = null
        private set
    var error: ((err: String) -> Unit)? = null
        private set

    // Takes the payload as the response holds it (possibly null); success(block) hands it on as T.
    var success: ((resultBean: T?) -> Unit)? = null
        private set
    var errorWithErrorCode: ((err: String, errCode: String) -> Unit)? = null
        private set
    var errorCode: ((errCode: String) -> Unit)? = null
        private set

    // Suspending call that performs the actual request
    var request: (suspend () -> BaseResp<out T?>)? = null
        private set

    fun start(block: () -> Unit) {
        start = block
    }

    fun finish(block: () -> Unit) {
        finish = block
    }

    fun error(block: (err: String) -> Unit) {
        error = block
    }

    @Suppress("UNCHECKED_CAST")
    fun success(block: (resultBean: T) -> Unit) {
        success = { block(it as T) }
    }

    fun errorWithErrorCode(block: (err: String, errCode: String) -> Unit) {
        errorWithErrorCode = block
    }

    fun errorCode(block: (errCode: String) -> Unit) {
        this.errorCode = block
    }

    /**
     * Takes BaseResp<X> as well as BaseResp<X?>, so the payload may be null even though the success
     * callback takes a non-null T.
     */
    fun request(block: suspend () -> BaseResp<out T?>) {
        request = block
    }
}
