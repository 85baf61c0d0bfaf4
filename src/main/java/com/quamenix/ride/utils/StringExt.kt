package com.quamenix.ride.utils

/**
 * True for null, empty or whitespace-only text.
 */
fun String?.isEmptyText(): Boolean = isNullOrBlank()
