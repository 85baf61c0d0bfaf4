// Stand-in for FlycoDialog's BaseDialog (com.flyco.dialog:FlycoDialog_Lib has no published package): a
// Dialog whose content comes from the subclass's onCreateView(), built once inside the first show(),
// so the subclass's views exist as soon as show() returns. As in the library, setUiBeforShow() and
// the window sizing (width = widthScale x screen width) come just after show() returns, on each show:
// when the window is attached or when the main looper next runs, whichever is first.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    /** Fraction of the screen width; negative means wrap the content. */
    private float widthScale = -1f;
    private boolean uiPending;

    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's content; called once, from onCreate, i.e. inside the first show(). */
    public abstract View onCreateView();

    /** Wires up the content; called after every show(). */
    public abstract void setUiBeforShow();

    /** Gravity of the window on the screen. */
    protected int windowGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        if (wasShowing) {
            return;
        }
        uiPending = true;
        new Handler(Looper.getMainLooper()).post(this::prepareUi);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        prepareUi();
    }

    private void prepareUi() {
        if (!uiPending || !isShowing()) {
            return;
        }
        uiPending = false;
        setUiBeforShow();
        applyWindowSize();
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        if (isShowing()) {
            applyWindowSize();
        }
        return (T) this;
    }

    private void applyWindowSize() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = widthScale < 0f
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = windowGravity();
        window.setAttributes(lp);
    }
}
