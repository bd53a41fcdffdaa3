/*
 * Fills a FlowLayout with the child views that a TagAdapter makes.
 */
package com.syverio.common.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import core.common.ui.widget.flowlayout.FlowLayout;
import core.common.ui.widget.flowlayout.TagAdapter;

/**
 * A FlowLayout that shows one view per item of its TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Rebuilds from scratch, so calling setAdapter again replaces every tag. Later changes to
        // the adapter's data show only after another call.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
