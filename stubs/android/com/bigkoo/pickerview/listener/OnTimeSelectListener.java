// Stand-in for Android-PickerView's OnTimeSelectListener (com.contrarywind:Android-PickerView has
// no published package): given the date a TimePickerView's wheels show when its result is returned.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
