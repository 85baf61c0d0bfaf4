// Stand-in for FlycoDialog's OnOperItemClickL (com.flyco.dialog:FlycoDialog_Lib has no published package):
// told which item of an ActionSheetDialog was tapped.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
