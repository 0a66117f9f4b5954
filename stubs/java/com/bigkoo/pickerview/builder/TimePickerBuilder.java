// Stand-in for Android-PickerView TimePickerBuilder: collects options and builds a TimePickerView
// (type, divider colour and text size are accepted but the framework DatePicker keeps its own look).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.*;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes, outSideColor = 0x60000000;
    private CustomListener custom;
    private Calendar date, start, end;
    private boolean cancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener l) { layoutRes = res; custom = l; return this; }
    /**
     * The library uses these flags to pick which of the year to second columns appear; this stub
     * ignores them.
     */
    public TimePickerBuilder setType(boolean[] t) { return this; }
    public TimePickerBuilder setDividerColor(int c) { return this; }
    public TimePickerBuilder setContentTextSize(int s) { return this; }
    public TimePickerBuilder setDate(Calendar d) { date = d; return this; }
    public TimePickerBuilder setRangDate(Calendar s, Calendar e) { start = s; end = e; return this; }
    public TimePickerBuilder isDialog(boolean d) { return this; } // always a dialog here
    public TimePickerBuilder setOutSideColor(int c) { outSideColor = c; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean c) { cancelable = c; return this; }

    public TimePickerView build() {
        return new TimePickerView(context, listener, layoutRes, custom, date, start, end, outSideColor, cancelable);
    }
}
