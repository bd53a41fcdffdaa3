/*
 * Compound view for one rating row: a horizontal list of five stars, a level text (titleView) and
 * a name text (contentView). mCurrentIndex holds the chosen star as a 0-based index, with -1
 * meaning none. Each StarItem's selected flag decides how its star is drawn. The level is set
 * either from code through setCurrentIndex or, in edit mode, by tapping a star. Taps go through a
 * click listener installed in a runnable posted after layout, which then calls
 * mOnEvaluateStarChangeListener.
 */
package com.belnovia.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnovia.housekeeper.R;

import app.ui.binding.ListDialogBinding;
import common.util.FileUtils;
import com.logger.core.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListView extends LinearLayout {

    /**
     * 五颗星对应的文字描述
     */
    public static final String[] EVALUATEL_STATUS = {
            "很差", "差", "一般", "很好", "非常好"
    };

    /**
     * 列表的binding
     */
    public ListDialogBinding mViewEvaluateListBinding;

    /**
     * 评论的Adapter
     */
    public StarAdapter mEvaluateStartAdapter;

    /**
     * 评价等级是否改变
     */
    public interface OnEvaluateStarChangeListener {

        /**
         * 等级是否改变
         */
        void onChange(int previousIndex, int nextIndex);
    }

    /**
     * 当前数据是否只是展示
     */
    public boolean mIsShowMode = false;

    /**
     * 当前选择的索引
     */
    public int mCurrentIndex = -1;

    /**
     * 是否是用户评价
     */
    public boolean isUserAppraise = false;

    /**
     * 当前的监听
     */
    public OnEvaluateStarChangeListener mOnEvaluateStarChangeListener;

    public EvaluateListView(Context context) {
        super(context);
        init(context);
    }

    public EvaluateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 设置当前的星级显示，0 表示未选择
     */
    public void setCurrentIndex(int index) {
        // Level 0 clears every star, the title and the choice, so any star can be tapped again.
        if (index == 0) {
            mCurrentIndex = -1;
            for (StarItem model : mEvaluateStartAdapter.getData()) {
                model.selected = false;
            }
            mEvaluateStartAdapter.notifyDataSetChanged();
            // 改变评价等级
            mViewEvaluateListBinding.titleView.setText("");
        } else {
            // Levels map to 0-based indexes clamped to 0..4, with an error logged when clamping.
            // Level 7 gives 6, which is cut to 4; level -3 gives -4, which is raised to 0.
            mCurrentIndex = index - 1;

            if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
                LogUtils.error("length error");
            }

            if (mCurrentIndex > 4) {
                mCurrentIndex = 4;
                LogUtils.error("length error");
            }
            // 改变评价等级
            mViewEvaluateListBinding.titleView.setText(EVALUATEL_STATUS[mCurrentIndex]);
            refrshStarIndex();
        }
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        // With a null parent, the inflated root loses its layout_ attributes, so addView below
        // gives it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_evaluate_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.evaluate_star_list);
        // Each required child is checked in turn, and a missing one throws with its resource name
        // before any binding is built.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.evaluate_star_list)));
        }
        TextView titleView = view.findViewById(R.id.evaluate_level_text);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.evaluate_level_text)));
        }
        TextView contentView = view.findViewById(R.id.evaluate_name_text);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.evaluate_name_text)));
        }
        mViewEvaluateListBinding = new ListDialogBinding((RelativeLayout) view, recyclerView, titleView, contentView);
        addView(mViewEvaluateListBinding.rootView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // HORIZONTAL overrides the vertical constructor argument, so the stars
        // lie in a row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mViewEvaluateListBinding.recyclerView.setLayoutManager(linearLayoutManager);

        // 创建五个MODEL
        List<StarItem> mArrayList = new ArrayList<>();
        // All five stars start selected, so the row shows the full rating until setCurrentIndex or
        // a tap changes them.
        for (int index = 0; index < 5; index++) {
            StarItem model = new StarItem();
            model.selected = true;
            mArrayList.add(model);
        }

        // init runs once per constructor, so the adapter is always null here and is created with
        // the five items.
        if (null == mEvaluateStartAdapter) {
            mEvaluateStartAdapter = new StarAdapter(R.layout.item_evaluate_object, mArrayList);
        }

        // Deferred until after layout so the widths read below are measured. The adapter is
        // attached only here, so every bound star already sees the computed width.
        post(new Runnable() {
            @Override
            public void run() {
                // Width left for the stars is the view's width minus both texts and twice the
                // value FileUtils.dp2px returns for 10. Example: 1000 - 200 - 300 - 2*30 gives
                // 440, so each star gets 88.
                mEvaluateStartAdapter.width = EvaluateListView.this.getWidth() - mViewEvaluateListBinding.titleView.getWidth() - mViewEvaluateListBinding.contentView.getWidth() - FileUtils.dp2px(EvaluateListView.this.getContext(), 10.0F) * 2;
                // mIsShowMode is read only once, here, so changing the mode later adds or removes
                // no click targets.
                if (!mIsShowMode) {
                    mEvaluateStartAdapter.addChildClickViewIds(R.id.rl_item_evaluate_object);
                }
                mViewEvaluateListBinding.recyclerView.setAdapter(mEvaluateStartAdapter);

                mEvaluateStartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // 已经改变过了
                        if (position == mCurrentIndex) {
                            // Tapping the star already chosen changes nothing and fires no
                            // callback.
                            return;
                        }

                        // 改变评分
                        if (mOnEvaluateStarChangeListener != null) {
                            // The listener runs before mCurrentIndex is updated, so it receives
                            // the old index (-1 when nothing was chosen) and the new one.
                            mOnEvaluateStarChangeListener.onChange(mCurrentIndex, position);
                        }

                        mCurrentIndex = position;

                        // 改变样式
                        for (int currentIndex = 0; currentIndex < mArrayList.size(); currentIndex++) {
                            StarItem model = mArrayList.get(currentIndex);
                            // Example: tapping position 2 selects stars 0 to 2 and clears 3 and 4,
                            // and the title then shows EVALUATEL_STATUS[2].
                            if (position < currentIndex) {
                                model.selected = false;
                            } else {
                                model.selected = true;
                            }
                        }

                        // 改变评价等级
                        changeEvaluatelStatus(position);

                        mEvaluateStartAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 刷新当前的星级
     */
    private void refrshStarIndex() {
        // Marks the stars up to and including mCurrentIndex. With mCurrentIndex 1, stars 0 and 1
        // are selected and 2 to 4 are cleared. The fixed count of five matches the items created
        // in init.
        List<StarItem> mList = mEvaluateStartAdapter.getData();
        for (int index = 0; index < 5; index++) {
            StarItem model = mList.get(index);

            if (index <= mCurrentIndex) {
                model.selected = true;
            } else {
                model.selected = false;
            }
        }

        if (null != mEvaluateStartAdapter) {
            mEvaluateStartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 改变评价等级的显示文本
     */
    private void changeEvaluatelStatus(int index) {
        // Callers pass tap positions 0 to 4, which index the five texts directly.
        if (index > EVALUATEL_STATUS.length) {
            LogUtils.error("length error");
            index = 0;
        }
        mViewEvaluateListBinding.titleView.setText(EVALUATEL_STATUS[index]);
    }

    /**
     * 五颗星
     */
    public class StarItem {

        /**
         * 是否选择
         */
        public boolean selected = true;

    }

    /**
     * 星级的Adapter
     */
    public class StarAdapter extends BaseQuickAdapter<StarItem, BaseViewHolder> {

        /**
         * 实际的View
         */
        public RelativeLayout itemLayout;

        /**
         * 宽
         */
        public int width;

        public StarAdapter(int layoutResId, List<StarItem> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, StarItem item) {
            // itemLayout is overwritten on every bind, so it holds only the most recently bound
            // star.
            itemLayout = holder.getView(R.id.rl_item_evaluate_object);

            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            // Each star gets a fifth of the width computed in the posted runnable.
            layoutParams.width = width / 5;
            itemLayout.setLayoutParams(layoutParams);

            TextView textView = holder.getView(R.id.tv_item_evaluate_star_level);
            // There are four looks. User appraisals keep the same text and switch only between two
            // colours; other ratings switch both text and colour with the selected flag.
            if (item.selected) {
                if (isUserAppraise) {
                    textView.setText(R.string.text_important_complider);
                    textView.setTextColor(getResources().getColor(R.color.color_4e4e4e));
                } else {
                    textView.setText(R.string.text_evaluate_very_good);
                    textView.setTextColor(getResources().getColor(R.color.color_ffcd37));
                }
            } else {
                if (isUserAppraise) {
                    textView.setText(R.string.text_important_complider);
                    textView.setTextColor(getResources().getColor(R.color.color_cbcbcb));
                } else {
                    textView.setText(R.string.text_evaluate_very_bad);
                    textView.setTextColor(getResources().getColor(R.color.color_676767));
                }
            }
        }
    }

    /**
     * 设置评论的名称
     */
    public void setEvaluateTitle(String titleName) {
        // Sets the name text (contentView); the level text changes only through setCurrentIndex
        // and taps.
        mViewEvaluateListBinding.contentView.setText(titleName);
    }

    /**
     * 设置改变评价等级监听
     */
    public void setOnEvaluateStarChangeListener(OnEvaluateStarChangeListener onEvaluateStarChangeListener) {
        // Called on each tap with the previous and new 0-based index. With no listener set, taps
        // update only the view.
        mOnEvaluateStarChangeListener = onEvaluateStarChangeListener;
    }

    /**
     * 设置当前的显示模式
     */
    public void setShowMode(boolean isShow) {
        // Stores the flag only; it takes effect only if set before the runnable posted in init
        // runs.
        mIsShowMode = isShow;
    }

    public void setUserAppraise(boolean userAppraise) {
        // Read when stars are bound, so it shows on the next adapter refresh, such as the one
        // setCurrentIndex triggers.
        isUserAppraise = userAppraise;
    }
}
