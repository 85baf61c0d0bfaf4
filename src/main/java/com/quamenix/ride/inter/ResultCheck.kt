package com.quamenix.ride.inter

interface ResultCheck {
    // Only "0000" counts as a successful result code
    fun isOk(result: String): Boolean {
        if ("0000" == result) {
            return true
        } else if ("SB992" == result) {
            return false
        }
        return false
    }
}
