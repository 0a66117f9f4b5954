/*
 * Draws each danmaku item with a rounded translucent background and no text outline: measure
 * reserves fixed padding, drawBackground fills a rounded rectangle inside the measured size, and
 * drawStroke draws nothing.
 */
package com.brisanor.cloud_memory.widget;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class BackgroundCacheStuffer extends SpannedCacheStuffer {
    final Paint paint = new Paint();

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        // Padding is set before super.measure so that the measured paintWidth and paintHeight
        // include it.
        danmaku.padding = 16;  // 在背景绘制模式下增加padding
        super.measure(danmaku, paint, fromWorkerThread);
    }

    /**
     * The float-coordinate drawRoundRect overload needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        paint.setColor(0x3f838989);
        // Insets 4 px on each side and 2 px at top and bottom; with paintHeight 50 the box runs
        // from top+2 to top+48 with corner radius 24.
        canvas.drawRoundRect(left + 4, top + 2, left + danmaku.paintWidth - 4, top + danmaku
                .paintHeight - 2, (danmaku.paintHeight - 2) / 2, (danmaku.paintHeight - 2) / 2, paint);
    }

    @Override
    public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        // 禁用描边绘制
    }
}
