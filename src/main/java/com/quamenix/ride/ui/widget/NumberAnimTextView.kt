package com.quamenix.ride.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A TextView that counts from one number to another. The numbers in between have as many decimals
 * as the target, and the last text shown is the target string itself.
 */
class NumberAnimTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null

    /**
     * Shows numberStart, then counts to numberEnd. If either is not a number, numberEnd (or "" for
     * null) is shown at once.
     */
    fun animateValue(numberStart: String, numberEnd: String?) {
        animator?.cancel()
        val start = numberStart.trim().toBigDecimalOrNull()
        val end = numberEnd?.trim()?.toBigDecimalOrNull()
        if (start == null || end == null || start.compareTo(end) == 0) {
            text = numberEnd ?: ""
            return
        }
        val scale = maxOf(end.scale(), 0)
        val diff = end.subtract(start)
        text = start.setScale(scale, RoundingMode.HALF_UP).toPlainString()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            setDuration(DURATION_MS)
            addUpdateListener {
                val fraction = it.animatedFraction
                text = if (fraction >= 1f) numberEnd
                else start.add(diff.multiply(BigDecimal(fraction.toDouble())))
                    .setScale(scale, RoundingMode.HALF_UP).toPlainString()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.end()
        super.onDetachedFromWindow()
    }

    companion object {
        /** Length of one count. */
        private const val DURATION_MS = 500L
    }
}
