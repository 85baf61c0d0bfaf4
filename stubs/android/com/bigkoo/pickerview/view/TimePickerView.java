// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView has no
// published package): inflates the builder's custom layout into an overlay at the bottom of the
// activity, fills the WheelViews with ids year, month, day, hour, min and second (range 1900-2100,
// day count kept valid for the chosen month), hides the ones whose type flag is false, and on
// returnData() hands the wheels' date to the OnTimeSelectListener. The ids are looked up through
// this package's R, which shares the app's id table.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final TimePickerBuilder.Options options;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    /** Start values, also used for wheels the layout lacks: year, month (0-based), day, h, m, s. */
    private final int[] start = new int[6];

    public TimePickerView(TimePickerBuilder.Options options) {
        this.options = options;
        Context context = options.context;
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("TimePickerView needs an Activity context");
        }
        decorView = activity.findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });

        FrameLayout container = new FrameLayout(context);
        container.setClickable(true); // taps on the picker must not reach the outside area
        rootView.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // This stub has no layout of its own and always inflates options.layoutRes, so a builder
        // without setLayoutRes has nothing valid to inflate. When no CustomListener is given,
        // Android-PickerView instead falls back to its built-in time layout with its own cancel
        // and confirm buttons.
        View content = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
        container.addView(content);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
        View timePicker = content.findViewById(R.id.timepicker);
        if (options.bgColor != null) {
            (timePicker != null ? timePicker : content).setBackgroundColor(options.bgColor);
        }

        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            wheels[i] = content.findViewById(ids[i]);
        }
        setUpWheels();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setUpWheels() {
        Calendar c = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        start[YEAR] = Math.max(START_YEAR, Math.min(END_YEAR, c.get(Calendar.YEAR)));
        start[MONTH] = c.get(Calendar.MONTH);
        start[DAY] = c.get(Calendar.DAY_OF_MONTH);
        start[HOUR] = c.get(Calendar.HOUR_OF_DAY);
        start[MINUTE] = c.get(Calendar.MINUTE);
        start[SECOND] = c.get(Calendar.SECOND);

        int[] first = {START_YEAR, 1, 1, 0, 0, 0};
        int[] last = {END_YEAR, 12, daysIn(start[YEAR], start[MONTH]), 23, 59, 59};
        int[] current = {start[YEAR] - START_YEAR, start[MONTH], start[DAY] - 1, start[HOUR], start[MINUTE],
                start[SECOND]};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setAdapter(new ArrayWheelAdapter<>(range(first[i], last[i])));
            wheel.setCurrentItem(current[i]);
            wheel.setCyclic(false);
            wheel.setTextSize(options.contentTextSize);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextXOffset(options.textXOffsets[i]);
            // A label left null gives the wheel no unit text in this stub. Android-PickerView
            // instead falls back to its own year, month, day, hour, minute and second strings.
            if (options.labels[i] != null) {
                wheel.setLabel(options.labels[i]);
            }
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        if (wheels[YEAR] != null) {
            wheels[YEAR].setOnItemSelectedListener(index -> refreshDays());
        }
        if (wheels[MONTH] != null) {
            wheels[MONTH].setOnItemSelectedListener(index -> refreshDays());
        }
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int selected(int field) {
        WheelView wheel = wheels[field];
        if (wheel == null) {
            return start[field];
        }
        int index = wheel.getCurrentItem();
        switch (field) {
            case YEAR:
                return START_YEAR + index;
            case DAY:
                return index + 1;
            default:
                return index;
        }
    }

    /** Gives the day wheel as many days as the chosen month has, keeping the day within them. */
    private void refreshDays() {
        WheelView dayWheel = wheels[DAY];
        if (dayWheel == null) {
            return;
        }
        int days = daysIn(selected(YEAR), selected(MONTH));
        if (dayWheel.getAdapter() == null || dayWheel.getAdapter().getItemsCount() != days) {
            int day = dayWheel.getCurrentItem();
            dayWheel.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
            dayWheel.setCurrentItem(Math.min(day, days - 1));
        }
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(rootView);
        }
    }

    /** Gives the OnTimeSelectListener the date the wheels show (seconds precision). */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        int year = selected(YEAR);
        int month = selected(MONTH);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, Math.min(selected(DAY), daysIn(year, month)), selected(HOUR), selected(MINUTE),
                selected(SECOND));
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
