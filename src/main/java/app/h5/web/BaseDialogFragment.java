/*
 * Base DialogFragment that places a subclass's content inside a shared wrapper layout with a
 * loading view, and swaps that content for a no-network child fragment while the network is
 * unavailable. onCreateView inflates the wrapper and takes the content from exViewBinding() if it
 * returns a binding, or else inflates exInitDialogFragmentLayout(). refreshInitView then either
 * shows the no-network page or calls exInitFragmentDialog with the content. Retrying from that
 * page repeats the check. Window size and gravity come from the overridable width, height and
 * gravity hooks.
 */
package app.h5.web;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.belnovia.housekeeper.R;
import com.syverio.common.widgets.loading.CommonLoading;

import app.h5.nonetwork.NetworkUtils;
import app.h5.nonetwork.NoNetworkFragment;
import app.ui.widget.ToastBuilder;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

  public CommonLoading mCommonLoading;
  public View mContentView;
  public ToastBuilder mCommonToast;
  public NoNetworkFragment mNoNetWorkFragment;

  public T viewBinding;

  /**
   * 重写方法 控制子类中视图
   * @return int value R.layout.fragmentLayout
   */
  public abstract int exInitDialogFragmentLayout();

  public abstract void exInitFragmentDialog(View view);

  public abstract int exInitFragmentDialogGravity();

  /**
   * Retry reruns the network check and then calls refreshNoNetWork, even if the check found the
   * network still down and showed the page again.
   */
  private NoNetworkFragment.RetryListener getNoNetWorkCallback() {
    return new NoNetworkFragment.RetryListener() {
      @Override
      public void onRetry() {
        refreshInitView();
        refreshNoNetWork();
      }
    };
  }

  // 刷新无网
  public void refreshNoNetWork() {

  }

  /**
   * Returning true gives the content wrapper the common_dialog_bg background instead of none.
   */
  public boolean circularTop(){
    return false;
  }

  /**
   * fragment网络协同
   */
  private void refreshInitView() {
    // When offline, the content is hidden and exInitFragmentDialog is not called; it runs only
    // once a later retry finds the network available.
    if (!NetworkUtils.isNetworkAvailable(getActivity())){
      showNoNetwork(getNoNetWorkCallback());
      return;
    }
    if (mContentView != null) {
      mContentView.setVisibility(View.VISIBLE);
    }
    if (mNoNetWorkFragment != null) {
      FragmentManager fragmentManager = getChildFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The page is hidden only if it was added or still has a manager, so a fragment that was
      // never attached is left alone.
      if (mNoNetWorkFragment.isAdded() || mNoNetWorkFragment.getFragmentManager() != null) {
        transaction.hide(mNoNetWorkFragment);
        transaction.commitAllowingStateLoss();
      }
    }
    // This first runs during onCreateView, before onViewCreated, when the network is available;
    // otherwise it runs on the first successful retry.
    exInitFragmentDialog(mContentView); //初始化DialogFragment
  }

  /**
   * The default null makes initDefaultView inflate the layout id; when a binding is returned, the
   * one kept in viewBinding comes from a second call.
   */
  public T exViewBinding(){
      return null;
  }

  // 默认 WRAP_CONTENT
  public int dialogFragmentHeight() {
    return -2;
  }

  // 默认 MATCH_PARENT
  public int dialogFragmentWidth() {
    return -1;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // requestFeature must come before the dialog's content view is set, which DialogFragment does
    // inside super.onActivityCreated; called afterwards, it throws.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    super.onActivityCreated(savedInstanceState);
    // A transparent window background removes the default dialog frame, so only the wrapper's own
    // background, such as the rounded one from circularTop, shows.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    int w = dialogFragmentWidth();
    int h = dialogFragmentHeight();
    getDialog().getWindow().setLayout(w, h);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.common_fragment_base_layout, null);
    initDefaultView(contentView);
    return contentView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();

    // Gravity is set only here; width and height are also applied here and again by setLayout in
    // onActivityCreated, which runs later.
    final int gravity = exInitFragmentDialogGravity();
    int w = dialogFragmentWidth();
    int h = dialogFragmentHeight();

    params.gravity = gravity;
    params.width = w;
    params.height = h;
    window.setAttributes(params);
  }

  private void initDefaultView(View contentView) {
    mCommonLoading = (CommonLoading)contentView.findViewById(R.id.cl_common_fragment_loading);
    FrameLayout mContentViewWrap =
        (FrameLayout)contentView.findViewById(R.id.fl_common_fragment_content_wrapper);
    if(exViewBinding()==null){
      mContentView =  LayoutInflater.from(getActivity()).inflate(exInitDialogFragmentLayout(),null);
    }else {
      viewBinding= exViewBinding();
      mContentView =  viewBinding.getRoot();
    }
    if(circularTop()){
      mContentViewWrap.setBackgroundResource(R.drawable.common_dialog_bg);
    }
    // The no-network fragment is later added into this same container id, on top of the content
    // view.
    mContentViewWrap.addView(mContentView);
    refreshInitView();
  }

  public void showCommonToast(String msg) {
    // A null or empty message shows nothing; the two-argument overload has no such check and shows
    // whatever it is given.
    if (TextUtils.isEmpty(msg)) {
      return;
    }
    showCommonToast(msg, null);
  }

  public void showCommonToast(String title, String msgContent) {
    // Each call builds a new ToastBuilder and replaces the reference to the previous one.
    mCommonToast = new ToastBuilder(getActivity());
    mCommonToast.textView.setText(title);
    mCommonToast.setMessage(msgContent);
    mCommonToast.show();
  }

  public void showCommonLoading() {
    // Only GONE is switched to VISIBLE, and in hideCommonLoading only VISIBLE to GONE; an
    // INVISIBLE loading view is left as it is.
    if (mCommonLoading != null && mCommonLoading.getVisibility() == View.GONE) {
      mCommonLoading.setVisibility(View.VISIBLE);
    }
  }

  public void hideCommonLoading() {
    if (mCommonLoading != null && mCommonLoading.getVisibility() == View.VISIBLE) {
      mCommonLoading.setVisibility(View.GONE);
    }
  }

  // 先移除自身再显示
  @Override
  public void show(FragmentManager manager, String tag) {
    // This instance is removed in its own transaction before super.show adds it again, so an
    // instance already in the manager is not added twice. An IllegalStateException, which commit
    // throws once the manager's state is saved, is caught and the dialog is then not shown.
    try {
      FragmentTransaction ft = manager.beginTransaction();
      ft.remove(this);
      ft.commit();
      super.show(manager, tag);
    } catch (IllegalStateException e) {

    }

  }

  private void showNoNetwork(NoNetworkFragment.RetryListener callback) {
    if (mContentView != null) {
      mContentView.setVisibility(View.GONE);
    }
    FragmentManager fragmentManager = getChildFragmentManager();
    // 已添加的旧页面先移除再新建，未添加的直接复用
    if (mNoNetWorkFragment != null) {
      FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
      if (mNoNetWorkFragment.isAdded()) {
        removeTransaction.remove(mNoNetWorkFragment);
        removeTransaction.commitAllowingStateLoss();
        mNoNetWorkFragment = new NoNetworkFragment();
      }
    } else {
      mNoNetWorkFragment = new NoNetworkFragment();
    }
    // A reused instance has any earlier listener replaced by this callback.
    mNoNetWorkFragment.retryListener = callback;
    FragmentTransaction addTransaction = fragmentManager.beginTransaction();
    // A fragment that is neither added nor attached to a manager is added into the content
    // wrapper; otherwise it is shown.
    if (!mNoNetWorkFragment.isAdded() && mNoNetWorkFragment.getFragmentManager() == null) {
      // 添加到内容容器
      addTransaction.add(R.id.fl_common_fragment_content_wrapper, mNoNetWorkFragment);
    } else {
      addTransaction.show(mNoNetWorkFragment);
    }
    // commitAllowingStateLoss does not throw when the state is already saved, but the change can
    // be lost if the state is later restored.
    addTransaction.commitAllowingStateLoss();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing these references makes the null checks in showCommonLoading, hideCommonLoading and
    // refreshInitView skip their view work after the view is destroyed.
    if (mCommonLoading != null) {
      mCommonLoading = null;
    }
    if (mContentView != null) {
      mContentView = null;
    }
  }
}
