// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco:FlycoRoundView_Lib, not served here):
// builds a view's rounded background (fill, corner radius, stroke, pressed fill) and pressed text
// colour from the rv_* attributes, and rebuilds it whenever a setter changes one of them.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class RoundViewDelegate {
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] ANY = {};

    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private final boolean hasBackgroundPressColor;
    private final int cornerRadius;
    private final int strokeWidth;
    private int strokeColor;
    private final boolean isRadiusHalfHeight;
    private final int textPressColor;
    private final boolean hasTextPressColor;
    private final int textNormalColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        hasBackgroundPressColor = a.hasValue(R.styleable.RoundView_rv_backgroundPressColor);
        backgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, backgroundColor);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT);
        isRadiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        hasTextPressColor = a.hasValue(R.styleable.RoundView_rv_textPressColor);
        textPressColor = a.getColor(R.styleable.RoundView_rv_textPressColor, Color.TRANSPARENT);
        a.recycle();
        textNormalColor = view instanceof TextView ? ((TextView) view).getCurrentTextColor() : 0;
    }

    /** Fill colour of the unpressed background. */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    /** Colour of the border (drawn only when rv_strokeWidth > 0). */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    /** Sets the view's background (and pressed text colour) from the current values. */
    public void setBgSelector() {
        float radius = isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius;
        GradientDrawable normal = shape(backgroundColor, radius);
        if (hasBackgroundPressColor) {
            StateListDrawable states = new StateListDrawable();
            states.addState(PRESSED, shape(backgroundPressColor, radius));
            states.addState(ANY, normal);
            view.setBackground(states);
        } else {
            view.setBackground(normal);
        }
        if (hasTextPressColor && view instanceof TextView) {
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][] {PRESSED, ANY}, new int[] {textPressColor, textNormalColor}));
        }
    }

    private GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        if (strokeWidth > 0) {
            d.setStroke(strokeWidth, strokeColor);
        }
        return d;
    }
}
