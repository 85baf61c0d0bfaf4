package com.quamenix.ride.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.quamenix.ride.R

/**
 * Floating loading indicator (dialog_loading_default in DialogDefaultStyle): a spinning image
 * above an optional tip text. Built through Builder, as LoadingManager does.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.DialogDefaultStyle) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var cancelable = true
        private var canceledOnTouchOutside = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(cancel: Boolean): Builder {
            canceledOnTouchOutside = cancel
            return this
        }

        /**
         * Cancelable is applied after canceledOnTouchOutside, so setCancelable(false) keeps the
         * dialog from closing on back or on an outside touch (a platform Dialog would otherwise
         * turn cancelable back on for an outside-touch cancel).
         */
        fun create(): LoadingDialog? {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_default, null)
            view.findViewById<TextView>(R.id.tipTextView)?.apply {
                text = message
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            (view as? ViewGroup)?.let { group ->
                (0 until group.childCount).map { group.getChildAt(it) }
                    .firstOrNull { it is ImageView }?.startAnimation(spin())
            }
            return LoadingDialog(context).apply {
                setContentView(view)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setCancelable(cancelable)
            }
        }

        private fun spin() = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
}
