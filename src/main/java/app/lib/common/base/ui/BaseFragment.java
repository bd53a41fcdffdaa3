/*
 * A base Fragment that inflates its content through the subclass's createBinding and then calls
 * initView once the view exists. Visibility comes from two sources. onResume and onPause report
 * only while the user-visible hint is true, and setUserVisibleHint reports a change only while the
 * fragment is resumed. As a result, onVisibilityChanged fires once per real change, and hidden
 * pager pages stay silent. refreshOnVisible fires on hint changes once a view exists. Loading
 * calls go to the host when it is a BaseActivity and are skipped otherwise.
 */
package app.lib.common.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.syverio.common.base.ui.BaseActivity;

import app.ui.widget.ToastBuilder;

/**
 * 所有 Fragment 的基类：子类给出内容布局的绑定（createBinding），在 initView 里初始化；
 * 页面可见性变化（所在 Activity 前后台、ViewPager 切换 Tab）回调 onVisibilityChanged（统计用），
 * Tab 切换时回调 refreshOnVisible（刷新用）。loading 用所在 BaseActivity 的通用 loading。
 *
 * @param <T> 内容布局的绑定类
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    public Context context;
    public BaseActivity activity;

    /**
     * 创建内容布局绑定
     */
    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 视图创建后初始化
     */
    public void initView(View view) {
    }

    /**
     * 页面对用户可见 / 不可见（onResume、onPause 及 Tab 切换时）
     */
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Tab 切换后视图已在时调用，可见时可刷新数据
     */
    public void refreshOnVisible(boolean isVisible) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // activity stays null when the host is not a BaseActivity; the loading methods check for
        // that.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // createBinding must return a non-null binding, since getRoot is called on it at once.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint, since getUserVisibleHint would return the new
        // value afterwards; setting the same value twice triggers nothing.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // When not resumed, onResume reports the visibility later instead, so a page selected
        // while paused is reported only once.
        if (changed && isResumed()) {
            onVisibilityChanged(isVisibleToUser);
        }
        // Skipped until the view exists, so a hint that arrives before onCreateView causes no
        // refresh.
        if (changed && getView() != null) {
            refreshOnVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false);
        }
    }

    public void showCommonLoading() {
        if (activity != null) {
            activity.showCommonLoading();
        }
    }

    public void hideCommonLoading() {
        if (activity != null) {
            activity.hideCommonLoading();
        }
    }

    public void showCommonToast(String msg) {
        // Empty messages and a fragment not yet attached show nothing.
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        ToastBuilder toast = new ToastBuilder(context);
        toast.textView.setText(msg);
        toast.setMessage(null);
        toast.show();
    }
}
