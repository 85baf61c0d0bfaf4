package com.quamenix.ride.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

class ViewAnimatorUtils private constructor() {

    companion object {
        private val sInstance by lazy { ViewAnimatorUtils() }

        fun getInstance(): ViewAnimatorUtils = sInstance
    }

    /**
     * Shows text at once and lets it slide up into place while fading in.
     */
    fun textViewChangeAnimator(textView: TextView, text: String) {
        textView.animate().cancel()
        textView.text = text
        textView.alpha = 0f
        textView.translationY = textView.height / 2f
        textView.animate().alpha(1f).translationY(0f).setDuration(250).start()
    }

    /**
     * Blinks the "finding bike" label until the caller stops it with clearAnimation().
     */
    fun findBikeTextAnimation(textView: TextView) {
        val blink = AlphaAnimation(1f, 0.2f).apply {
            duration = 600
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        textView.startAnimation(blink)
    }
}
