package com.quamenix.ride.utils

import android.content.Context

object DimensionUtils {
    /** dp to whole pixels for the context's display density. */
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
