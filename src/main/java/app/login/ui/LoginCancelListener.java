/*
 * Carries the login activity into PrivacyDialog, whose buttons cast the callback to this type to
 * reach it.
 */
package app.login.ui;

import com.belnovia.housekeeper.business.login.ui.LoginActivity;

public class LoginCancelListener implements PrivacyDialog.CancelListener {

    public final LoginActivity activity;

    public LoginCancelListener(LoginActivity activity) {
        this.activity = activity;
    }
}
