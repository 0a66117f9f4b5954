// Stand-in for Android-PickerView TimePickerView: the app's custom layout above a framework spinner
// DatePicker, shown in a Dialog (isDialog) or laid over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.*;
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
    private final FrameLayout overlay; // root when not a dialog
    private ViewGroup host; // activity content the overlay goes into
    private Dialog dialog;

    public TimePickerView(Context ctx, OnTimeSelectListener l, int layoutRes, CustomListener custom, Calendar date,
                          Calendar start, Calendar end, boolean isDialog, int outSideColor, boolean cancelable) {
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
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        overlay = new FrameLayout(ctx);
        if (isDialog) {
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(container, lp);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(outSideColor));
            dialog.getWindow().setLayout(-1, -2);
        } else {
            overlay.setBackgroundColor(outSideColor);
            overlay.addView(container, lp);
            if (cancelable) overlay.setOnClickListener(v -> dismiss());
            if (ctx instanceof Activity) host = ((Activity) ctx).findViewById(android.R.id.content);
        }
    }

    public ViewGroup getDialogContainerLayout() { return container; }

    public Dialog getDialog() { return dialog; }

    public void show() {
        if (dialog != null) dialog.show();
        else if (!isShowing() && host != null) host.addView(overlay, -1, -1);
    }

    public boolean isShowing() { return dialog != null ? dialog.isShowing() : overlay.getParent() != null; }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        else if (isShowing()) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    /** Reports the picked day, with the time of day of the initial date, and the container view. */
    public void returnData() {
        if (listener == null) return;
        picker.clearFocus(); // commits a value being typed into a spinner
        Calendar c = (Calendar) base.clone();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        listener.onTimeSelect(c.getTime(), container);
    }
}
