/*
 * Shows a date-time wheel picker from the PickerView library as a dialog pinned to the bottom of
 * the screen, set up from a CustomTimePickerBuilder. The constructor reads the type, range, colors
 * and text size once, in initTimePicker. The listener, in contrast, is fetched from the builder at
 * each selection. The custom layout's finish button calls returnData, which makes the library call
 * the selection callback, and that callback forwards the Date to OnTimeChooseListener. Cancel only
 * closes the dialog.
 */
package com.brisanor.cloud_memory.widget.time_picker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brisanor.cloud_memory.R;

public class CustomTimePicker {
    public CustomTimePickerBuilder builder;
    private TimePickerView pvTime;
    private TimePickerBuilder timePickerBuilder;

    public CustomTimePicker(CustomTimePickerBuilder builder) {
        this.builder = builder;
        initTimePicker(builder);
    }

    private void initTimePicker(final CustomTimePickerBuilder builder) {
        if (timePickerBuilder == null) {
            // The listener is looked up on every selection, so a listener set on the builder after
            // build still takes effect; a null listener is skipped.
            timePickerBuilder = new TimePickerBuilder(builder.getContext(), (date, view) -> {
                if (builder.getOnTimeChooseListener() != null) {
                    builder.getOnTimeChooseListener().onTimeSelect(date);
                }
            });
        }
        // The layout must contain tv_finish and tv_cancel. The click lambdas read pvTime, which
        // build assigns below before any click can occur.
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, view -> {
            TextView tvFinish = view.findViewById(R.id.tv_finish);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvFinish.setOnClickListener(v -> {
                // returnData reports the current wheel values to the selection callback above;
                // dismiss then closes the picker.
                pvTime.returnData();
                pvTime.dismiss();
            });
            tvCancel.setOnClickListener(v -> {
                pvTime.dismiss();
            });
        })
                .setType(builder.getType())
                .setDividerColor(builder.getDividerColor())
                .setContentTextSize(builder.getContentTextSize())
                .setDate(builder.getSelectedDate())
                .setRangDate(builder.getStartDate(), builder.getEndDate())
                .isDialog(true)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(true);
        pvTime = timePickerBuilder.build();

        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            // Stretches the content to full width with zero side margins and anchors it to the
            // bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置遮罩透明度
            }
        }
    }

    /**
     * Shows only when not already showing, so repeated calls do not reopen the picker.
     */
    public void show() {
        if (pvTime != null) {
            if (!pvTime.isShowing()) {
                pvTime.show();
            }
        }
    }

    /**
     * Dismisses only while showing, so calling this on a hidden picker does nothing.
     */
    public void dismiss() {
        if (pvTime != null) {
            if (pvTime.isShowing()) {
                pvTime.dismiss();
            }
        }
    }
}
