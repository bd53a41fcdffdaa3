/*
 * Builds a clickable, centred text view over a GradientDrawable background with rounded corners
 * and a blue default fill.
 */
package com.syverio.common.widgets.superbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button drawn on a rounded shape; setColorNormal sets the shape's fill.
 */
public class SuperButton extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels, worked out from 8dp: 24 px at density 3.
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        shape.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        setBackground(shape);
        // Text is made white only when the tag itself sets no android:textColor. getAttributeValue
        // reads the tag's own attributes, not those that come from a style.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setColorNormal(int color) {
        // The drawable is the view's background, so the new fill shows on the button directly.
        shape.setColor(color);
    }
}
