// Stand-in for DanmakuFlameMaster SpannedCacheStuffer: measures a danmaku's text and draws its
// background (none by default) and text outline; subclasses override these hooks.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {
    public SpannedCacheStuffer() { }

    public void measure(BaseDanmaku d, TextPaint paint, boolean fromWorkerThread) {
        String s = d.text == null ? "" : d.text.toString();
        Paint.FontMetrics fm = paint.getFontMetrics();
        d.paintWidth = paint.measureText(s) + 2 * d.padding;
        d.paintHeight = fm.descent - fm.ascent + fm.leading + 2 * d.padding;
    }

    public void drawBackground(BaseDanmaku d, Canvas canvas, float left, float top) { }

    public void drawStroke(BaseDanmaku d, String lineText, Canvas canvas, float left, float top, Paint paint) {
        if (lineText != null) canvas.drawText(lineText, left, top, paint);
    }
}
