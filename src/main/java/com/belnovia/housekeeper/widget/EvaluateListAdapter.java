/*
 * Binds each StartBean to one EvaluateListView row, passing the adapter's show mode, user-appraise
 * flag, title and stored level into the view. When a star name list is set, its entry at the same
 * adapter position replaces the bean's title and overwrites the bean's key, so the list needs an
 * entry for every row position. In edit mode, taps write the level back into the bean.
 */
package com.belnovia.housekeeper.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends BaseQuickAdapter<UserAppraiseListBean.ListBean.StartBean, BaseViewHolder> {

    public List<AppraiseEmployerBean.StarNameListBean> mStarNameListBeans = new ArrayList<>();

    public boolean mIsShowMode;

    public boolean isUserAppraise;

    public EvaluateListAdapter(List<UserAppraiseListBean.ListBean.StartBean> data, boolean isShow) {
        super(R.layout.item_evaluate_list, data);

        this.mIsShowMode = isShow;
    }

    @Override
    public void convert(BaseViewHolder holder, UserAppraiseListBean.ListBean.StartBean item) {
        EvaluateListView evaluateListview = holder.getView(R.id.evaluate_list_view);
        evaluateListview.setShowMode(mIsShowMode);
        evaluateListview.setUserAppraise(isUserAppraise);
        // 设置副标题
        evaluateListview.setEvaluateTitle(mStarNameListBeans.size() > 0 ? mStarNameListBeans.size() > 0 ? mStarNameListBeans.get(holder.getAdapterPosition()).getValue() : item.getStarName() : item.getStarName());
        // Both size checks in the title line above test the same list, so the title is the list
        // entry's value when the list is non-empty and the bean's own star name otherwise. Here
        // that same entry also supplies the bean's key.
        if (mStarNameListBeans.size() > 0) {
            item.setKey(mStarNameListBeans.get(holder.getAdapterPosition()).getKey());
        }
        // 设置等级: in edit mode, the level chosen so far (0, none, until a star is tapped)
        evaluateListview.setCurrentIndex(item.getStarLevel());

        if (!mIsShowMode) {
            evaluateListview.setOnEvaluateStarChangeListener((previousIndex, nextIndex) -> {
                // The view reports 0-based star positions, so tapping the third star (nextIndex 2)
                // stores level 3.
                item.setStarLevel(nextIndex + 1);
            });
        }
    }

    public void setStarNameListBeans(List<AppraiseEmployerBean.StarNameListBean> starNameListBeans) {
        // Copies the entries into the adapter's own list without notifying, so rows already bound
        // keep their old titles until they are bound again.
        this.mStarNameListBeans.clear();
        this.mStarNameListBeans.addAll(starNameListBeans);
    }

    public void setUserAppraise(boolean userAppraise) {
        isUserAppraise = userAppraise;
    }
}
