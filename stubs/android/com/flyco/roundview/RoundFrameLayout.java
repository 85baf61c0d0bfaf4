// Stand-in for FlycoRoundView's RoundFrameLayout (com.flyco:FlycoRoundView_Lib has no published package):
// a FrameLayout whose rounded background comes from the rv_* attributes through RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (delegate.isRadiusHalfHeight()) {
            delegate.setBgSelector();
        }
    }
}
