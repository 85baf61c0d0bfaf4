// Stand-in for FlycoRoundView's RoundRelativeLayout (com.flyco:FlycoRoundView_Lib has no published package):
// a RelativeLayout whose rounded background comes from the rv_* attributes through RoundViewDelegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
        delegate.setBgSelector();
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (delegate.isRadiusHalfHeight()) {
            delegate.setBgSelector();
        }
    }
}
