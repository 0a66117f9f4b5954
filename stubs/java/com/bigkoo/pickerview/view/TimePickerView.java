// Stand-in for Android-PickerView TimePickerView: the app's custom layout above a framework spinner
// DatePicker, shown in a Dialog (the app always asks for the dialog form).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.*;
import android.widget.*;
import com.bigkoo.pickerview.listener.*;
import java.util.Calendar;

public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final LinearLayout container;
    private final DatePicker picker;
    private final Calendar base;
    private final Dialog dialog;

    public TimePickerView(Context ctx, OnTimeSelectListener l, int layoutRes, CustomListener custom, Calendar date,
                          Calendar start, Calendar end, int outSideColor, boolean cancelable) {
        listener = l;
        base = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        container = new LinearLayout(ctx);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        container.setClickable(true);
        if (layoutRes != 0) {
            View v = LayoutInflater.from(ctx).inflate(layoutRes, container, false);
            container.addView(v);
            if (custom != null) custom.customLayout(v);
        }
        picker = new DatePicker(ctx, null, 0, 0); // unstyled: the framework default mode is spinner
        picker.setCalendarViewShown(false);
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        picker.updateDate(base.get(Calendar.YEAR), base.get(Calendar.MONTH), base.get(Calendar.DAY_OF_MONTH));
        container.addView(picker);
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(outSideColor));
        dialog.getWindow().setLayout(-1, -2);
    }

    public ViewGroup getDialogContainerLayout() { return container; }

    public Dialog getDialog() { return dialog; }

    public void show() { dialog.show(); }

    public boolean isShowing() { return dialog.isShowing(); }

    public void dismiss() { dialog.dismiss(); }

    /** Reports the picked day, with the time of day of the initial date, and the container view. */
    public void returnData() {
        if (listener == null) return;
        picker.clearFocus(); // commits a value being typed into a spinner
        Calendar c = (Calendar) base.clone();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(c.getTime(), container);
    }
}
