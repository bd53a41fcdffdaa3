/*
 * Lets the user pick which backend environment the app uses (dev, an st variant numbered by a text
 * field, or pre, with prd as the fallback) and edit the two base URLs stored for it. createBinding
 * inflates the layout and gathers its views into an EnvConfigBinding. initViews then wires three
 * selector buttons, three expandable sections and the label4 confirm action. State is shared
 * through the env field and PrefsHelper keys: startup reads sp_key_cur_env to restore the
 * selection and fill the matching inputs, and confirming writes the URLs and env back. Confirming
 * then clears caches and logs out, and every exit path ends in exitApp.
 */
package com.belnovia.housekeeper.common;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnovia.housekeeper.R;
import com.syverio.common.base.ui.BaseActivity;
import com.syverio.common.widgets.IconEditText;
import com.syverio.common.widgets.IconFontTextView;
import com.belnovia.housekeeper.widget.ActivityManager;

import app.user.store.UserManager;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import app.prefs.PrefsHelper;
import app.ui.binding.EnvConfigBinding;
import app.account.viewmodel.AccountViewModel;
import dialog.EnvConfigTextWatcher;
import app.util.AppUtils;

/**
 * 环境切换配置界面
 */
@Route(path = "/view/envConfig")
public class EnvConfigActivity extends BaseActivity {

    // 当前环境
    public String env;
    /**
     * Created in initViews; both its logoutResult observer and the logout callback lead to
     * exitApp.
     */
    public AccountViewModel viewModel;

    @Override
    public int getTitleResId() {
        // The same string resource also titles the bar built in createTitleView.
        return R.string.title_env_config;
    }

    @Override
    public View createTitleView(TitleBarFactory titleBarFactory) {

        // The factory's result is cast to NormalTitleBar, so the factory must return that type for
        // this argument or a ClassCastException follows.
        NormalTitleBar titleBar = (NormalTitleBar) titleBarFactory.create(513);
        String strTitle = getResources().getString(R.string.title_env_config);
        titleBar.title.setText(strTitle);
        // One lambda is both stored on the bar as leftClickListener and attached to its left icon.
        // When ActivityManager counts only this activity, finishing it would leave nothing open,
        // so the whole app exits instead.
        View.OnClickListener listener = titleBar.leftClickListener = v -> {
            if (ActivityManager.getInstance().getActivitysSize() == 1) {
                exitApp();
            } else {
                finish();
            }
        };
        titleBar.leftIcon.setOnClickListener(listener);
        return titleBar.view;
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated with a null parent and not attached, so the root's layout parameters are not
        // resolved against any container here.
        View view = LayoutInflater.from(this).inflate(2131492903, null, false);
        // 依次查找布局中的控件，缺失时用其 ID 报错
        int id;
        // Each lookup first stores its ID in id, then breaks out of this labeled block on a null
        // result. The block otherwise ends in a return, so the code after it runs only on such a
        // break, and id then names the first view that was missing.
        missing:
        {
            id = 2131296447;
            IconEditText devExtraInput = (IconEditText) view.findViewById(id);
            if (devExtraInput == null) break missing;
            id = 2131296448;
            IconEditText phoneInput = (IconEditText) view.findViewById(id);
            if (phoneInput == null) break missing;
            id = 2131296449;
            IconEditText emailInput = (IconEditText) view.findViewById(id);
            if (emailInput == null) break missing;
            id = 2131296450;
            IconEditText preExtraInput = (IconEditText) view.findViewById(id);
            if (preExtraInput == null) break missing;
            id = 2131296451;
            IconEditText cityInput = (IconEditText) view.findViewById(id);
            if (cityInput == null) break missing;
            id = 2131296452;
            IconEditText zipInput = (IconEditText) view.findViewById(id);
            if (zipInput == null) break missing;
            id = 2131296453;
            AppCompatEditText noteInput = (AppCompatEditText) view.findViewById(id);
            if (noteInput == null) break missing;
            id = 2131296454;
            IconEditText stExtraInput = (IconEditText) view.findViewById(id);
            if (stExtraInput == null) break missing;
            id = 2131296455;
            IconEditText stateInput = (IconEditText) view.findViewById(id);
            if (stateInput == null) break missing;
            id = 2131296456;
            IconEditText urlInput = (IconEditText) view.findViewById(id);
            if (urlInput == null) break missing;
            id = 2131296555;
            LinearLayout row1 = (LinearLayout) view.findViewById(id);
            if (row1 == null) break missing;
            id = 2131296556;
            LinearLayout row2 = (LinearLayout) view.findViewById(id);
            if (row2 == null) break missing;
            id = 2131296557;
            LinearLayout btnDev = (LinearLayout) view.findViewById(id);
            if (btnDev == null) break missing;
            id = 2131296558;
            LinearLayout row4 = (LinearLayout) view.findViewById(id);
            if (row4 == null) break missing;
            id = 2131296559;
            LinearLayout row5 = (LinearLayout) view.findViewById(id);
            if (row5 == null) break missing;
            id = 2131296560;
            LinearLayout btnZr = (LinearLayout) view.findViewById(id);
            if (btnZr == null) break missing;
            id = 2131296561;
            LinearLayout row7 = (LinearLayout) view.findViewById(id);
            if (row7 == null) break missing;
            id = 2131296562;
            LinearLayout row8 = (LinearLayout) view.findViewById(id);
            if (row8 == null) break missing;
            id = 2131296563;
            LinearLayout btnSit = (LinearLayout) view.findViewById(id);
            if (btnSit == null) break missing;
            id = 2131296679;
            AppCompatTextView header1Text = (AppCompatTextView) view.findViewById(id);
            if (header1Text == null) break missing;
            id = 2131296680;
            IconFontTextView icon1 = (IconFontTextView) view.findViewById(id);
            if (icon1 == null) break missing;
            id = 2131296681;
            IconFontTextView layout = (IconFontTextView) view.findViewById(id);
            if (layout == null) break missing;
            id = 2131296682;
            RelativeLayout header1 = (RelativeLayout) view.findViewById(id);
            if (header1 == null) break missing;
            id = 2131296683;
            AppCompatTextView header2Text = (AppCompatTextView) view.findViewById(id);
            if (header2Text == null) break missing;
            id = 2131296684;
            IconFontTextView icon3 = (IconFontTextView) view.findViewById(id);
            if (icon3 == null) break missing;
            id = 2131296685;
            IconFontTextView icon4 = (IconFontTextView) view.findViewById(id);
            if (icon4 == null) break missing;
            id = 2131296686;
            RelativeLayout header2 = (RelativeLayout) view.findViewById(id);
            if (header2 == null) break missing;
            id = 2131296687;
            AppCompatTextView header3Text = (AppCompatTextView) view.findViewById(id);
            if (header3Text == null) break missing;
            id = 2131296688;
            IconFontTextView icon5 = (IconFontTextView) view.findViewById(id);
            if (icon5 == null) break missing;
            id = 2131296689;
            IconFontTextView icon6 = (IconFontTextView) view.findViewById(id);
            if (icon6 == null) break missing;
            id = 2131296690;
            RelativeLayout header3 = (RelativeLayout) view.findViewById(id);
            if (header3 == null) break missing;
            // The inflated view itself is the root. It is cast to ScrollView rather than looked up
            // by ID, so it needs no null check.
            ScrollView root = (ScrollView) view;
            id = 2131296864;
            AppCompatTextView label4 = (AppCompatTextView) view.findViewById(id);
            if (label4 == null) break missing;
            id = 2131296889;
            AppCompatTextView infoText1 = (AppCompatTextView) view.findViewById(id);
            if (infoText1 == null) break missing;
            id = 2131296890;
            AppCompatTextView infoText2 = (AppCompatTextView) view.findViewById(id);
            if (infoText2 == null) break missing;
            id = 2131296891;
            AppCompatTextView infoText3 = (AppCompatTextView) view.findViewById(id);
            if (infoText3 == null) break missing;
            id = 2131296892;
            AppCompatTextView prd = (AppCompatTextView) view.findViewById(id);
            if (prd == null) break missing;
            id = 2131296893;
            AppCompatTextView infoText4 = (AppCompatTextView) view.findViewById(id);
            if (infoText4 == null) break missing;
            id = 2131296894;
            AppCompatTextView infoText5 = (AppCompatTextView) view.findViewById(id);
            if (infoText5 == null) break missing;
            id = 2131296895;
            AppCompatTextView nameBuild = (AppCompatTextView) view.findViewById(id);
            if (nameBuild == null) break missing;
            id = 2131296896;
            AppCompatTextView infoText6 = (AppCompatTextView) view.findViewById(id);
            if (infoText6 == null) break missing;
            id = 2131296897;
            AppCompatTextView buildType = (AppCompatTextView) view.findViewById(id);
            if (buildType == null) break missing;
            // Reached only when every lookup succeeded. The views are passed in the constructor's
            // parameter order, so this call must be kept in step with EnvConfigBinding's
            // constructor.
            return new EnvConfigBinding(root, devExtraInput, phoneInput, emailInput,
                    preExtraInput, cityInput, zipInput, noteInput, stExtraInput,
                    stateInput, urlInput, row1, row2, btnDev,
                    row4, row5, btnZr, row7,
                    row8, btnSit, header1Text, icon1, layout,
                    header1, header2Text, icon3, icon4, header2,
                    header3Text, icon5, icon6, header3, root,
                    label4, infoText1, infoText2, infoText3, prd,
                    infoText4, infoText5, nameBuild, infoText6, buildType);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable. It throws Resources.NotFoundException instead if the ID is unknown.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Scoped to this activity, so the same AccountViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Any logout result, whatever its data, ends in exitApp.
        viewModel.logoutResult.observe(this, data -> {
            exitApp();
        });
        ((EnvConfigBinding) binding).label4.setOnClickListener(v -> {
            // Which pair of inputs is saved depends on env. dev uses emailInput and phoneInput,
            // any value starting with st uses urlInput and stateInput, and pre uses zipInput and
            // cityInput. For prd or any other value, no URL is written and only env is stored.
            if ("dev".equals(env)) {
                PrefsHelper.getInstance(this).putString("sp_key_primary_base_url", ((EnvConfigBinding) binding).emailInput.getText());
                PrefsHelper.getInstance(this).putString("sp_key_h5_common_url", ((EnvConfigBinding) binding).phoneInput.getText());
            } else if (env.startsWith("st")) {
                // The st environment is rebuilt from noteInput on each confirm, so typing 3 gives
                // st3 and an empty field gives plain st. A stored st3 still matches the prefix
                // check, so the number can change between confirms.
                env = "st" + ((EnvConfigBinding) binding).noteInput.getText().toString();
                PrefsHelper.getInstance(this).putString("sp_key_primary_base_url", ((EnvConfigBinding) binding).urlInput.getText());
                PrefsHelper.getInstance(this).putString("sp_key_h5_common_url", ((EnvConfigBinding) binding).stateInput.getText());
            } else if ("pre".equals(env)) {
                PrefsHelper.getInstance(this).putString("sp_key_primary_base_url", ((EnvConfigBinding) binding).zipInput.getText());
                PrefsHelper.getInstance(this).putString("sp_key_h5_common_url", ((EnvConfigBinding) binding).cityInput.getText());
            }
            // 记录当前选择的可用环境
            PrefsHelper.getInstance(this).putString("sp_key_cur_env", env);

            // Called before logout, whose callback exits the app, so clearing happens before that
            // exit.
            AppUtils.clearCaches(getApplicationContext());

            // The callback ignores code, type and message, so the app exits whether or not logout
            // succeeded.
            viewModel.logout((code, type, msg) -> exitApp());
        });
        AppCompatTextView nameBuild = findViewById(R.id.name_build);
        // Build name and type are fixed strings here and are not read from any build setting.
        nameBuild.setText("V1.0.0");
        AppCompatTextView buildType = findViewById(R.id.build_type);
        buildType.setText("release");
        AppCompatTextView prdEnv = findViewById(R.id.prd);
        String curEnv = PrefsHelper.getInstance(this).getString("sp_key_cur_env", "");
        // A missing or empty stored value is shown as prd.
        if (TextUtils.isEmpty(curEnv)) curEnv = "prd";
        prdEnv.setText(curEnv);
        // Writing the value back makes prd persist, so the later read in this method finds a
        // stored value rather than relying on its own default.
        PrefsHelper.getInstance(this).putString("sp_key_cur_env", curEnv);
        // Selecting dev shows the layout check mark and hides icon6 and icon4. It also collapses
        // row7 and row4 and resets their arrows to the more glyph, leaving row1 as the user had
        // it. Only env changes here; nothing is saved until label4 is clicked.
        findViewById(R.id.btn_dev).setOnClickListener(v -> {
            ((EnvConfigBinding) binding).layout.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).icon6.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon4.setVisibility(View.GONE);
            env = "dev";
            ((EnvConfigBinding) binding).icon5.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row7.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon3.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row4.setVisibility(View.GONE);
            // Exactly one of the three buttons carries btn_bg after any selection; the other two
            // are reset to btn_bg_default.
            findViewById(R.id.btn_dev).setBackgroundResource(R.drawable.btn_bg);
            findViewById(R.id.btn_zr).setBackgroundResource(R.drawable.btn_bg_default);
            findViewById(R.id.btn_sit).setBackgroundResource(R.drawable.btn_bg_default);
            // 收起输入法
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((EnvConfigBinding) binding).noteInput.getWindowToken(), 0);
        });
        // Mirrors the dev handler for st: icon6 is shown, and row1 and row4 collapse. env becomes
        // plain st; the number from noteInput is only appended when label4 confirms.
        findViewById(R.id.btn_sit).setOnClickListener(v -> {
            ((EnvConfigBinding) binding).icon6.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).layout.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon4.setVisibility(View.GONE);
            env = "st";
            ((EnvConfigBinding) binding).icon1.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row1.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon3.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row4.setVisibility(View.GONE);
            findViewById(R.id.btn_sit).setBackgroundResource(R.drawable.btn_bg);
            findViewById(R.id.btn_dev).setBackgroundResource(R.drawable.btn_bg_default);
            findViewById(R.id.btn_zr).setBackgroundResource(R.drawable.btn_bg_default);
        });
        // Selecting pre shows icon4, collapses row1 and row7, and then hides the keyboard using
        // noteInput's window token.
        findViewById(R.id.btn_zr).setOnClickListener(v -> {
            ((EnvConfigBinding) binding).icon4.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).layout.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon6.setVisibility(View.GONE);
            env = "pre";
            ((EnvConfigBinding) binding).icon1.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row1.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon5.setText(R.string.t_icon_cart_more);
            ((EnvConfigBinding) binding).row7.setVisibility(View.GONE);
            findViewById(R.id.btn_zr).setBackgroundResource(R.drawable.btn_bg);
            findViewById(R.id.btn_dev).setBackgroundResource(R.drawable.btn_bg_default);
            findViewById(R.id.btn_sit).setBackgroundResource(R.drawable.btn_bg_default);
            // 收起输入法
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((EnvConfigBinding) binding).noteInput.getWindowToken(), 0);
        });
        ((EnvConfigBinding) binding).row2.setOnClickListener(v -> {
            // row2 toggles row1. GONE becomes VISIBLE with the less glyph, and any other state,
            // including INVISIBLE, becomes GONE with the more glyph.
            if (((EnvConfigBinding) binding).row1.getVisibility() == View.GONE) {
                ((EnvConfigBinding) binding).icon1.setText(R.string.t_icon_cart_less);
                ((EnvConfigBinding) binding).row1.setVisibility(View.VISIBLE);
            } else {
                ((EnvConfigBinding) binding).icon1.setText(R.string.t_icon_cart_more);
                ((EnvConfigBinding) binding).row1.setVisibility(View.GONE);
            }
        });
        ((EnvConfigBinding) binding).row8.setOnClickListener(v -> {
            // row8 toggles row7 and its icon5 arrow by the same rule as row2 does for row1.
            if (((EnvConfigBinding) binding).row7.getVisibility() == View.GONE) {
                ((EnvConfigBinding) binding).icon5.setText(R.string.t_icon_cart_less);
                ((EnvConfigBinding) binding).row7.setVisibility(View.VISIBLE);
            } else {
                ((EnvConfigBinding) binding).icon5.setText(R.string.t_icon_cart_more);
                ((EnvConfigBinding) binding).row7.setVisibility(View.GONE);
            }
        });
        ((EnvConfigBinding) binding).noteInput.addTextChangedListener(new EnvConfigTextWatcher(this));
        ((EnvConfigBinding) binding).row5.setOnClickListener(v -> {
            // row5 toggles row4 and its icon3 arrow by the same rule.
            if (((EnvConfigBinding) binding).row4.getVisibility() == View.GONE) {
                ((EnvConfigBinding) binding).icon3.setText(R.string.t_icon_cart_less);
                ((EnvConfigBinding) binding).row4.setVisibility(View.VISIBLE);
            } else {
                ((EnvConfigBinding) binding).icon3.setText(R.string.t_icon_cart_more);
                ((EnvConfigBinding) binding).row4.setVisibility(View.GONE);
            }
        });
        ((EnvConfigBinding) binding).noteInput.setText("1");
        // noteInput already holds the default 1 here. It was set after EnvConfigTextWatcher was
        // attached, so the watcher is notified of it. This read returns the value written earlier
        // in this method, so its own prd default is not what normally applies.
        env = PrefsHelper.getInstance(this).getString("sp_key_cur_env", "prd");
        // Restores the saved selection: it highlights that button, shows that check icon and fills
        // that pair of inputs from the stored URLs, using the built-in defaults when none are
        // saved. For prd no branch matches, so no button is highlighted and the inputs keep their
        // layout contents.
        if ("dev".equals(env)) {
            ((EnvConfigBinding) binding).layout.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).icon6.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon4.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).emailInput.setText(PrefsHelper.getInstance(this).getString("sp_key_primary_base_url", "https://mobile-api.service.example"));
            ((EnvConfigBinding) binding).phoneInput.setText(PrefsHelper.getInstance(this).getString("sp_key_h5_common_url", "https://h5-common.service.example"));
            findViewById(R.id.btn_dev).setBackgroundResource(R.drawable.btn_bg);
        } else if (env.startsWith("st")) {
            ((EnvConfigBinding) binding).icon6.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).layout.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon4.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).noteInput.setText(env.substring(2));
            ((EnvConfigBinding) binding).urlInput.setText(PrefsHelper.getInstance(this).getString("sp_key_primary_base_url", "https://mobile-api.service.example"));
            ((EnvConfigBinding) binding).stateInput.setText(PrefsHelper.getInstance(this).getString("sp_key_h5_common_url", "https://h5-common.service.example"));
            // For a stored st3, noteInput was set to env.substring(2), that is 3, replacing the
            // default 1; plain st leaves it empty.
            findViewById(R.id.btn_sit).setBackgroundResource(R.drawable.btn_bg);
        } else if ("pre".equals(env)) {
            ((EnvConfigBinding) binding).icon4.setVisibility(View.VISIBLE);
            ((EnvConfigBinding) binding).layout.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).icon6.setVisibility(View.GONE);
            ((EnvConfigBinding) binding).zipInput.setText(PrefsHelper.getInstance(this).getString("sp_key_primary_base_url", "https://mobile-api.service.example"));
            ((EnvConfigBinding) binding).cityInput.setText(PrefsHelper.getInstance(this).getString("sp_key_h5_common_url", "https://h5-common.service.example"));
            findViewById(R.id.btn_zr).setBackgroundResource(R.drawable.btn_bg);
        }
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity, the app exits; otherwise back finishes this screen, as
        // the title bar's back arrow does. AppCleaner.clean() runs in every case.
        if (ActivityManager.getInstance().getActivitysSize() == 1) {
            exitApp();
        } else {
            finish();
        }
        AppCleaner.clean();
    }

    /**
     * Swaps the st segment that ends at the first hyphen for st plus index. For env st1-api and
     * index 2, the segment st1 is found, and replaceAll gives st2-api. replaceAll treats that
     * segment as a regular expression and replaces every occurrence. A null or empty env yields an
     * empty string.
     */
    public static String replaceEnvIndex(EnvConfigActivity instance, String env, String index) {
        return !TextUtils.isEmpty(env) ? env.replaceAll(env.substring(env.indexOf("st"), env.indexOf("-")), "st" + index) : "";
    }

    /**
     * 退出应用的方法
     */
    public final void exitApp() {
        // The user session is logged out before ActivityManager.appExit runs. The title bar back
        // arrow, onBackPressed and both logout paths in initViews all end here.
        UserManager.getInstance().logout(this);
        // 退出当前app
        ActivityManager.getInstance().appExit();
    }
}
