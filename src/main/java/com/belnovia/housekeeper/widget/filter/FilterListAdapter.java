/*
 * Binds each filter group to a list row: the group name goes into the title, and its items become
 * tags in a flow layout through a new FilterTagAdapter. Rows are rebuilt from item data on every
 * bind, so tag selection is kept in the items' clicked flags, not in the views.
 */
package com.belnovia.housekeeper.widget.filter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syverio.common.widgets.flowlayout.TagFlowLayout;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.task.tasklist.model.TaskFilterBean;

import core.common.ui.widget.flowlayout.FlowLayout;
import core.common.ui.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选分组列表适配器
 */

public class FilterListAdapter extends BaseQuickAdapter<TaskFilterBean.ListBean, BaseViewHolder> {

    /**
     * The id is the row layout, which must contain title_tv and tagFlowLayout.
     */
    public FilterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, TaskFilterBean.ListBean item) {
        List<FilterBean> items = item.getItems();
        helper.setText(R.id.title_tv, item.getName());
        if (items != null && items.size() > 0) {
            FilterTagAdapter filterTagAdapter = new FilterTagAdapter(getContext(), items);
            // Though empty, this listener is needed: FilterTagAdapter toggles a tag only when a
            // click listener is set, so without it the tags could not be selected.
            filterTagAdapter.setOnTagClickListener(new TagAdapter.OnTagClickListener() {
                @Override
                public void onTagClick(View view, int position, FlowLayout parent, boolean isClicked) {

                }
            });
            TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
            tagFlowLayout.setAdapter(filterTagAdapter);
        } else {
            // A recycled row drops the tags of the group it showed before.
            ((TagFlowLayout) helper.getView(R.id.tagFlowLayout)).setAdapter(new FilterTagAdapter(getContext(), new ArrayList<>()));
        }
    }

}
