// Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview has no published package): a flat
// wheel that draws its adapter's items with the selected one centred between two divider lines in
// textColorCenter (the rest in textColorOut), scrolls by drag, fling or tap, snaps to an item and
// then tells its OnItemSelectedListener the index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * Every row is drawn upright at one text size between straight dividers. The library's WheelView
 * instead lays its rows on a curved drum and squeezes them toward the top and bottom, so the drawn
 * look and the row spacing differ here.
 */
public class WheelView extends View {
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SETTLE = 2;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    /** Scroll position in items: the item at Math.round(position) sits in the centre band. */
    private float position;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private String label;

    private final float density;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int scrollMode = IDLE;
    private int settleTarget;
    private boolean notifyOnSettle;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paintOuter.setTextSize(15 * density);
        paintCenter.setTextSize(15 * density);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(Math.max(1f, density));
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /** Size in dp, as the library takes it. */
    public final void setTextSize(float size) {
        if (size > 0f) {
            paintOuter.setTextSize(density * size);
            paintCenter.setTextSize(density * size);
            requestLayout();
            invalidate();
        }
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Rows shown when the height is wrap_content; an even count is rounded up to odd. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    /** Horizontal shift of the item text, in pixels. */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    /** Unit text drawn to the right of the centre item. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** Keeps the current item, so setCurrentItem may come before or after. */
    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /** Moves to the item without telling the listener. */
    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrollMode = IDLE;
        notifyOnSettle = false;
        position = currentItem;
        invalidate();
    }

    /**
     * With no adapter, or an empty one, this returns Math.round(position), the item last set,
     * where the library's getCurrentItem returns 0.
     */
    public final int getCurrentItem() {
        return normalize(Math.round(position));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = itemsCount();
        if (count == 0) {
            return index;
        }
        return isLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    private float clampPosition(float p) {
        int count = itemsCount();
        return isLoop || count == 0 ? p : Math.max(0f, Math.min(count - 1, p));
    }

    private float itemHeight() {
        // Integer metrics: Robolectric's legacy graphics gives zero float metrics (no row height).
        Paint.FontMetricsInt fm = paintCenter.getFontMetricsInt();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item == null) {
            return "";
        }
        if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0f;
        for (int i = 0; i < itemsCount(); i++) {
            textWidth = Math.max(textWidth, paintCenter.measureText(textOf(i)));
        }
        if (label != null) {
            textWidth += 2 * (paintCenter.measureText(label) + 4 * density);
        }
        int wantWidth = (int) Math.ceil(textWidth) + 2 * Math.abs(textXOffset)
                + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) Math.ceil(itemHeight() * itemsVisible)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        int width = getWidth();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float bandTop = cy - ih / 2f;
        float bandBottom = cy + ih / 2f;
        canvas.drawLine(0f, bandTop, width, bandTop, paintDivider);
        canvas.drawLine(0f, bandBottom, width, bandBottom, paintDivider);
        int count = itemsCount();
        if (count == 0 || ih <= 0f) {
            return;
        }
        float pos = clampPosition(position);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor(pos - cy / ih) - 1;
        int last = (int) Math.ceil(pos + (getHeight() - cy) / ih) + 1;
        for (int i = first; i <= last; i++) {
            if (!isLoop && (i < 0 || i >= count)) {
                continue;
            }
            String text = textOf(isLoop ? Math.floorMod(i, count) : i);
            float rowCentre = cy + (i - pos) * ih;
            float baseline = rowCentre + baselineShift;
            if (rowCentre + ih / 2f > bandTop && rowCentre - ih / 2f < bandBottom) {
                // the row crosses the centre band: centre colour inside it, outer colour outside
                canvas.save();
                canvas.clipRect(0f, bandTop, width, bandBottom);
                canvas.drawText(text, textX(text), baseline, paintCenter);
                canvas.restore();
                canvas.save();
                canvas.clipOutRect(0f, bandTop, width, bandBottom);
                canvas.drawText(text, textX(text), baseline, paintOuter);
                canvas.restore();
            } else {
                canvas.drawText(text, textX(text), baseline, paintOuter);
            }
        }
        if (label != null) {
            String centreText = textOf(normalize(Math.round(pos)));
            float x = textX(centreText) + paintCenter.measureText(centreText) + 4 * density;
            canvas.drawText(label, x, cy + baselineShift, paintCenter);
        }
    }

    private float textX(String text) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (contentWidth - paintCenter.measureText(text)) / 2f + textXOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsCount();
        float ih = itemHeight();
        if (count == 0 || ih <= 0f) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrollMode = IDLE;
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position = clampPosition(position - (y - lastY) / ih);
                    invalidate();
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                notifyOnSettle = true;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        fling(vy, ih, count);
                    } else {
                        settle(Math.round(position));
                    }
                } else {
                    // a tap moves the tapped row into the centre
                    float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    settle(Math.round(position) + Math.round((event.getY() - cy) / ih));
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                notifyOnSettle = dragging;
                settle(Math.round(position));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(float velocityY, float ih, int count) {
        scrollMode = FLING;
        int startY = Math.round(position * ih);
        int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
        int maxY = isLoop ? Integer.MAX_VALUE / 2 : Math.round((count - 1) * ih);
        scroller.fling(0, startY, 0, (int) -velocityY, 0, 0, minY, maxY);
        postInvalidateOnAnimation();
    }

    private void settle(int target) {
        float ih = itemHeight();
        settleTarget = isLoop ? target : normalize(target);
        scrollMode = SETTLE;
        int startY = Math.round(position * ih);
        int endY = Math.round(settleTarget * ih);
        scroller.startScroll(0, startY, 0, endY - startY, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scrollMode == IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            float ih = itemHeight();
            if (ih > 0f) {
                position = clampPosition(scroller.getCurrY() / ih);
            }
            postInvalidateOnAnimation();
            return;
        }
        if (scrollMode == FLING) {
            settle(Math.round(position));
            return;
        }
        scrollMode = IDLE;
        position = normalize(settleTarget);
        invalidate();
        if (notifyOnSettle) {
            notifyOnSettle = false;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(getCurrentItem());
            }
        }
    }
}
