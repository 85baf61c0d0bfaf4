// Stand-in for FlycoDialog's ActionSheetDialog (com.flyco.dialog:FlycoDialog_Lib has no published package):
// a bottom sheet with an optional title, one row per item and a cancel button; tapping a row
// reports it to the OnOperItemClickL (the sheet stays open until someone dismisses it), cancel
// dismisses it.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The title and cancel row are plain views built in code. The cancel label defaults to the
 * platform's localized Cancel string, where the library uses a fixed Chinese default.
 */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final List<String> items;
    private boolean titleShow = true;
    private String title = "";
    private String cancelText;
    private OnOperItemClickL onOperItemClickL;

    private TextView titleView;
    private View titleDivider;
    private TextView cancelView;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        // A null array gives an empty sheet in this stub, where the library's constructor loops
        // over the array and would throw.
        this.items = Arrays.asList(items == null ? new String[0] : items);
        this.cancelText = context.getString(android.R.string.cancel);
    }

    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        applyTexts();
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        applyTexts();
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        this.cancelText = cancelText;
        applyTexts();
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        Context context = getContext();
        int pad = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded());
        root.addView(sheet, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(0xFF8F8F8F);
        titleView.setPadding(pad, dp(12), pad, dp(12));
        sheet.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleDivider = new View(context);
        titleDivider.setBackgroundColor(0xFFDDDDDD);
        sheet.addView(titleDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(0xFFDDDDDD));
        list.setDividerHeight(1);
        list.setSelector(new ColorDrawable(Color.TRANSPARENT));
        list.setAdapter(new ArrayAdapter<String>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : newRow(parent.getContext());
                row.setText(getItem(position));
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        sheet.addView(list, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancelView = newRow(context);
        cancelView.setBackground(rounded());
        cancelView.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.topMargin = pad;
        root.addView(cancelView, cancelLp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        applyTexts();
    }

    private void applyTexts() {
        if (titleView == null) {
            return;
        }
        titleView.setText(title);
        int visibility = titleShow ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);
        titleDivider.setVisibility(visibility);
        cancelView.setText(cancelText);
    }

    private TextView newRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(dp(48));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(0xFF44A2FF);
        return row;
    }

    private GradientDrawable rounded() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(5));
        return bg;
    }

    private int dp(float value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
