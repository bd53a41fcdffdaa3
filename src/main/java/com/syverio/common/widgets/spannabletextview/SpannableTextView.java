/*
 * Joins the segments of linkConfigs into one styled text when applyLinks is called. Segments with
 * a click listener become LinkSpan links, and the rest get a colour and an optional underline.
 * Changes to linkConfigs show only after another call.
 */
package com.syverio.common.widgets.spannabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.link.LinkConfig;
import app.link.LinkSpan;

/**
 * 由多段 LinkConfig 拼成的文本：有点击事件的段落是可点击的链接（LinkSpan），其余段落只带颜色和下划线
 */
public class SpannableTextView extends AppCompatTextView {

    public List<LinkConfig> linkConfigs = new ArrayList<>();

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按添加顺序拼接所有段落并设置为文本
     */
    public void applyLinks() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (LinkConfig config : linkConfigs) {
            config.startOffset = builder.length();
            builder.append(config.text);
            config.endOffset = builder.length();
            if (config.clickListener != null) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span.
                builder.setSpan(new LinkSpan(this, config), config.startOffset, config.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(config.textColor), config.startOffset, config.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (config.underline) {
                    builder.setSpan(new UnderlineSpan(), config.startOffset, config.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(builder);
        // Without LinkMovementMethod, the link spans would receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the background highlight that a tapped link would otherwise show.
        setHighlightColor(Color.TRANSPARENT);
    }
}
