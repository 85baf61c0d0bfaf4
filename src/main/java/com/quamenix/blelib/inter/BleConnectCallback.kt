/*
 * Reports connection outcomes, one method each: success, disconnection, failure.
 */
package com.quamenix.blelib.inter

interface BleConnectCallback {
    /**
     * 成功
     */
    fun connectSuccess()

    /**
     * 断开
     */
    fun disConnected()

    /**
     * 失败
     */
    fun connectFailed()
}
