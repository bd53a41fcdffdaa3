/*
 * Renders text in a typeface loaded from the app's assets, so characters in its text show as icon
 * glyphs. The asset path comes from the iconFontPath attribute and falls back to a fixed default.
 */
package com.syverio.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnovia.housekeeper.R;

/**
 * 自定义iconfont
 */
public class IconFontTextView extends AppCompatTextView {

    /**
     * Delegates with defStyleAttr 0, so XML and code-built instances share the font loading below.
     */
    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.IconFont);
        // 防止空指针
        if (typedArray != null) {
            String iconFontPath = typedArray
                    .getString(R.styleable.IconFont_iconFontPath);
            // A missing attribute, including the case of null attrs, yields null here and so the
            // default path.
            if (TextUtils.isEmpty(iconFontPath)) {
                // 默认Iconfont组件名
                iconFontPath = "iconfont/iconfont.ttf";
            }
            Typeface tf = Typeface.createFromAsset(context.getAssets(), iconFontPath);

            if (tf != null) {
                setTypeface(tf);
            }

            typedArray.recycle();
        }
    }

}
