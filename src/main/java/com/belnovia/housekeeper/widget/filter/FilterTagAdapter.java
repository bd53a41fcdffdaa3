/*
 * Turns a list of filter items into tag buttons for a flow layout. Each button shows the item
 * name, with colors that follow the item's clicked flag; a tap flips the flag, recolors the button
 * and forwards the new state to the click listener. The flag is the only selection state, so
 * redrawing from the same items keeps the picks.
 */
package com.belnovia.housekeeper.widget.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.syverio.common.widgets.superbutton.SuperButton;
import com.belnovia.housekeeper.R;

import core.common.ui.widget.flowlayout.FlowLayout;
import core.common.ui.widget.flowlayout.TagAdapter;

import java.util.List;

/**
 * 筛选标签适配器
 */

public class FilterTagAdapter extends TagAdapter<FilterBean> {

    /**
     * Used to inflate tag views and read colors, so it must be set before any getView call.
     */
    public Context mContext;

    public FilterTagAdapter(Context context, List<FilterBean> datas) {
        super(datas);
        mContext = context;
    }

    /**
     * tag点击效果
     *
     * @param isClick
     */
    private void setTagClick(SuperButton tagButton, boolean isClick) {
        // Each branch sets both text and background color, so switching state replaces both.
        if (isClick) {
            tagButton.setTextColor(mContext.getResources().getColor(2131099719));
            tagButton.setColorNormal(mContext.getResources().getColor(2131099721));
        } else {
            //tag背景
            tagButton.setColorNormal(mContext.getResources().getColor(2131099742));
            //tag字体颜色
            tagButton.setTextColor(mContext.getResources().getColor(2131099701));
        }
    }

    @Override
    public View getView(FlowLayout parent, final int position, FilterBean item) {
        // A new view is inflated for each item; its layout must hold a SuperButton with id tag.
        View view = LayoutInflater.from(mContext).inflate(2131493067, null);
        final SuperButton tagButton = view.findViewById(R.id.tag);
        tagButton.setText(item.getName());
        setTagClick(tagButton, item.isClicked());
        tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless a tag click listener was set; the flag is flipped before
                // the recolor and the callback, so both see the new state.
                if (mOnTagClickListener != null) {
                    item.setClicked(!item.isClicked());
                    setTagClick(tagButton, item.isClicked());
                    mOnTagClickListener.onTagClick(v,position,parent,item.isClicked());
                }
            }
        });
        return view;
    }
}
