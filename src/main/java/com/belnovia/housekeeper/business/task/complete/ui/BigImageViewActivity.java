/*
 * Shows a list of image Uris in a swipeable full-screen pager. A back button and an "n/total" page
 * indicator sit above the pager. The list and positions come from Intent extras, first through the
 * generated injector and then again in initViews. initViews attaches a PhotoPagerAdapter, opens at
 * currentPosition, and keeps the indicator and currentPosition in step with swipes. createBinding
 * separately checks that the layout holds the three required views.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import app.titlebar.TitleBarFactory;
import com.syverio.common.widgets.IconFontTextView;
import app.statusbar.StatusBarUtil;
import com.belnovia.housekeeper.R;
import app.task.complete.PhotoPagerAdapter;
import app.ui.binding.BigImageBinding;

import java.util.ArrayList;

/**
 * 大图展示
 **/
@Route(path = "/view/bigImage")
public class BigImageViewActivity extends BaseActivity {

    /**
     * The injector fills this from "mStringList"; initViews then appends any
     * "big_image_view_url_list" Uris to it.
     */
    @Autowired
    public ArrayList<Uri> imageUriList;

    @Autowired(name = "big_image_view_current_position")
    public int currentPosition;

    /**
     * The injector reads the position key into this field; initViews later overwrites it from
     * "big_image_view_befor_hascode", defaulting to 0.
     */
    @Autowired(name = "big_image_view_current_position")
    public int beforeHashCode;

    public BigImageViewPager viewPager;
    public PhotoPagerAdapter adapter;
    public TextView pageIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setDarkStatusIcon(this, Color.BLACK, true);
    }

    @Override
    public int getTitleResId() {
        return 2131689772;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {
        return null;
    }

    /**
     * Required views are checked in the order btnBack, pageIndicator, viewPager, and missingId
     * advances before each lookup. For example, if btnBack exists but pageIndicator does not, the
     * exception names pageIndicator.
     */
    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(2131492900, null, false);
        int missingId = R.id.btnBack;
        IconFontTextView btnBack = view.findViewById(R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.pageIndicator;
            TextView indicator = view.findViewById(R.id.pageIndicator);
            if (indicator != null) {
                missingId = R.id.viewPager;
                BigImageViewPager pager = view.findViewById(R.id.viewPager);
                if (pager != null) {
                    // The layout root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new BigImageBinding((RelativeLayout) view, btnBack, indicator, pager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        if (getIntent() != null) {
            if (imageUriList == null) {
                imageUriList = new ArrayList<>();
            }
            // This appends to anything injection already put in the list; an absent extra adds
            // nothing.
            ArrayList<Uri> extraUris = getIntent().getParcelableArrayListExtra("big_image_view_url_list");
            if (extraUris != null) {
                imageUriList.addAll(extraUris);
            }
            // Unlike the injector, this falls back to 0 when the extra is missing, discarding any
            // injected value.
            currentPosition = getIntent().getIntExtra("big_image_view_current_position", 0);
            beforeHashCode = getIntent().getIntExtra("big_image_view_befor_hascode", 0);
        }
        viewPager = findViewById(R.id.viewPager);
        pageIndicator = findViewById(R.id.pageIndicator);
        if (imageUriList != null && imageUriList.size() > 0) {
            // The indicator is 1-based: position 0 in a three-item list shows "1/3". For an empty
            // list the text is left untouched.
            pageIndicator.setText(currentPosition + 1 + "/" + imageUriList.size());
        }
        adapter = new PhotoPagerAdapter(this, imageUriList, new ClickListener(this));
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        // The adapter is set before setCurrentItem so that the pager has pages to move to.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping currentPosition updated here means it always tracks the page the user
                // last settled on.
                currentPosition = position;
                if (imageUriList != null && imageUriList.size() > 0) {
                    pageIndicator.setText(position + 1 + "/" + imageUriList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * The pager's listener: a tap on a picture goes back (PhotoPagerAdapter).
     */
    public static class ClickListener implements PhotoPagerAdapter.PhotoPagerListener {

        /**
         * Set once from initViews when the adapter is built.
         */
        public final BigImageViewActivity activity;

        public ClickListener(BigImageViewActivity activity) {
            this.activity = activity;
        }
    }
}
