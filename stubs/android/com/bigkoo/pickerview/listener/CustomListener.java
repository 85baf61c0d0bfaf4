// Stand-in for Android-PickerView's CustomListener (com.contrarywind:Android-PickerView has no
// published package): handed the picker's custom layout once it is inflated, to wire up its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
