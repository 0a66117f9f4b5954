/*
 * Holds the settings for a CustomTimePicker. Each setter returns this so calls can be chained, and
 * the constructor supplies the defaults. build passes this object to CustomTimePicker's
 * constructor, which reads the values at that moment. Setters store what they are given without
 * copying or validation, null included.
 */
package com.brisanor.cloud_memory.widget.time_picker;

import android.content.Context;
import android.support.annotation.ColorInt;

import java.util.Calendar;

public class CustomTimePickerBuilder {
    private Context mContext;
    private boolean[] type;//显示类型
    private Calendar startDate;//开始日期
    private Calendar endDate;//截止日期
    private Calendar selectedDate;//默认选中日期
    @ColorInt
    private int dividerColor;//分割线的颜色
    private int contentTextSize;//显示的文字大小
    private OnTimeChooseListener onTimeChooseListener;

    public CustomTimePickerBuilder(Context context) {
        mContext = context;
        // The six flags choose which picker columns appear; by default the first three, the date
        // fields, are shown and the three time fields are hidden.
        type = new boolean[]{true, true, true, false, false, false};
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December; set keeps the
        // current time of day.
        startDate.set(2013, 0, 23);
        endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        // The default selection is the current moment.
        selectedDate = Calendar.getInstance();
        endDate.set(2050, 11, 12);
        dividerColor = 0xff444444;
        contentTextSize = 20;
    }

    public Context getContext() {
        return mContext;
    }

    public CustomTimePickerBuilder setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public boolean[] getType() {
        return type;
    }

    /**
     * The array is kept by reference, so changes the caller makes to it before build reach the
     * picker.
     */
    public CustomTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public CustomTimePickerBuilder setStartDate(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public CustomTimePickerBuilder setEndDate(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public CustomTimePickerBuilder setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public CustomTimePickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public int getContentTextSize() {
        return contentTextSize;
    }

    public CustomTimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OnTimeChooseListener getOnTimeChooseListener() {
        return onTimeChooseListener;
    }

    public CustomTimePickerBuilder setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        this.onTimeChooseListener = onTimeChooseListener;
        return this;
    }

    /**
     * Each call creates a new picker that shares this builder, so its listener is looked up here
     * on every selection.
     */
    public CustomTimePicker build() {
        return new CustomTimePicker(this);
    }
}
