// Stand-in for DanmakuFlameMaster BaseDanmaku: one bullet comment's text, padding and measured size.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int padding;
    public float paintWidth;
    public float paintHeight;
}
