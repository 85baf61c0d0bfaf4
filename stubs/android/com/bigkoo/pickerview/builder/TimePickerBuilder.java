// Stand-in for Android-PickerView's TimePickerBuilder (com.contrarywind:Android-PickerView has no
// published package): collects the options of a TimePickerView and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    /** The options, read by TimePickerView. */
    public static final class Options {
        public final Context context;
        public final OnTimeSelectListener timeSelectListener;
        public Calendar date;
        public int layoutRes;
        public CustomListener customListener;
        /** year, month, day, hour, minute, second */
        public boolean[] type = {true, true, true, false, false, false};
        public final String[] labels = new String[6];
        public final int[] textXOffsets = new int[6];
        public float lineSpacingMultiplier = 1.6f;
        public int contentTextSize = 18;
        public Integer bgColor;
        public int outSideColor = 0x80000000;

        Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }
    }

    private final Options options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new Options(context, listener);
    }

    /** The date the wheels start on; null means now. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** Background of the wheels. */
    public TimePickerBuilder setBgColor(int bgColor) {
        options.bgColor = bgColor;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        // A null array, or one that is not six long, is ignored here and the earlier flags stay.
        // Android-PickerView's builder stores whatever array it is given, and its wheels then read
        // all six entries.
        if (type != null && type.length == 6) {
            options.type = type.clone();
        }
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        String[] labels = {year, month, day, hours, mins, seconds};
        System.arraycopy(labels, 0, options.labels, 0, 6);
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        options.contentTextSize = textSizeContent;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int xOffsetYear, int xOffsetMonth, int xOffsetDay, int xOffsetHours,
                                           int xOffsetMinutes, int xOffsetSeconds) {
        int[] offsets = {xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds};
        System.arraycopy(offsets, 0, options.textXOffsets, 0, 6);
        return this;
    }

    /** Colour of the screen area around the picker while it is shown. */
    public TimePickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
