/*
 * Shows the signed-in user's header card with avatar, name and code, and routes taps to the
 * profile and settings pages. initView wires the click handlers, observes the view model's
 * userInfo LiveData and starts a load. loadUserInfo shows a loading indicator; a success reaches
 * the LiveData observer, which hides it and renders the bean, while a failure goes to an
 * ErrorListener that hides it and toasts the message. Each visibility change reports to
 * StatService, and becoming visible reloads.
 */
package mine.userinfo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.baidu.mobstat.StatService;
import com.syverio.common.widgets.CircularImageView;
import com.belnovia.housekeeper.R;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

import app.lib.common.base.ui.BaseFragment;
import app.image.loader.ImageRequest;
import app.ui.binding.HeaderCardBinding;
import app.viewmodel.BaseViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import common.util.FileUtils;
import app.mine.userinfo.UserInfoSubscriber;
import app.mine.userinfo.UserInfoViewModel;

/**
 * The base class is used raw, so every binding access below casts to HeaderCardBinding, the type
 * that createBinding returns.
 */
public class UserInfoFragment extends BaseFragment {

    public UserInfoViewModel viewModel;
    /**
     * Set by the LiveData observer and read when the header is tapped, so the profile page gets
     * null if no load has succeeded yet.
     */
    public UserInfoBean userInfo;

    @Override
    public void onVisibilityChanged(boolean isResume) {
        if (isResume) {
            StatService.onPageStart(context, getString(R.string.titleTab_mine));
        } else {
            StatService.onPageEnd(context, getString(R.string.titleTab_mine));
        }
    }

    @Override
    public void initView(View contentView) {
        //跳转至个人信息页面
        ((HeaderCardBinding) binding).mineHeader.setOnClickListener(v -> ARouter.getInstance().build("/view/userInfo")
                .withParcelable("key_user_info_bean", userInfo)
                .navigation());
        //跳转至设置页
        ((HeaderCardBinding) binding).actionLayout.setOnClickListener(v -> ARouter.getInstance().build("/view/setting").navigation());
        (viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class)).userInfo.observe(this, entity -> {
            // The loading indicator shown in loadUserInfo is hidden here on success, and in the
            // failure listener otherwise.
            hideCommonLoading();
            userInfo = entity;
            showUserInfo(userInfo);
        });
        loadUserInfo();
    }

    //绑定布局，缺少必需的控件时抛出异常
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Same pattern as the message center binding: missingId is advanced before each lookup, so
        // a null result leaves it naming the view that was not found.
        View view = inflater.inflate(2131492963, group, false);
        int missingId = 2131296532;
        AppCompatImageView arrowImage = view.findViewById(2131296532);
        if (arrowImage != null) {
            missingId = 2131296536;
            CircularImageView avatarImage = view.findViewById(2131296536);
            if (avatarImage != null) {
                missingId = 2131296572;
                LinearLayout infoLayout = view.findViewById(2131296572);
                if (infoLayout != null) {
                    missingId = 2131296695;
                    RelativeLayout actionLayout = view.findViewById(2131296695);
                    if (actionLayout != null) {
                        missingId = 2131296936;
                        AppCompatTextView mineCode = view.findViewById(2131296936);
                        if (mineCode != null) {
                            missingId = 2131296937;
                            AppCompatTextView mineUserName = view.findViewById(2131296937);
                            if (mineUserName != null) {
                                missingId = 2131296960;
                                View topDivider = view.findViewById(2131296960);
                                if (topDivider != null) {
                                    missingId = 2131296961;
                                    View mineHeader = view.findViewById(2131296961);
                                    if (mineHeader != null) {
                                        return new HeaderCardBinding((ConstraintLayout) view, arrowImage, avatarImage,
                                                infoLayout, actionLayout, mineCode, mineUserName, topDivider,
                                                mineHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the exception names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadUserInfo() {
        // Every load, including each reload on visibility, shows the indicator, and one of the two
        // callbacks hides it again.
        showCommonLoading();
        BaseViewModel.ErrorListener failureListener = (throwable, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
        };
        // Successful data is delivered through UserInfoSubscriber to the view model and then to
        // the observer registered in initView.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.userApi.fetchUserInfo())).as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new UserInfoSubscriber(viewModel, failureListener));
    }

    public final void showUserInfo(UserInfoBean entity) {
        if (entity != null) {
            //load头像
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder();
            // The avatar is loaded into the bound image view from the bean's URL, with a
            // placeholder set before build.
            imageRequestBuilder.target = ((HeaderCardBinding) binding).avatarImage;
            imageRequestBuilder.url = entity.getHeadImgUrl();
            imageRequestBuilder.placeholder = 2131230820;
            ImageRequest imageRequest = imageRequestBuilder.build();
            imageRequest.load();

            //用户昵称
            ((HeaderCardBinding) binding).mineUserName.setText(entity.getEmpUserName());

            //工号
            ((HeaderCardBinding) binding).mineCode.setText(getString(R.string.picker_mine_username, entity.getEmpCode()));
        }
    }

    @Override
    public void refreshOnVisible(final boolean isVisible) {
        // Unlike the message center fragment, this reload has no null check on viewModel, so it
        // depends on initView having run first.
        if (isVisible) {
            loadUserInfo();
        }
    }
}
