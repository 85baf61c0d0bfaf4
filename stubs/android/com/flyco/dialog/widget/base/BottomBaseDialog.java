// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog:FlycoDialog_Lib has no published package): a
// BaseDialog that sits at the bottom of the screen and spans its full width unless widthScale says
// otherwise.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        widthScale(1f);
    }

    /** animateView is the view the library animates from; this stand-in does not animate. */
    public BottomBaseDialog(Context context, View animateView) {
        this(context);
    }

    @Override
    protected int windowGravity() {
        return Gravity.BOTTOM;
    }
}
