/*
 * Reports a write outcome as a result or error string.
 */
package com.quamenix.blelib.inter

interface BleWriteCallback {
    fun success(result: String)
    fun failed(error: String)
}
