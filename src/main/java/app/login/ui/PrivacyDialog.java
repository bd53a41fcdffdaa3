/*
 * Shows a centered consent dialog that neither an outside touch nor the back key can close. Its
 * text mixes plain segments with two tappable links, one to the user agreement and one to the
 * privacy policy. Agreeing records a preference flag; disagreeing finishes the host activity.
 * Buttons and links reach that activity only through the callback and linkListener fields, cast to
 * LoginCancelListener and LoginLinkListener, so those fields must be assigned with those types
 * before the user can tap anything.
 */
package app.login.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.syverio.common.widgets.spannabletextview.SpannableTextView;
import com.syverio.common.widgets.superbutton.SuperButton;
import com.belnovia.housekeeper.R;

import app.h5.web.BaseDialogFragment;
import app.link.LinkConfig;
import app.prefs.PrefsHelper;
import app.web.AgreementUrls;
import common.util.FileUtils;

public class PrivacyDialog extends BaseDialogFragment {
    public SuperButton agreeButton, disagreeButton;
    public SpannableTextView textView;
    /**
     * Must be a LoginCancelListener when set, because both buttons cast it. When null, agree skips
     * saving the flag and disagree only closes the dialog.
     */
    public CancelListener callback;
    /**
     * Must be a LoginLinkListener when set; when null, tapping either link does nothing.
     */
    public LinkListener linkListener;


    @Override
    public void exInitFragmentDialog(View view) {
        // 设置点击外面区域不可取消显示
        getDialog().setCanceledOnTouchOutside(false);
        // 设置点击返回键不可取消显示
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the back key, so it cannot close the dialog; every
                // other key returns false and gets normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        agreeButton = (SuperButton) view.findViewById(R.id.tv_agree_texit);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (callback != null) {
                    // The agreement flag is written to the activity's preferences only when a
                    // callback is attached.
                    PrefsHelper.getInstance(((LoginCancelListener) callback).activity).putBoolean("app_user_secret_agreement", true);
                }
                // Runs whether or not a callback was set, so the dialog always closes on agree.
                dismiss();

            }
        });


        disagreeButton = (SuperButton) view.findViewById(R.id.tv_disagree_texit);
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing finishes the login activity itself, not just the dialog.
                if (callback != null) {
                    ((LoginCancelListener) callback).activity.finish();
                }
                dismiss();
            }
        });

        textView = (SpannableTextView) view.findViewById(R.id.tv_description_export);
        // 第一部分 正常文本
        LinkConfig.Builder defaultTextBuilder = new LinkConfig.Builder(getResources().getString(R.string.login_secret_txt1));
        defaultTextBuilder.textColor = Color.BLACK;
        LinkConfig defaultTextLinkConfig = new LinkConfig(defaultTextBuilder);
        // Segments appear in the order they are added to linkConfigs: plain text, agreement link,
        // "&", privacy link.
        textView.linkConfigs.add(defaultTextLinkConfig);

        // 第二部分 用户协议
        LinkConfig.Builder spannableBuilder2 = new LinkConfig.Builder(getResources().getString(R.string.login_secret_txt2));
        // Same colour and underline as the privacy-policy segment, so both links look alike.
        spannableBuilder2.textColor = 0xFF092B73;
        spannableBuilder2.underline = true;
        spannableBuilder2.clickListener = this::onAgreementClick;
        LinkConfig spannableText2 = new LinkConfig(spannableBuilder2);
        textView.linkConfigs.add(spannableText2);

        // 第三部分 正常文本
        LinkConfig.Builder defaultText3Builder = new LinkConfig.Builder("&");
        defaultText3Builder.textColor = Color.BLACK;
        LinkConfig defaultText3LinkConfig = new LinkConfig(defaultText3Builder);
        textView.linkConfigs.add(defaultText3LinkConfig);

        // 第四部分 隐私政策
        LinkConfig.Builder spannableBuilder4 = new LinkConfig.Builder(getResources().getString(R.string.login_secret_txt3));
        spannableBuilder4.textColor = 0xFF092B73;
        spannableBuilder4.underline = true;
        spannableBuilder4.clickListener = this::onPrivacyClick;
        LinkConfig spannableText4 = new LinkConfig(spannableBuilder4);
        textView.linkConfigs.add(spannableText4);

        // Called only after all four segments have been added to linkConfigs.
        textView.applyLinks();
    }

    /**
     * Click handler for the agreement segment. It opens the user agreement page with the
     * LoginLinkListener's activity as context; both parameters are ignored.
     */
    public void onAgreementClick(View target, LinkConfig linkConfig) {
        if (linkListener != null) {
            FileUtils.openWebPage(((LoginLinkListener) linkListener).activity, AgreementUrls.userAgreement);
        }
    }

    /**
     * Same as onAgreementClick, but opens the privacy policy page.
     */
    public void onPrivacyClick(View target, LinkConfig linkConfig) {
        if (linkListener != null) {
            FileUtils.openWebPage(((LoginLinkListener) linkListener).activity, AgreementUrls.privacyPolicy);
        }
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.layout_dialog_texit;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * Marker interfaces with no methods. The dialog uses their implementations only to reach an
     * activity through a cast.
     */
    public interface CancelListener {
    }

    public interface LinkListener {
    }

}
