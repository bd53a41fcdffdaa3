/*
 * Home screen. Without a login token it opens the login route and closes. Otherwise it builds
 * three tab pages in a pager, links the pager to a bottom tab bar, sets the status bar and runs
 * the upgrade check. addTab fills fragments and the tab items in the same order, so tab i shows
 * fragment i.
 */
package com.belnovia.housekeeper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnovia.housekeeper.widget.pagerbottomtabstrip.NavigationController;
import com.belnovia.housekeeper.widget.pagerbottomtabstrip.PageNavigationView;
import com.syverio.common.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.main.MainTabSelectedListener;
import app.net.AuthConstants;
import app.statusbar.StatusBarUtil;
import app.titlebar.TitleBarFactory;
import app.ui.binding.MainActivityBinding;
import app.ui.widget.FragmentsPagerAdapter;
import app.upgrade.impl.NoOpUpgradeCallback;
import app.upgrade.impl.UpgradeDownloadHost;
import app.workbench.ui.WorkbenchFragment;
import mine.message.ui.MessageCenterFragment;
import mine.userinfo.ui.UserInfoFragment;
import upgrade.lib.UpgradeDialog;

/**
 * 首页：底部 Tab（工作台、消息、我的）切换各页面；未登录时转到登录页
 */
@Route(path = "/view/main")
public class MainActivity extends BaseActivity<MainActivityBinding> {

    public final List<Fragment> fragments = new ArrayList<>();
    public PageNavigationView.MaterialBuilder tabs;
    public NavigationController navigationController;

    @Override
    public void initViews() {
        // Without a token the rest of setup is skipped, so tabs and navigationController stay null
        // on this finishing instance.
        if (TextUtils.isEmpty(AuthConstants.token)) {
            ARouter.getInstance().build("/view/login").navigation();
            finish();
            return;
        }
        tabs = binding.pageNavigation.material();
        // 每个 Tab 一行：页面和它的标题
        addTab(new WorkbenchFragment(), R.string.workbench);
        addTab(new MessageCenterFragment(), R.string.titleTab_messageList);
        addTab(new UserInfoFragment(), R.string.titleTab_mine);

        binding.viewPager.setAdapter(new FragmentsPagerAdapter(getSupportFragmentManager(), fragments));
        // With three tabs the limit is 3, so every page stays alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Built after every addTab call, so the controller is created from all three items.
        navigationController = tabs.build();
        navigationController.setupWithViewPager(binding.viewPager);
        navigationController.addTabItemSelectedListener(new MainTabSelectedListener(this));
        // 首个 Tab（工作台）是沉浸式状态栏
        StatusBarUtil.setTransparentStatus(this, true);
        UpgradeDialog.check(this, new UpgradeDownloadHost(), new NoOpUpgradeCallback());
    }

    /**
     * Must be called after tabs is assigned. Adding to both lists together keeps each page's
     * position equal to its tab's position.
     */
    public void addTab(Fragment fragment, int titleResId) {
        fragments.add(fragment);
        tabs.addItem(getString(titleResId));
    }

    @Override
    public MainActivityBinding createBinding() {
        // Inflated with no parent. The root must be a RelativeLayout, or the cast below fails.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        return new MainActivityBinding((android.widget.RelativeLayout) root,
                root.findViewById(R.id.pageNavigation),
                root.findViewById(R.id.viewPager));
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {
        return null;
    }
}
