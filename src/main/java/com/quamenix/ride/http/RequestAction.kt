package com.quamenix.ride.http

import com.quamenix.ride.base.BaseResp

/**
 * Builder for one request's callbacks. Each setter replaces any block set before, and each getter
 * returns null until its setter has run, so callers must null-check every callback.
 */
class RequestAction<T> {
    private var start: (() -> Unit)? = null
    private var finish: (() -> Unit)? = null
    private var error: ((err: String) -> Unit)? = null
    private var success: ((resultBean: T) -> Unit)? = null
    private var errorWithErrorCode: ((err: String, errCode: String) -> Unit)? = null
    private var errorCode: ((errCode: String) -> Unit)? = null

    // Suspending call that performs the actual request
    private var request: (suspend () -> BaseResp<T?>)? = null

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

    fun errorWithErrorCode(block: (err: String, errCode: String) -> Unit) {
        errorWithErrorCode = block
    }

    fun errorCode(block: (errCode: String) -> Unit) {
        this.errorCode = block
    }

    /**
     * The block returns BaseResp<T?>, so the payload may be null even though the success callback
     * takes a non-null T.
     */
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

    fun getErrorCode(): ((errCode: String) -> Unit)? {
        return errorCode
    }

    fun getSuccess(): ((resultBean: T) -> Unit)? {
        return success
    }

    fun getErrorWithErrorCode(): ((err: String, errCode: String) -> Unit)? {
        return errorWithErrorCode
    }

    fun getRequest(): (suspend () -> BaseResp<T?>)? {
        return request
    }
}
