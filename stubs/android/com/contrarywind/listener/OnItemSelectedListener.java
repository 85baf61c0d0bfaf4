// Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:wheelview has no
// published package): told the index a WheelView settles on after the user scrolls it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
