/*
 * Declares one notification method that passes no data.
 */
package com.quamenix.blelib.inter

interface BleInstanceCallback {
    fun bleInsCallback()
}
