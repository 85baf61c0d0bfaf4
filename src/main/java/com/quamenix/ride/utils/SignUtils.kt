package com.quamenix.ride.utils

import java.security.MessageDigest

object SignUtils {
    /**
     * Signature sent as "token" next to the same account in send-code requests: lower-case hex
     * SHA-256 of the account text (UTF-8).
     */
    fun sign(account: String): String =
        MessageDigest.getInstance("SHA-256").digest(account.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
