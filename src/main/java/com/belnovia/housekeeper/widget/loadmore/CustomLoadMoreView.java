/*
 * Supplies the load-more footer of a list adapter. One layout is inflated per footer, and each
 * state getter returns one of its children, which the base class switches between by state.
 */
package com.belnovia.housekeeper.widget.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnovia.housekeeper.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The lists' load-more footer: loading, failed (tap to retry) and no more, over the common
 * three-state footer layout.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the returned view to the list itself.
        // parent is passed so the layout's own layout params apply.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.common_nomal_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        // This id and the ones below must exist in common_nomal_view_load_more, or the lookup for
        // that state fails.
        return holder.getView(R.id.ll_load_more_loading_view);
    }

    /**
     * A finished page shows an empty footer until the next one loads.
     */
    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.fl_load_more_load_fail_view);
    }
}
