package com.quamenix.ride.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView whose content can be pulled past either end by up to a quarter of the view's
 * height (a drag beyond the end moves it by half the finger's distance) and springs back when
 * released; a fling overshoots the end the same way. The edge glow is off.
 */
class ElasticScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    // ScrollView routes drags, flings and the spring back through here. View's version allows no
    // overscroll in OVER_SCROLL_NEVER mode, so the bounds are applied here instead.
    override fun overScrollBy(
        deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int,
        scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean
    ): Boolean {
        val limit = height / 4
        val outside = scrollY < 0 || scrollY > scrollRangeY
        val dy = if (isTouchEvent && outside) deltaY / 2 else deltaY
        val wanted = scrollY + dy
        val newY = wanted.coerceIn(-limit, scrollRangeY + limit)
        onOverScrolled(scrollX, newY, false, newY != wanted)
        return newY != wanted
    }
}
