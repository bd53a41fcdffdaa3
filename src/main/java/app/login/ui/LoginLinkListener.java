/*
 * Carries the login activity into PrivacyDialog, whose link handlers cast to this type and open
 * the agreement pages with it.
 */
package app.login.ui;

import com.belnovia.housekeeper.business.login.ui.LoginActivity;

public class LoginLinkListener implements PrivacyDialog.LinkListener {

    public final LoginActivity activity;

    public LoginLinkListener(LoginActivity activity) {
        this.activity = activity;
    }
}
