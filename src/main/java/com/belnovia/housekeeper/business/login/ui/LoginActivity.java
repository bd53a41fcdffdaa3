/*
 * Runs the login screen: a username and password form, an agreement line with tappable links, and
 * a privacy dialog shown until it has been accepted. Submitting checks the trimmed fields, builds
 * a LoginForm and sends it through viewModel.loginApi on an IO thread, with results observed on
 * the main thread by a LoginRequestCallback. Values posted to viewModel.loginResult reach
 * onLoginSuccess, which stores the token and user info, registers a push alias, notifies user
 * listeners and opens the main route. The codeLogin flag decides whether the submit button logs
 * in, and switchLoginMode flips it. Every method casts binding to the NestedFormBinding built by
 * createBinding.
 */
package com.belnovia.housekeeper.business.login.ui;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.user.bean.UserInfo;
import com.syverio.common.widgets.IconFontTextView;
import com.syverio.common.widgets.spannabletextview.SpannableTextView;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.syverio.pushlib.PushManager;
import com.belnovia.housekeeper.business.login.api.LoginForm;
import com.belnovia.housekeeper.business.login.model.LoginBean;

import app.link.LinkConfig;
import app.login.ui.LoginCancelListener;
import app.login.ui.LoginLinkListener;
import app.login.ui.PrivacyDialog;
import app.login.viewmodel.LoginRequestCallback;
import app.login.viewmodel.LoginViewModel;
import app.net.AuthConstants;
import app.prefs.PrefsHelper;
import app.titlebar.TitleBarFactory;
import app.ui.binding.NestedFormBinding;
import app.viewmodel.BaseViewModel;
import app.user.listener.UserListener;
import app.user.store.UserManager;
import common.util.FileUtils;
import app.web.AgreementUrls;

/**
 * 登录页面
 */
@Route(path = "/view/login")
public class LoginActivity extends BaseActivity {
    /**
     * Set in initViews through ViewModelProvider, so it stays null until then and is shared by
     * submitLogin and the loginResult observer.
     */
    public LoginViewModel viewModel;
    /**
     * Starts false, so step 5 of initViews applies the masked password input type.
     */
    public boolean passwordVisible;
    /**
     * Created lazily the first time the dialog is needed and reused after that.
     */
    public PrivacyDialog secretDialog;
    //TRUE : 验证码登录 ; FALSE : 账号密码登录
    public boolean codeLogin = true;

    @Override
    public void initViews() {
        //设置全屏显示
        FileUtils.hideStatusBar(this);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        //1-设置登录输入框，禁止输入框中输入空格
        ((NestedFormBinding) binding).input1.setFilters(new InputFilter[]{new WhitespaceInputFilter()});
        //2-登录事件
        ((NestedFormBinding) binding).submitButton.setOnClickListener(v -> {
            // In code mode the button only shows a message; submitLogin runs only in password
            // mode. Because step 8 calls switchLoginMode(true), codeLogin goes from its initial
            // true to false, so the screen opens in password mode.
            if (codeLogin) {
                showMessage(getString(2131689630));
                return;
            }
            submitLogin();
        });
        //3-切换密码可视化事件
        ((NestedFormBinding) binding).imageView.setOnClickListener(v -> {
            // The flag is flipped first and then applied; moveCursorToEnd runs after the input
            // type change so the cursor finishes at the end of the password.
            passwordVisible = !passwordVisible;
            setPasswordVisible(passwordVisible);
            moveCursorToEnd();
        });
        //4-切换登录模式事件
        ((NestedFormBinding) binding).iconButton.setOnClickListener(v -> switchLoginMode(codeLogin));
        //5-切换密码可视化默认设置
        setPasswordVisible(passwordVisible);
        //6-添加监听事件，监听登录结果
        viewModel.loginResult.observe(this, loginBean -> {
            // Hides the loading indicator shown by submitLogin before the result is handled;
            // failures hide it in the errorListener instead.
            hideCommonLoading();
            onLoginSuccess(loginBean);
        });
        //7-(登录/注册)协议添加点击和高亮效果
        //设置登录/注册协议的高亮显示 - 登录/注册
        // All four links go onto the same spannableText in this order, and applyLinks is called
        // once after the last one is added.
        LinkConfig.Builder andBuilder = new LinkConfig.Builder(getResources().getString(2131689624));
        // ARGB with alpha ff, so an opaque dark gray; the same color is used for all four parts of
        // the line.
        andBuilder.textColor = 0xff333333;
        ((NestedFormBinding) binding).spannableText.linkConfigs.add(new LinkConfig(andBuilder));
        //设置登录/注册协议的高亮显示并设置点击效果 - 用户协议
        LinkConfig.Builder agreementBuilder = new LinkConfig.Builder(getResources().getString(2131689631));
        agreementBuilder.textColor = 0xff333333;
        // Only the agreement and policy parts get an underline and a click listener; the two
        // joining words are colored but not clickable.
        agreementBuilder.underline = true;
        agreementBuilder.clickListener = (view, linkConfig) -> FileUtils.openWebPage(this, AgreementUrls.userAgreement);
        ((NestedFormBinding) binding).spannableText.linkConfigs.add(new LinkConfig(agreementBuilder));
        //设置登录/注册协议的高亮显示 - 与
        LinkConfig.Builder withBuilder = new LinkConfig.Builder(getResources().getString(2131689623));
        withBuilder.textColor = 0xff333333;
        ((NestedFormBinding) binding).spannableText.linkConfigs.add(new LinkConfig(withBuilder));
        //设置登录/注册协议的高亮显示并设置点击效果 - 隐私政策
        LinkConfig.Builder policyBuilder = new LinkConfig.Builder(getResources().getString(2131689622));
        policyBuilder.textColor = 0xff333333;
        policyBuilder.underline = true;
        policyBuilder.clickListener = (view, linkConfig) -> FileUtils.openWebPage(this, AgreementUrls.privacyPolicy);
        ((NestedFormBinding) binding).spannableText.linkConfigs.add(new LinkConfig(policyBuilder));
        ((NestedFormBinding) binding).spannableText.applyLinks();
        //8-设置登录模式的基本属性
        switchLoginMode(codeLogin);
        //9-初始化启动弹窗
        if (!PrefsHelper.getInstance(this).getBoolean("app_user_secret_agreement", false)) {
            // The dialog appears only while the "app_user_secret_agreement" preference is false,
            // and its callback and link listener are attached only when the instance is first
            // created.
            if (secretDialog == null) {
                secretDialog = new PrivacyDialog();
                secretDialog.callback = new LoginCancelListener(this);
                secretDialog.linkListener = new LoginLinkListener(this);
            }
            secretDialog.show(getSupportFragmentManager(), "secret_agreement_dialog");
        }

    }

    @Override
    public ViewBinding createBinding() {
        // Each required child is looked up in turn; missingId always holds the ID being searched
        // for, so the exception names the first view that is absent. For example, if submitButton
        // and input1 exist but input2 does not, missingId still holds input2's ID when the nested
        // checks fall through.
        View rootView = LayoutInflater.from(this).inflate(2131492905, null, false);
        int missingId = 2131296364;
        SuperButton submitButton = (SuperButton) rootView.findViewById(2131296364);
        if (submitButton != null) {
            missingId = 2131296457;
            AppCompatEditText input1 = (AppCompatEditText) rootView.findViewById(2131296457);
            if (input1 != null) {
                missingId = 2131296460;
                AppCompatEditText input2 = (AppCompatEditText) rootView.findViewById(2131296460);
                if (input2 != null) {
                    missingId = 2131296533;
                    AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(2131296533);
                    if (imageView != null) {
                        missingId = 2131296906;
                        SpannableTextView spannableText = (SpannableTextView) rootView.findViewById(2131296906);
                        if (spannableText != null) {
                            missingId = 2131296918;
                            IconFontTextView iconButton = (IconFontTextView) rootView.findViewById(2131296918);
                            if (iconButton != null) {
                                // Reached only when all six views are found; the root is cast to
                                // NestedScrollView.
                                return new NestedFormBinding((NestedScrollView) rootView, submitButton, input1, input2, imageView, spannableText, iconButton);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleResId() {
        return 2131689776;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {
        return null;
    }

    public final void submitLogin() {
        // Both fields are trimmed, so input made only of spaces counts as empty and gets the
        // matching message.
        String username = ((NestedFormBinding) binding).input1.getText().toString().trim();
        String password = ((NestedFormBinding) binding).input2.getText().toString().trim();

        int messageResId;

        // Username is checked before password, so when both are empty only the username message is
        // shown.
        if (TextUtils.isEmpty(username)) {
            messageResId = 2131689619;
        } else if (TextUtils.isEmpty(password)) {
            messageResId = 2131689620;
        } else {
            LoginForm form = new LoginForm();
            form.setUsername(username);
            // A fixed suffix is appended to the trimmed password before FileUtils.encrypt, and
            // only the encrypted result goes into the form.
            form.setPassword(FileUtils.encrypt(password + "YOUR_PASSWORD_SALT"));

            // This loading indicator is hidden by errorListener on failure or by the loginResult
            // observer on success.
            showCommonLoading();
            BaseViewModel.ErrorListener errorListener = (throwable, code, msg) -> {
                hideCommonLoading();
                showMessage(msg);
            };
            // The request is subscribed on an IO thread, observed on the main thread, and tied to
            // viewModel through FileUtils.bindLifecycle.
            FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.loginApi.login(form)))
                    .as(FileUtils.bindLifecycle(viewModel))
                    .subscribe(new LoginRequestCallback(viewModel, errorListener));
            // Returning here skips the final showMessage, which only runs when validation fails.
            return;
        }

        showMessage(getString(messageResId));
    }

    /**
     * 登录成功的回调
     *
     * @param result 登陆票据
     */
    public final void onLoginSuccess(LoginBean result) {
        String token = result.getToken();
        String userId = result.getUserId();
        // A null or empty token shows an error and stops: nothing is cached and the screen stays
        // open. userId is not checked here.
        if (TextUtils.isEmpty(token)) {
            showMessage(getString(2131689618));
            return;
        }
        //1-缓存通行证
        AuthConstants.token = token;
        // Saved under the key LaunchActivity reads at startup, so later launches restore this
        // token.
        PrefsHelper.getInstance(this).putString("handsome_user_token", token);
        //2-拼装用户信息
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        //3-更新并缓存用户信息
        UserManager userManager = UserManager.getInstance();
        // A push alias is registered only for a non-empty user id; the "" + concatenation turns
        // the id into a string.
        if (!TextUtils.isEmpty(userInfo.getUserId())) {
            PushManager.addAlias(this, "" + userInfo.getUserId());
        }
        // The user is stored before listeners run, so any listener that reads userManager.user
        // sees the new value.
        userManager.user = userInfo;
        for (UserListener listener : userManager.listeners) {
            listener.onUserChanged(userInfo);
        }
        String userJson = FileUtils.toJson(userInfo);
        // A failure while saving the user JSON is only printed; navigation to the main route still
        // happens.
        try {
            PrefsHelper.getInstance(this).putString("handsome_user_info", userJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //4-跳转到首页
        ARouter.getInstance().build("/view/main").navigation();
        // Finishing removes the login screen from the back stack after the main route is opened.
        finish();
    }

    /**
     * 过滤单独输入的空格和换行
     */
    public static class WhitespaceInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion that is exactly one space or one newline is replaced by "", which
            // drops it. Returning null keeps the input as typed, so pasting "a b" passes
            // unchanged.
            if (" ".equals(source.toString()) || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    }

    /**
     * 是将光标移动到密码输入框的最后位置
     */
    public final void moveCursorToEnd() {
        // The whole length, spaces included, so for "abc  " the cursor goes to 5.
        String text = ((NestedFormBinding) binding).input2.getText().toString();
        ((NestedFormBinding) binding).input2.setSelection(text.length());
    }

    /**
     * 切换登录模式
     */
    public final void switchLoginMode(boolean isCode) {
        // Sets codeLogin to the opposite of isCode and updates the icon's label and color to
        // match. Passing the current codeLogin therefore toggles the mode.
        if (isCode) {
            codeLogin = false;
            ((NestedFormBinding) binding).iconButton.setText(getString(2131689602));
            ((NestedFormBinding) binding).iconButton.setTextColor(ContextCompat.getColor(this, 2131099719));
        } else {
            codeLogin = true;
            ((NestedFormBinding) binding).iconButton.setText(getString(2131689607));
            ((NestedFormBinding) binding).iconButton.setTextColor(ContextCompat.getColor(this, 2131099706));
        }
    }

    public final void setPasswordVisible(boolean visible) {
        // TYPE_CLASS_TEXT alone shows plain text, and adding TYPE_TEXT_VARIATION_PASSWORD masks
        // it; the icon's background drawable switches to match.
        if (visible) {
            //明文显示
            ((NestedFormBinding) binding).imageView.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131230822));
            ((NestedFormBinding) binding).input2.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            //密文显示
            ((NestedFormBinding) binding).imageView.setBackgroundDrawable(ContextCompat.getDrawable(this, 2131230823));
            ((NestedFormBinding) binding).input2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
