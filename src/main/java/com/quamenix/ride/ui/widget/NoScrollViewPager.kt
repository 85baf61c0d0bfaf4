/*
 * A ViewPager whose swiping can be switched off; when disabled, touch events are neither
 * intercepted nor consumed, so page changes come only from code.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {
    private var isScrollAllowed = true

    /**
     * A null context throws NullPointerException here.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    /**
     * Returning false leaves touches for child views instead of the pager's drag handling.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isScrollAllowed) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isScrollAllowed) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * The new setting applies from the next touch event onward.
     */
    fun setScrollAllowed(scrollAllowed: Boolean) {
        this.isScrollAllowed = scrollAllowed
    }

    companion object {
        private const val TAG = "NoScrollViewPager"
    }
}
