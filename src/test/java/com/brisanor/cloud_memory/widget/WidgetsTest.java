/*
 * Exercises app widgets on a plain FragmentActivity: InputDialog validation, CustomTimePicker
 * cancel, finish and range clamping, BackgroundCacheStuffer measuring and drawing, and
 * WXEntryActivity's manifest entry. The shared got list collects whatever the listeners or the
 * recording Canvas hand over. Each test therefore asserts got's exact contents.
 */
package com.brisanor.cloud_memory.widget;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.*;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.view.*;
import android.widget.*;

import com.brisanor.cloud_memory.R;
import com.brisanor.cloud_memory.widget.normal_dialog.InputDialog;
import com.brisanor.cloud_memory.widget.time_picker.*;
import com.brisanor.cloud_memory.wxapi.WXEntryActivity;

import java.text.SimpleDateFormat;
import java.util.*;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final List<Object> got = new ArrayList<>();

    @Test
    public void inputDialogRefusesEmptyDotAndZeroThenHandsOnANumberAndCloses() {
        InputDialog input = new InputDialog();
        input.setOnInputListener(got::add);
        input.show(activity.getSupportFragmentManager(), "in");
        shadowOf(getMainLooper()).idle();
        Dialog dialog = input.getDialog();
        EditText field = dialog.findViewById(R.id.et_sms_code);
        // Entries alternate between input and expected toast, and the last unpaired entry is the
        // valid input, checked only through got. A blank value counts as empty, and "." and "0.00"
        // count as wrong amounts.
        String[] cases = {" ", "输入内容不能为空", ".", "请输入正确数量", "0.00", "请输入正确数量", " 12.5 "};
        for (int i = 0; i < cases.length; i += 2) {
            assertTrue(got.isEmpty() && dialog.isShowing());
            field.setText(cases[i]);
            dialog.findViewById(R.id.tv_commit).performClick();
            if (i < 6) assertEquals(cases[i + 1], ShadowToast.getTextOfLatestToast());
        }
        shadowOf(getMainLooper()).idle();
        // The string must be "[12.5] false" plus the field text, so the value arrives trimmed, the
        // dialog closes and the field ends empty.
        assertEquals("[12.5] false", got + " " + dialog.isShowing() + field.getText());
    }

    @Test
    public void timePickerFinishHandsOnTheDateInRangeCancelOnlyCloses() {
        CustomTimePicker picker = new CustomTimePickerBuilder(activity).setOnTimeChooseListener(got::add).build();
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View finish = dialog.findViewById(R.id.tv_finish);
        // Two levels above the finish button is the container that holds the custom layout with
        // the DatePicker beside it.
        ViewGroup box = (ViewGroup) finish.getParent().getParent();
        DatePicker date = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof DatePicker) date = (DatePicker) box.getChildAt(i);
        }
        date.updateDate(2020, 4, 17);
        // Cancel must close the dialog without calling the listener.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(got.isEmpty() && !dialog.isShowing());
        picker.show();
        finish.performClick();
        assertFalse(dialog.isShowing());
        picker.show();
        // Months are zero-based, so 2020, 4, 17 is reported as 2020-05-17. 2000-01-01 lies before
        // the allowed range, so the picker clamps it and the second report is 2013-01-23.
        date.updateDate(2000, 0, 1);
        finish.performClick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("2020-05-17 2013-01-23", day.format(got.get(0)) + " " + day.format(got.get(1)));
    }

    @Test
    public void danmakuMeasuredWithPadding16OnAnInsetRoundedBackgroundWithoutStroke() {
        BackgroundCacheStuffer stuffer = new BackgroundCacheStuffer();
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.text = "弹幕 text";
        TextPaint paint = new TextPaint();
        paint.setTextSize(30);
        stuffer.measure(danmaku, paint, false);
        // 32 is the 16-pixel padding added on each side of the measured text width.
        assertEquals(paint.measureText("弹幕 text") + 32, danmaku.paintWidth, 0.01);
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint p) {
                got.add(asList(l, t, r, b, rx, ry, p.getColor()));
            }

            @Override
            public void drawText(String text, float x, float y, Paint p) {
                got.add(text);
            }
        };
        danmaku.paintWidth = 100;
        danmaku.paintHeight = 40;
        // drawStroke must draw nothing; the drawText override would record any text it drew, so
        // got holds only the background's rounded rectangle.
        stuffer.drawStroke(danmaku, "line", canvas, 0, 0, paint);
        stuffer.drawBackground(danmaku, canvas, 10, 20);
        // With left 10, top 20 and a 100 × 40 danmaku, the rectangle is inset 4 horizontally and 2
        // vertically: 10 + 4 = 14, 20 + 2 = 22, 10 + 100 − 4 = 106 and 20 + 40 − 2 = 58.
        assertEquals(asList(asList(14f, 22f, 106f, 58f, 19f, 19f, 0x3f838989)), got);
    }

    @Test
    public void wxEntryIsDeclaredExportedAndStarts() throws Exception {
        android.content.pm.ActivityInfo info = activity.getPackageManager().getActivityInfo(
                new android.content.ComponentName(activity, WXEntryActivity.class), 0);
        assertTrue(info.exported);
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class).setup().get());
    }
}
