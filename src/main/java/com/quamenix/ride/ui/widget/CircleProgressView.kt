package com.quamenix.ride.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.quamenix.ride.R

/**
 * A ring: a full background circle (backColor, backWidth) and, from 12 o'clock clockwise, a
 * progress arc (progWidth) of progress percent. The arc sweeps from progStartColor through
 * progFirstColor to progColor when those are given, otherwise it is plain progColor.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val ring = RectF()

    /** Colours along the arc, start first; one colour means a plain arc. */
    private var progColors = intArrayOf(Color.GREEN)
    private var animator: ValueAnimator? = null
    private var shown = 0f

    /**
     * 0 to 100. Setting it stops a running animateProgress and redraws at once.
     */
    var progress: Int = 0
        set(value) {
            animator?.cancel()
            field = value.coerceIn(0, 100)
            shown = field.toFloat()
            invalidate()
        }

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        backPaint.color = a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)
        backPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_backWidth, 5 * dp)
        progPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_progWidth, 5 * dp)
        val end = a.getColor(R.styleable.CircularProgressView_progColor, Color.GREEN)
        progColors = listOf(
            R.styleable.CircularProgressView_progStartColor,
            R.styleable.CircularProgressView_progFirstColor
        ).filter { a.hasValue(it) }.map { a.getColor(it, end) }.plus(end).toIntArray()
        progress = a.getInt(R.styleable.CircularProgressView_progress, 0)
        a.recycle()
    }

    /**
     * Makes the arc one plain colour. colorRes is a colour resource id (R.color.x).
     */
    fun setProgColor(@ColorRes colorRes: Int) {
        progColors = intArrayOf(ContextCompat.getColor(context, colorRes))
        updateShader()
        invalidate()
    }

    /**
     * Moves the arc from what is shown now to progress over animTime ms; progress reads the target
     * at once.
     */
    fun animateProgress(progress: Int, animTime: Long) {
        animator?.cancel()
        val target = progress.coerceIn(0, 100)
        val from = shown
        this.progress = target
        shown = from
        animator = ValueAnimator.ofFloat(from, target.toFloat()).apply {
            setDuration(animTime)
            addUpdateListener {
                shown = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val inset = maxOf(backPaint.strokeWidth, progPaint.strokeWidth) / 2
        val side = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (w - paddingLeft - paddingRight - side) / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - side) / 2
        ring.set(left + inset, top + inset, left + side - inset, top + side - inset)
        updateShader()
    }

    private fun updateShader() {
        if (progColors.size < 2 || ring.isEmpty) {
            progPaint.shader = null
            progPaint.color = progColors[0]
            return
        }
        // SweepGradient starts at 3 o'clock; turn it so it starts where the arc does
        progPaint.shader = SweepGradient(ring.centerX(), ring.centerY(), progColors, null).apply {
            setLocalMatrix(Matrix().apply { setRotate(-90f, ring.centerX(), ring.centerY()) })
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (ring.isEmpty) return
        canvas.drawArc(ring, 0f, 360f, false, backPaint)
        if (shown > 0f) {
            canvas.drawArc(ring, -90f, 360f * shown / 100f, false, progPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
