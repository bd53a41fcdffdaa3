/*
 * Replaces a text range with its characters drawn over a filled circle. getSize reserves the
 * text's own width, and draw paints the circle and then the text, using the shared paint.
 */
package app.link.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 圆形的标签span
 *
 */

public class CircleBadgeSpan extends ReplacementSpan {

    // 标签背景图的半径
    public int radius = 8;
    // 标签背景色的值
    public int backgroundColor = 0;
    // 标签字体颜色
    public int textColor = 0;

    /**
     *
     * @param backgroundColor 标签背景颜色
     * @param textColor 标签文字颜色
     * @param radius 标签的半径大小
     */
    public CircleBadgeSpan(int backgroundColor,int textColor, int radius) {
        this.backgroundColor = backgroundColor; //标签背景颜色
        this.radius = radius;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        // 画圆形的背景图
        paint.setColor(backgroundColor);
        // The circle is centered on the start x and the baseline y, so with radius 8 it spans x-8
        // to x+8 and extends left of the reserved width.
        canvas.drawCircle(x, y, radius, paint);

        // 画圆形背景图上的文字
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        // Returns the rounded text width, e.g. 23.6 becomes 24; fm is not touched, so line height
        // stays as for plain text.
        return Math.round(paint.measureText(text, start, end));
    }

}
