package com.quamenix.ride.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView turned a quarter to the left: the text reads from bottom to top, as an axis title at
 * the left of a chart does. It measures as the unturned text with width and height swapped.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout ?: return
        paint.color = currentTextColor
        paint.drawableState = drawableState
        // across the text lines, the room is the view's width
        val room = width - extendedPaddingTop - extendedPaddingBottom
        val offset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> (room - textLayout.height) / 2
            Gravity.BOTTOM -> room - textLayout.height
            else -> 0
        }
        canvas.save()
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + offset).toFloat())
        textLayout.draw(canvas)
        canvas.restore()
    }
}
