/*
 * Base adapter for a FlowLayout that holds the item list and an optional tag click listener.
 * Subclasses build each item's view in getView and read mOnTagClickListener from those views
 * themselves.
 */
package core.common.ui.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Hands a FlowLayout one view per item; the click listener is read by the views the subclass makes.
 */
public abstract class TagAdapter<T> {

    protected List<T> mTagDatas;
    protected OnTagClickListener mOnTagClickListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as zero items.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent, boolean isClicked);
    }
}
