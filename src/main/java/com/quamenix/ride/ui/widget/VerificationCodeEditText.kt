/*
 * Lays out inputCount equal boxes across the view's width and paints the typed characters into
 * them itself, with the inherited background and caret switched off. The init block reads the
 * styled attributes into fixed fields and caps the text length with a LengthFilter.
 * onSelectionChanged pins the selection to the end, and onMeasure can derive the height from the
 * box width. onDraw walks every box index, calling drawBox and then either drawing a character or,
 * in the next empty box, drawCursor. The shared RectF box carries each box's bounds from onDraw
 * into those helpers, so it must be set before they are called.
 */
package com.quamenix.ride.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.graphics.ColorUtils
import com.quamenix.ride.R
import kotlin.math.min

/**
 * An input of at most inputCount characters drawn as a row of boxes, one character centred in
 * each (passwordText instead when isPassword). Each box is textBackground (given the focused and
 * selected states for the box being typed into) or else a thin frame. While focused, a cursor
 * (cursorDrawable, or a bar in the text colour) stands in the next empty box. With isSquare the
 * boxes are as tall as they are wide. The caret always stays at the end of the text.
 */
class VerificationCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Told the whole text after every change, so it also hears of incomplete codes. */
    interface OnEditCompleteListener {
        fun onEditComplete(text: String)
    }

    /**
     * Draws each character centred on the x it is given, and also fills the fallback cursor bar.
     */
    private val codePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * Reused for every box, so onDraw allocates no rectangle per frame.
     */
    private val box = RectF()
    private var listener: OnEditCompleteListener? = null

    private val inputCount: Int
    private val isPassword: Boolean
    private val isSquare: Boolean
    private val passwordText: String
    private val space: Float
    private val textBackground: Drawable?
    private val cursorDrawable: Drawable?
    private val cursorWidth: Float
    private val cursorHeight: Float

    init {
        val dp = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText)
        // Falls back to the EditText's own text size and colour, so the boxes match the inherited
        // text unless overridden.
        codePaint.textSize = a.getDimension(R.styleable.VerificationCodeEditText_android_textSize, textSize)
        codePaint.color = a.getColor(R.styleable.VerificationCodeEditText_android_textColor, currentTextColor)
        if (a.getBoolean(R.styleable.VerificationCodeEditText_isBoldText, false)) {
            codePaint.typeface = Typeface.create(typeface, Typeface.BOLD)
        }
        // At least one box, so boxWidth never divides by zero.
        inputCount = a.getInt(R.styleable.VerificationCodeEditText_inputCount, 6).coerceAtLeast(1)
        isPassword = a.getBoolean(R.styleable.VerificationCodeEditText_isPassword, false)
        isSquare = a.getBoolean(R.styleable.VerificationCodeEditText_isSquare, false)
        passwordText = a.getString(R.styleable.VerificationCodeEditText_passwordText) ?: "●"
        space = a.getDimension(R.styleable.VerificationCodeEditText_space, 8 * dp)
        // mutate keeps the state changes made while drawing from being shared with other users of
        // the same resource.
        textBackground = a.getDrawable(R.styleable.VerificationCodeEditText_textBackground)?.mutate()
        cursorDrawable = a.getDrawable(R.styleable.VerificationCodeEditText_cursorDrawable)?.mutate()
        cursorWidth = a.getDimension(R.styleable.VerificationCodeEditText_cursorDrawableWidth, 2 * dp)
        // Defaults to the text size just read, so the cursor is as tall as the characters.
        cursorHeight = a.getDimension(R.styleable.VerificationCodeEditText_cursorDrawableHeight, codePaint.textSize)
        a.recycle()

        framePaint.strokeWidth = dp
        // The inherited background and caret are turned off because onDraw paints the boxes and
        // its own cursor instead.
        background = null
        isCursorVisible = false
        isLongClickable = false
        // Extra characters are dropped, so code.length in onDraw never exceeds inputCount.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(inputCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after deletions too, passing "" when the field is emptied.
                listener?.onEditComplete(s?.toString().orEmpty())
            }
        })
    }

    fun setOnEditCompleteListener(listener: OnEditCompleteListener?) {
        this.listener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // also runs inside TextView's constructor, before this class's fields exist
        val length = text?.length ?: 0
        // With text "12", a tap that selects 0..0 calls setSelection(2), which re-enters here with
        // 2..2 and reaches super.
        if (selStart != length || selEnd != length) {
            setSelection(length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only when the height is not fixed exactly; resolveSize still honours an AT_MOST cap.
        if (isSquare && View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            val side = boxWidth(measuredWidth).toInt()
            setMeasuredDimension(measuredWidth, View.resolveSize(side, heightMeasureSpec))
        }
    }

    /**
     * Width 300 with space 8 and six boxes gives (300 - 40) / 6 ≈ 43.3 per box.
     */
    private fun boxWidth(totalWidth: Int) = (totalWidth - space * (inputCount - 1)) / inputCount

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        val boxWidth = boxWidth(width)
        // Square boxes are capped by the real height, and top centres them vertically.
        val boxHeight = if (isSquare) min(boxWidth, height.toFloat()) else height.toFloat()
        val top = (height - boxHeight) / 2
        val metrics = codePaint.fontMetrics
        // -1 when unfocused or full, so no box is drawn as next and no cursor appears.
        val next = if (isFocused && code.length < inputCount) code.length else -1
        for (i in 0 until inputCount) {
            val left = i * (boxWidth + space)
            box.set(left, top, left + boxWidth, top + boxHeight)
            drawBox(canvas, i == next)
            if (i < code.length) {
                val shown = if (isPassword) passwordText else code[i].toString()
                // ascent is negative and descent positive, so subtracting their average puts the
                // glyph's middle on the box's middle.
                val baseline = box.centerY() - (metrics.ascent + metrics.descent) / 2
                canvas.drawText(shown, box.centerX(), baseline, codePaint)
            } else if (i == next) {
                drawCursor(canvas)
            }
        }
    }

    private fun drawBox(canvas: Canvas, isNext: Boolean) {
        val drawable = textBackground
        if (drawable != null) {
            // An empty state array returns the drawable to its default look for boxes not being
            // typed into.
            drawable.setState(if (isNext) NEXT_STATE else IntArray(0))
            drawable.setBounds(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
            drawable.draw(canvas)
        } else {
            // Other boxes use a third of the text colour's alpha, so opaque 255 becomes 85.
            framePaint.color = if (isNext) codePaint.color
            else ColorUtils.setAlphaComponent(codePaint.color, Color.alpha(codePaint.color) / 3)
            // Insetting by half the stroke keeps the whole frame line inside the box.
            val half = framePaint.strokeWidth / 2
            canvas.drawRect(box.left + half, box.top + half, box.right - half, box.bottom - half, framePaint)
        }
    }

    private fun drawCursor(canvas: Canvas) {
        // Centres the cursor in the current box.
        val left = box.centerX() - cursorWidth / 2
        val top = box.centerY() - cursorHeight / 2
        val cursor = cursorDrawable
        if (cursor != null) {
            cursor.setBounds(left.toInt(), top.toInt(), (left + cursorWidth).toInt(), (top + cursorHeight).toInt())
            cursor.draw(canvas)
        } else {
            canvas.drawRect(left, top, left + cursorWidth, top + cursorHeight, codePaint)
        }
    }

    companion object {
        /**
         * The states that mark the box being typed into as focused and selected.
         */
        private val NEXT_STATE = intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected)
    }
}
