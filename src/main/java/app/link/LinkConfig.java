/*
 * Holds the display and click settings for one link. A Builder takes the required text plus
 * optional colors, text flags and listener, and is then passed to the LinkConfig constructor,
 * which copies its values. Link spans read the finished config when drawing and on click. The
 * spacing style comes from a static setting, selection and press start as false, and both offsets
 * start at 0.
 */
package app.link;

import android.graphics.Color;

import app.link.listener.LinkClickListener;

/**
 * 链接配置
 *
 */

public class LinkConfig {

    /**
     * Static default that a Builder copies into backgroundColor when it is created, so a change
     * here only affects Builders made afterwards.
     */
    public static int defaultBackgroundColor;
    // 链接文本的内容
    public String text;

    // 链接的背景颜色
    public final int backgroundColor;
    public int textColor;// 链接的字体颜色
    public final int highlightColor;// 链接的高亮颜色

    // 链接的文字大小
    public final float scale;

    public final int flags;// 系统属性标志

    public final boolean underline;//下划线
    public final boolean bold;//粗体
    public final boolean strikethrough;//删除线
    public final boolean italic;//斜体

    public final LinkClickListener clickListener;//点击事件

    public final int style;//间距style
    public final boolean selected;//选中状态的效果
    public final boolean pressed;//press状态样式的效果

    public int startOffset;//起始
    public int endOffset;//结束


    public LinkConfig(Builder builder) {
        this.text = builder.text;
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
        this.highlightColor = builder.highlightColor;
        this.scale = builder.scale;
        this.flags = builder.flags;
        this.underline = builder.underline;
        this.bold = builder.bold;
        this.strikethrough = builder.strikethrough;
        this.italic = builder.italic;
        this.clickListener = builder.clickListener;
        // Read from the static Builder.defaultStyle rather than from this builder, so each config
        // takes whatever style is set when it is constructed.
        this.style = Builder.defaultStyle;
        this.selected = false;
        this.pressed = false;
        this.startOffset = 0;
        this.endOffset = 0;
    }

    public static class Builder {
        // must be set
        public final String text;

        public LinkClickListener clickListener;

        // defaults are set
        public int backgroundColor = LinkConfig.defaultBackgroundColor;
        public int textColor = Color.BLACK;
        public int highlightColor = Color.WHITE;
        public float scale = 1.0F;
        public int flags = 0;
        public boolean underline = false;
        public boolean italic = false;
        public boolean bold = false;
        public boolean strikethrough = false;
        public static int defaultStyle;//间距的style

        public Builder(String text) {
            this.text = text;
        }
    }
}
