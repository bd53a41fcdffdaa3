/*
 * Shows the completion page's photo grid: each item's add flag decides whether it draws the add
 * tile or a picked picture. Clicks on the tile, the image or its delete icon go to the adapter's
 * item child-click listener.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.work.employer.model.PhotoSelectedListItemBean;

import common.util.FileUtils;
import app.image.loader.ImageRequest;

import java.util.List;

/**
 * 上传图片源文件-适配器.
 */
public class PhotoSelectedAdapter extends BaseQuickAdapter<PhotoSelectedListItemBean, BaseViewHolder> {
    public PhotoSelectedAdapter(int layoutResId, @Nullable List<PhotoSelectedListItemBean> data) {
        super(layoutResId, data);
        // All three child views are registered for every item, whichever layout is visible.
        // Their clicks reach the adapter's item child-click listener.
        addChildClickViewIds(R.id.rl_add, R.id.iv_image, R.id.iv_delete);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoSelectedListItemBean item) {
        RelativeLayout rl_add = helper.getView(R.id.rl_add);
        RelativeLayout rl_image = helper.getView(R.id.rl_image);
        // Both layouts sit in every item view, so each bind shows one and hides the other, as
        // recycled views may hold either state.
        if (item.isAdd()) {// 添加按钮
            rl_add.setVisibility(View.VISIBLE);
            rl_image.setVisibility(View.GONE);
        } else {// 图片
            rl_add.setVisibility(View.GONE);
            rl_image.setVisibility(View.VISIBLE);
            // Picture items need a URI; it is turned into a file path for the image loader, which
            // draws it into iv_image.
            String uri = item.getImagePath().toString();
            if (!TextUtils.isEmpty(uri)) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
                imageRequestBuilder.url = FileUtils.getPath(getContext(), item.getImagePath()); // 图片的路径
                imageRequestBuilder.target = iv_image;              // 需要显示的imageview
                imageRequestBuilder.build().load();
            }
        }
    }
}
