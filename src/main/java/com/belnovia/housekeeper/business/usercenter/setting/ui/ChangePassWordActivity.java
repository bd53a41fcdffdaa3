/*
 * Lets the user change their password. createBinding builds the form binding, and initViews wires
 * it up: editText2 takes the current password and editText1 the new one, icon2 and icon1 clear
 * them, icon3 toggles both between shown and masked, and the submit button calls
 * submitPasswordChange. Clear-icon visibility is driven by focus listeners and by
 * PasswordTextWatcher, which shares two suppress flags with the icon3 handler.
 * submitPasswordChange validates both fields, encrypts them and sends them through the view
 * model's accountApi; a passwordResult emission then calls onPasswordChanged, which logs out and
 * closes the screen.
 */
package com.belnovia.housekeeper.business.usercenter.setting.ui;

import common.util.FileUtils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.IconFontTextView;
import com.syverio.common.widgets.superbutton.RelativeLayoutShape;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.belnovia.housekeeper.business.usercenter.setting.api.ChangePasswordForm;

import app.user.store.UserManager;
import app.account.viewmodel.AccountViewModel;
import app.account.viewmodel.PasswordObserver;
import app.ui.binding.ConstraintFormBinding;
import app.viewmodel.BaseViewModel;

/**
 * 描述: 修改密码
 */
@Route(path = "/view/changePassword")
public class ChangePassWordActivity extends BaseActivity {
    /**
     * Created in initViews. submitPasswordChange reads its accountApi and the observer reads
     * passwordResult, so neither may run before initViews.
     */
    public AccountViewModel viewModel;

    /**
     * 密码是否可见
     */
    public boolean passwordVisible = false;

    // 切换可见性时，跳过未聚焦输入框的下一次文本变化
    public boolean suppressOldPasswordChange = false;

    /**
     * Same rule as suppressOldPasswordChange, but for editText1. Each flag stays set until that field's
     * next afterTextChanged consumes it.
     */
    public boolean suppressNewPasswordChange = false;

    @Override
    public int getTitleResId() {
        return 2131689773;
    }

    /**
     * Inflates the form layout and looks up its thirteen child views in a fixed order, returning a
     * ConstraintFormBinding only when every one of them exists.
     */
    @Override
    public ViewBinding createBinding() {
        View view = LayoutInflater.from(this).inflate(2131492901, null, false);
        // id always holds the ID of the lookup in progress. When a lookup returns null, the
        // nesting falls through to the throw with that view's ID; if the third lookup fails, for
        // example, the message names the third view.
        int id = 2131296361;
        SuperButton submitButton = (SuperButton) view.findViewById(2131296361);
        if (submitButton != null) {
            id = 2131296458;
            AppCompatEditText editText1 = (AppCompatEditText) view.findViewById(2131296458);
            if (editText1 != null) {
                id = 2131296459;
                AppCompatEditText editText2 = (AppCompatEditText) view.findViewById(2131296459);
                if (editText2 != null) {
                    id = 2131296699;
                    RelativeLayoutShape shape1 = (RelativeLayoutShape) view.findViewById(2131296699);
                    if (shape1 != null) {
                        id = 2131296700;
                        RelativeLayoutShape shape2 = (RelativeLayoutShape) view.findViewById(2131296700);
                        if (shape2 != null) {
                            id = 2131296875;
                            AppCompatTextView textView1 = (AppCompatTextView) view.findViewById(2131296875);
                            if (textView1 != null) {
                                id = 2131296876;
                                AppCompatTextView textView2 = (AppCompatTextView) view.findViewById(2131296876);
                                if (textView2 != null) {
                                    id = 2131296877;
                                    AppCompatTextView textView3 = (AppCompatTextView) view.findViewById(2131296877);
                                    if (textView3 != null) {
                                        id = 2131296901;
                                        IconFontTextView icon1 = (IconFontTextView) view.findViewById(2131296901);
                                        if (icon1 != null) {
                                            id = 2131296902;
                                            IconFontTextView icon2 = (IconFontTextView) view.findViewById(2131296902);
                                            if (icon2 != null) {
                                                id = 2131296912;
                                                AppCompatTextView textView4 = (AppCompatTextView) view.findViewById(2131296912);
                                                if (textView4 != null) {
                                                    id = 2131296914;
                                                    AppCompatTextView textView5 = (AppCompatTextView) view.findViewById(2131296914);
                                                    if (textView5 != null) {
                                                        id = 2131296920;
                                                        IconFontTextView icon3 = (IconFontTextView) view.findViewById(2131296920);
                                                        if (icon3 != null) {
                                                            // The root view must be a ConstraintLayout, or this
                                                            // cast throws ClassCastException.
                                                            return new ConstraintFormBinding((ConstraintLayout) view, submitButton,
                                                                    editText1, editText2, shape1, shape2, textView1, textView2,
                                                                    textView3, icon1, icon2, textView4, textView5, icon3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // ViewModelProvider scopes the view model to this activity, so it survives configuration
        // changes and is shared with anything else that asks this activity for AccountViewModel.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Applies the starting masked state (passwordVisible is false) before the text watchers
        // are added, so any text change this causes does not reach them.
        updatePasswordVisibility(passwordVisible);

        ((ConstraintFormBinding) binding).editText2.addTextChangedListener(new PasswordTextWatcher(1, (ConstraintFormBinding) binding));
        ((ConstraintFormBinding) binding).editText1.addTextChangedListener(new PasswordTextWatcher(2, (ConstraintFormBinding) binding));
        ((ConstraintFormBinding) binding).icon2.setOnClickListener(v -> ((ConstraintFormBinding) binding).editText2.setText(""));
        ((ConstraintFormBinding) binding).icon1.setOnClickListener(v -> ((ConstraintFormBinding) binding).editText1.setText(""));
        ((ConstraintFormBinding) binding).icon3.setOnClickListener(v -> {
            // The flags are set before the toggle, so they are already in place while
            // updatePasswordVisibility changes both fields. The focused field gets no flag, so its
            // next text change still updates its clear icon.
            if (!((ConstraintFormBinding) binding).editText2.isFocused()) {
                suppressOldPasswordChange = true;
            }
            if (!((ConstraintFormBinding) binding).editText1.isFocused()) {
                suppressNewPasswordChange = true;
            }
            // Flips passwordVisible and applies the new state, so each tap alternates between
            // shown and masked.
            if (passwordVisible) {
                passwordVisible = false;
                updatePasswordVisibility(false);
            } else {
                passwordVisible = true;
                updatePasswordVisibility(true);
            }
        });

        ((ConstraintFormBinding) binding).submitButton.setOnClickListener(v -> submitPasswordChange());

        ((ConstraintFormBinding) binding).editText2.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus, the trimmed text decides the clear icon: "  " counts as empty here and
            // hides icon2, while afterTextChanged tests the untrimmed text and shows it.
            String oldPassword = ((ConstraintFormBinding) binding).editText2.getText().toString().trim();

            // icon2 is shown only while editText2 has focus and holds text; losing focus always
            // hides it.
            if (hasFocus) {
                if (TextUtils.isEmpty(oldPassword)) {
                    ((ConstraintFormBinding) binding).icon2.setVisibility(View.GONE);
                } else {
                    ((ConstraintFormBinding) binding).icon2.setVisibility(View.VISIBLE);
                }
            } else {
                ((ConstraintFormBinding) binding).icon2.setVisibility(View.GONE);
            }
        });

        ((ConstraintFormBinding) binding).editText1.setOnFocusChangeListener((v, hasFocus) -> {
            // The same focus rule applies to editText1 and icon1.
            String newPassword = ((ConstraintFormBinding) binding).editText1.getText().toString().trim();
            if (hasFocus) {
                if (TextUtils.isEmpty(newPassword)) {
                    ((ConstraintFormBinding) binding).icon1.setVisibility(View.GONE);
                } else {
                    ((ConstraintFormBinding) binding).icon1.setVisibility(View.VISIBLE);
                }
            } else {
                ((ConstraintFormBinding) binding).icon1.setVisibility(View.GONE);
            }
        });

        // Each emission of passwordResult ends the loading shown by submitPasswordChange and goes
        // on to onPasswordChanged; the emitted value itself is not read.
        viewModel.passwordResult.observe(this, baseBean -> {
            hideCommonLoading();
            onPasswordChanged();
        });
    }

    /**
     * 文本监听类
     */
    public class PasswordTextWatcher implements TextWatcher {
        /**
         * 1 selects editText2 and icon2, and 2 selects editText1 and icon1; any other value makes
         * afterTextChanged do nothing.
         */
        public int type;

        /**
         * Holds the same binding the activity uses, passed in by initViews.
         */
        public ConstraintFormBinding binding;

        public PasswordTextWatcher(int type, ConstraintFormBinding binding) {
            this.type = type;
            this.binding = binding;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Reads the finished text, first consuming a pending suppress flag for its field. It then
         * shows the clear icon when the text is non-empty and hides it when empty.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String etText = s.toString();
            switch (type) {
                case 1:
                    // A set flag swallows exactly this one change and is cleared, so the icon
                    // keeps its previous visibility and the next change is handled normally.
                    if (suppressOldPasswordChange) {
                        suppressOldPasswordChange = false;
                        return;
                    }
                    if (TextUtils.isEmpty(etText)) {
                        binding.icon2.setVisibility(View.GONE);
                    } else {
                        binding.icon2.setVisibility(View.VISIBLE);
                    }
                    break;

                case 2:
                    if (suppressNewPasswordChange) {
                        suppressNewPasswordChange = false;
                        return;
                    }
                    if (TextUtils.isEmpty(etText)) {
                        binding.icon1.setVisibility(View.GONE);
                    } else {
                        binding.icon1.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 修改密码
     */
    public final void submitPasswordChange() {
        // Both fields are trimmed before the checks and the encryption, so "  abc123  " is sent as
        // abc123.
        String oldPassword = ((ConstraintFormBinding) binding).editText2.getText().toString().trim();
        String newPassword = ((ConstraintFormBinding) binding).editText1.getText().toString().trim();
        // The checks run in order: empty current password, empty new password, then new-password
        // length. Each failure shows one message and stops before any request is made.
        if (TextUtils.isEmpty(oldPassword)) {
            showMessage(getString(2131689527));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showMessage(getString(2131689526));
            return;
        }
        // The length must be 6 to 20 inclusive after trimming: 5 characters fail, 6 and 20 pass,
        // and 21 fail.
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            showMessage(getString(2131689525));
            return;
        }
        ChangePasswordForm changePasswordForm = new ChangePasswordForm();
        // The hash and salt of the login (LoginActivity.submitLogin), so the new password works for
        // the next login and the old one matches the stored hash.
        changePasswordForm.setPassword(FileUtils.encrypt(oldPassword + "YOUR_PASSWORD_SALT"));
        changePasswordForm.setNewPassword(FileUtils.encrypt(newPassword + "YOUR_PASSWORD_SALT"));
        // The loading shown here is hidden by errorListener on the error path, and otherwise by
        // the passwordResult observer in initViews.
        showCommonLoading();
        // Only msg is shown, as it arrives; error and errorCode are not used here.
        BaseViewModel.ErrorListener errorListener = (error, errorCode, msg) -> {
            hideCommonLoading();
            showMessage(msg);
        };
        // The changePassword call passes through FileUtils.subscribeOnIo, observeOnMain and
        // bindLifecycle before a PasswordObserver, built from the view model and errorListener,
        // subscribes to it.
        FileUtils.observeOnMain(FileUtils.subscribeOnIo(viewModel.accountApi.changePassword(changePasswordForm))).as(FileUtils.bindLifecycle(viewModel))
                .subscribe(new PasswordObserver(viewModel, errorListener));
    }

    /**
     * Shows the dialog, then logs out through UserManager and finishes this activity, in that
     * order.
     */
    public final void onPasswordChanged() {
        showDialog(getString(2131689531), getString(2131689601));
        UserManager.getInstance().logout(this);
        finish();
    }

    /**
     * setSelection with a single index collapses any selection to a caret at that index.
     */
    public final void moveCursorToEnd(AppCompatEditText editText) {
        // The whole length, spaces included: "abc  " puts the cursor at 5.
        String pwd = editText.getText().toString();
        int pwdLen = pwd.length();
        editText.setSelection(pwdLen);
    }

    /**
     * 密码可见时处理
     */
    public final void updatePasswordVisibility(boolean visible) {
        // The visible state uses plain TYPE_CLASS_TEXT, and the masked state adds
        // TYPE_TEXT_VARIATION_PASSWORD to the same class. The toggle icon's text and color follow
        // the state, and both fields always get the same input type.
        if (visible) {
            ((ConstraintFormBinding) binding).icon3.setText(getString(2131689602));
            ((ConstraintFormBinding) binding).icon3.setTextColor(ContextCompat.getColor(this, 2131099719));
            ((ConstraintFormBinding) binding).editText2.setInputType(InputType.TYPE_CLASS_TEXT);
            ((ConstraintFormBinding) binding).editText1.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            ((ConstraintFormBinding) binding).icon3.setText(getString(2131689601));
            ((ConstraintFormBinding) binding).icon3.setTextColor(ContextCompat.getColor(this, 2131099709));
            ((ConstraintFormBinding) binding).editText2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ((ConstraintFormBinding) binding).editText1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Both cursors move to the end after the input type changes, so typing continues after the
        // last character in either field.
        moveCursorToEnd(((ConstraintFormBinding) binding).editText2);
        moveCursorToEnd(((ConstraintFormBinding) binding).editText1);
    }
}
