/*
 * Replaces a text range with its characters drawn over a rounded rectangle that spans the text
 * width and fills the line from top to bottom. getSize reserves that same width, and draw paints
 * the background first and the text over it.
 */
package app.link.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角矩形背景的span
 *
 */
public class RoundRectSpan extends ReplacementSpan {

    // 圆角矩形的半径
    public int radius = 8;
    // 圆角矩形背景色的值
    public int backgroundColor = 0;
    // 圆角矩形字体颜色
    public int textColor = 0;

    /**
     *
     * @param backgroundColor 圆角矩形的背景颜色
     * @param textColor 圆角矩形的文字颜色
     * @param radius 圆角矩形大小的半径
     */
    public RoundRectSpan(int backgroundColor,int textColor, int radius) {
        this.backgroundColor = backgroundColor; //背景颜色
        this.radius = radius;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // 获得字符串的填充区域的大小
        RectF oval = new RectF(x, top, x + paint.measureText(text, start, end),
                bottom);
        // 画圆角矩形的背景图
        paint.setColor(backgroundColor);
        // Both corner radii use radius.
        canvas.drawRoundRect(oval, radius, radius, paint);

        // 画圆角矩形背景图上的文字
        paint.setColor(textColor);
        // The shared paint keeps textColor after this call, because its color is not restored.
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Rounds the width: a measureText of 40.4 reserves 40 while the background drawn spans
        // 40.4. fm is left unchanged.
        return Math.round(paint.measureText(text, start, end));
    }
}
