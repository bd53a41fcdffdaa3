/*
 * Abstract activity that wraps every subclass screen in a shared frame with a loading overlay, a
 * title bar, a content container, a back-to-top image and an error view. onCreate loads the saved
 * token, settles orientation and injects routing arguments. It then runs initCommonLayout, which
 * inflates the frame and asks the subclass for its title view and content binding, and then
 * setupContentFragment. That method either shows a no-network fragment inside the content
 * container or hides it and calls the subclass's initViews. contentFragment is the state carried
 * between those calls, and getResources pins the font scale at 1 for everything the activity
 * loads.
 */
package com.syverio.common.base.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.net.AuthConstants;
import app.h5.web.RetryCallback;
import app.h5.nonetwork.NetworkUtils;
import app.h5.nonetwork.NoNetworkFragment;
import app.ui.layout.ErrorLayoutBinding;
import app.ui.widget.ToastBuilder;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.prefs.PrefsHelper;
import app.statusbar.StatusBarUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.BusinessErrorView;
import com.syverio.common.widgets.loading.CommonLoading;
import com.syverio.common.widgets.title.TitleBarWrapper;
import com.syverio.pushlib.PushManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 基类抽象 Activity
 *
 * @param <T> 内容布局的绑定类
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * 内容布局绑定
     */
    public T binding;

    /**
     * 外层框架布局绑定
     */
    public ErrorLayoutBinding commonLayout;
    /**
     * Created the first time setupContentFragment runs while offline and kept afterwards, so later
     * calls show or hide this same instance instead of adding another one.
     */
    public NoNetworkFragment contentFragment;

    /**
     * The factory result is cast to NormalTitleBar, so type 513 must produce that class. The title
     * comes from getTitleResId, so a subclass returning 0 there must override this method.
     * Returning null from an override makes initCommonLayout hide the title area.
     */
    public View createTitleView(TitleBarFactory titleBarFactory) {

        // 按类型 513 创建标题栏
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.create(513);
        String title = this.getResources().getString(getTitleResId());
        titleBar.title.setText(title);
        return titleBar.view;
    }

    /**
     * 标题资源id
     *
     * @return titleRes
     */
    public abstract int getTitleResId();

    /**
     * 创建内容布局绑定
     *
     * @return T
     */
    public abstract T createBinding();

    /**
     * 版本兼容相关,需要在此处进行绑定操作
     *
     * @param savedInstanceState Bundle
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Copies the stored token, or an empty string when none is saved, into the static
        // AuthConstants.token. This runs before initCommonLayout and setupContentFragment, so
        // subclass code reached from them, such as initViews, already sees it.
        AuthConstants.token = PrefsHelper.getInstance(this).getString("handsome_user_token", "");
        //Android 8.0 的半透明页面：将方向改为未指定
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {
            // Only on API 26 with a translucent or floating theme: the orientation is cleared by
            // writing the private mActivityInfo field through reflection rather than requesting
            // one. The override of setRequestedOrientation below also drops requests in that case.
            try {
                //拿到 android.app.Activity 的 mActivityInfo 属性
                Field activity = Activity.class.getDeclaredField("mActivityInfo");
                activity.setAccessible(true);
                ActivityInfo o = (ActivityInfo) activity.get(this);
                //修改 mActivityInfo 的 screenOrientation 属性
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                activity.setAccessible(false);
            } catch (Exception e) {
                // A reflection failure is only logged, and the activity keeps the orientation
                // already recorded in its ActivityInfo.
                e.printStackTrace();
            }
        } else {
            //设置竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtil.setDarkStatusIcon(this, Color.WHITE, false);

        // ARouter fills the subclass's injected fields from the launching intent. It must happen
        // before createBinding and initViews run below, so they can read those values.
        ARouter.getInstance().inject(this);
        PushManager.onAppStart(this);

        //初始化框架
        initCommonLayout();
        // Must follow initCommonLayout, because the no-network fragment is placed into
        // fl_common_activity_content_wrapper, which exists only after the frame has been inflated.
        setupContentFragment();
    }

    /**
     * Reads the platform's internal Window styleable array through reflection and resolves it
     * against this activity's theme. It then asks the hidden ActivityInfo.isTranslucentOrFloating
     * whether the theme is translucent or floating. Any reflection failure leaves the result
     * false, so the screen is treated as opaque. It runs on every onCreate and every orientation
     * request on API 26.
     */
    public final boolean isTranslucent() {
        boolean isTranslucent = false;
        try {
            Class<?> styleableRes = Class.forName("com.android.internal.R$styleable");
            Field field = styleableRes.getField("Window");
            int[] window_style = (int[]) field.get(null);
            final TypedArray ta = obtainStyledAttributes(window_style);

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isTranslucent = (boolean) method.invoke(null, ta);
            ta.recycle();
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucent;
    }

    /**
     * On API 26 translucent screens every orientation request, including the portrait one from
     * onCreate's else branch on other setups, is silently ignored. Everywhere else it passes
     * straight to the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //Android 8.0 的半透明页面不设置方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucent()) {

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Each required child is looked up in a fixed order: loading, title, content wrapper, to-top
     * image, error view. viewId is updated before each lookup, so when one returns null, viewId
     * still holds that id. For example, a missing content wrapper leaves viewId at
     * fl_common_activity_content_wrapper, and the exception names it. The layout's root must be a
     * RelativeLayout for the cast.
     */
    public final void initCommonLayout() {

        // 加载最外层布局
        View root = LayoutInflater.from(this).inflate(R.layout.common_activity_base_layout, null, false);
        int viewId = R.id.cl_common_activity_loading;
        CommonLoading loadingView = (CommonLoading) root.findViewById(viewId);
        if (loadingView != null) {
            viewId = R.id.ctb_common_title_bar;
            TitleBarWrapper titleBar = (TitleBarWrapper) root.findViewById(viewId);
            if (titleBar != null) {
                viewId = R.id.fl_common_activity_content_wrapper;
                FrameLayout contentContainer = (FrameLayout) root.findViewById(viewId);
                if (contentContainer != null) {
                    viewId = R.id.iv_view_to_top;
                    ImageView toTopView = (ImageView) root.findViewById(viewId);
                    if (toTopView != null) {
                        viewId = R.id.view_common_activity_business_error;
                        BusinessErrorView errorView = (BusinessErrorView) root.findViewById(viewId);
                        if (errorView != null) {
                            commonLayout = new ErrorLayoutBinding((RelativeLayout) root, loadingView, titleBar,
                                    contentContainer, toTopView, errorView);
                            setContentView(commonLayout.root);

                            // 加载 titleBar
                            View titleView = createTitleView(new TitleBarFactory(this));
                            // Clears whatever the frame layout placed in the title wrapper, so
                            // only the view from createTitleView remains.
                            commonLayout.titleBar.removeAllViews();
                            if (titleView != null) {
                                commonLayout.titleBar.addView(titleView);
                            } else {
                                // With no title view the wrapper is set to GONE, so it takes no
                                // space above the content.
                                commonLayout.titleBar.setVisibility(View.GONE);
                            }

                            // 加载子布局 View
                            binding = createBinding();
                            View view = binding.getRoot();
                            // The no-network fragment is later added to this same FrameLayout. Its
                            // view is drawn over the binding's view, because later children sit
                            // above earlier ones.
                            commonLayout.contentContainer.addView(view);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; viewId is that view's id.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Re-runs the network check on the given activity. When the network is back, this hides the
     * no-network fragment and calls initViews again.
     */
    public static void refreshFragment(BaseActivity activity) {
        activity.setupContentFragment();
    }

    /**
     * Offline, it makes sure a NoNetworkFragment exists, gives it a fresh retry callback bound to
     * this activity, and adds or shows it in the content wrapper. Online, it hides that fragment
     * if it is attached and then calls initViews, so initViews runs only once a call finds the
     * network available.
     */
    public final void setupContentFragment() {
        RetryCallback retryCallback = new RetryCallback(this);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (contentFragment == null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                NoNetworkFragment oldFragment = contentFragment;
                boolean reuse = false;
                if (oldFragment != null) {
                    // 已添加的旧 Fragment 先移除，否则继续使用
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (oldFragment.isAdded()) {
                        transaction.remove(oldFragment);
                        transaction.commitAllowingStateLoss();
                    } else {
                        reuse = true;
                    }
                }
                contentFragment = reuse ? oldFragment : new NoNetworkFragment();
            }
            // Replaced on every offline call, so the fragment always retries against the current
            // activity.
            contentFragment.retryListener = retryCallback;
            int containerId = R.id.fl_common_activity_content_wrapper;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = contentFragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment counts as attached if it is added or already has a FragmentManager.
            // This covers an add that was committed but not yet executed, so a second call shows
            // it instead of adding the same instance twice, which FragmentManager rejects.
            if (!fragment.isAdded() && fragment.getFragmentManager() == null) {
                transaction.add(containerId, fragment);
            } else {
                transaction.show(fragment);
            }
            // commitAllowingStateLoss lets this run even after the state has been saved, where
            // commit() would throw; the change may then be missing after a restore.
            transaction.commitAllowingStateLoss();

        } else {
            if (contentFragment != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = contentFragment;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // A fragment that was never attached needs no hide.
                if (fragment.isAdded() || fragment.getFragmentManager() != null) {
                    transaction.hide(fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
            // Runs on every online call, including each refreshFragment, so initViews must cope
            // with being called more than once.
            initViews();
        }
    }

    // ------------------------------------------对外方法开始-----------------------------------------

    /**
     * 初始化 view
     */
    public abstract void initViews();

    /**
     * The title goes into the builder's textView and the message through setMessage; showMessage
     * passes null as the message.
     */
    public void showDialog(String title, String message) {
        ToastBuilder builder = new ToastBuilder(this);
        builder.textView.setText(title);
        builder.setMessage(message);
        builder.show();
    }

    /**
     * A null or empty message shows nothing. Otherwise the text appears as the dialog title with
     * no message body.
     */
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showDialog(message, null);
    }

    /**
     * 显示通用 loading
     */
    @Keep
    public void showCommonLoading() {
        // commonLayout is assigned in initCommonLayout during onCreate, so calling this earlier
        // throws a NullPointerException. Only GONE is switched to VISIBLE; an INVISIBLE overlay
        // stays INVISIBLE.
        if (commonLayout.loadingView.getVisibility() == View.GONE) {
            commonLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏通用 loading
     */
    @Keep
    public void hideCommonLoading() {
        // Only VISIBLE is switched to GONE, so an INVISIBLE overlay is left as is.
        if (commonLayout.loadingView.getVisibility() == View.VISIBLE) {
            commonLayout.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-zero title id reports the page end under the title string, matching the name
        // onResume starts with. Otherwise the generic per-activity pause is recorded.
        if(getTitleResId() != 0) {
            StatService.onPageEnd(this, this.getResources().getString(getTitleResId()));
        }else {
            StatService.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must use the same name as onPause, so the two calls pair up into one page visit.
        if(getTitleResId() != 0) {
            StatService.onPageStart(this, this.getResources().getString(getTitleResId()));
        }else {
            StatService.onResume(this);
        }
    }

    /**
     * Used by every resource lookup in this activity, including the title and statistics names.
     * When the system font scale differs from 1, resources come from a configuration context with
     * fontScale 1. The original metrics get scaledDensity equal to density. Example: density 3.0
     * with fontScale 1.3 gives scaledDensity 3.0 instead of 3.9, so sp units match dp.
     */
    @Override
    public Resources getResources() {
        //禁止系统字体设置影响app的字体大小
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            Context newContext = createConfigurationContext(config);
            res = newContext.getResources();
            metrics.scaledDensity = metrics.density * config.fontScale;
        }
        return res;
    }

    // ---------------------------------------对外方法结束--------------------------------------------
}
