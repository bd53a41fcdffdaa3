/*
 * Fills each row of the appraisal list from one entry through view binding: avatar, nickname,
 * time, content and order number, a link that opens the task detail route, and a nested rating
 * list. The activity owns the data list, and this adapter only reads entries in convert. Rows are
 * recycled, so every conditional sets the view in both branches, leaving nothing from an earlier
 * entry.
 */
package com.belnovia.housekeeper.business.work.appraise.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.image.loader.ImageRequest;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.appraise.model.UserAppraiseListBean;
import com.belnovia.housekeeper.business.work.employer.model.AppraiseEmployerBean;
import com.belnovia.housekeeper.databinding.ItemUserAppraiseListBinding;
import com.belnovia.housekeeper.widget.EvaluateListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价适配器
 */
public class UserAppraiseListAdapter extends BaseQuickAdapter<UserAppraiseListBean.ListBean, BaseViewHolder> {


    public UserAppraiseListAdapter(int layoutResId, List<UserAppraiseListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserAppraiseListBean.ListBean listBean) {
        // Binds to the recycled row's view on every call instead of caching the binding in the
        // holder.
        ItemUserAppraiseListBinding binding = ItemUserAppraiseListBinding.bind(baseViewHolder.itemView);
        if (!TextUtils.isEmpty(listBean.getImg())) {
            // Loads the picture URL with the default avatar as the placeholder.
            ImageRequest build = new ImageRequest.ImageRequestBuilder().
                    target(binding.avatar).
                    url(listBean.getImg()).
                    placeholder(R.drawable.ic_default_avatar).
                    build();
            build.load();
        } else {
            // No picture: the default avatar, not the one a recycled row showed before
            new ImageRequest.ImageRequestBuilder().target(binding.avatar).placeholder(R.drawable.ic_default_avatar).build().load();
        }
        binding.nickname.setText(listBean.getNickname());
        binding.time.setText(listBean.getCommentTime());
        binding.content.setText(listBean.getCommentContent());
        binding.outNo.setText(listBean.getOutNo());
        // The listener is replaced on each bind, so a recycled row opens the task of its current
        // entry, passing outNo as taskID.
        binding.taskLink.setOnClickListener(v -> {
            ARouter.getInstance().build("/view/taskDetail")
                    .withString("taskID",listBean.getOutNo()).navigation();
        });
        // 1.设置评价列表
        if (listBean.getStarList() != null && listBean.getStarList().size() > 0) {
            // A new layout manager and rating adapter are built on every bind of the row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.evaluateRecycler.setLayoutManager(layoutManager);
            EvaluateListAdapter adapter = new EvaluateListAdapter(listBean.getStarList(),true);
            adapter.setUserAppraise(true);
            // 将评分数据转换为评分名称列表
            ArrayList<AppraiseEmployerBean.StarNameListBean> nameListBeans = new ArrayList<>();
            // Names keep the order of starList, so ratings [A, B] give the names [A's starName,
            // B's starName], and name n matches rating n.
            for (UserAppraiseListBean.ListBean.StartBean starBean : listBean.getStarList()) {
                // 遍历数据
                AppraiseEmployerBean.StarNameListBean nameListBean = new AppraiseEmployerBean.StarNameListBean();
                nameListBean.setValue(starBean.getStarName());
                nameListBeans.add(nameListBean);
            }
            adapter.setStarNameListBeans(nameListBeans);
            binding.evaluateRecycler.setAdapter(adapter);
        } else {
            // No ratings: a recycled row drops the ratings of the appraisal it showed before.
            binding.evaluateRecycler.setAdapter(null);
        }

    }
}
