/*
 * Process-wide holder of the current user, created lazily with double-checked locking on a
 * volatile instance.
 */
package app.user.store;

import android.content.Context;

import com.syverio.common.user.bean.UserInfo;
import com.syverio.pushlib.PushManager;

import app.prefs.PrefsHelper;
import app.user.listener.UserListener;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
    public UserInfo user;
    public static volatile UserManager instance;
    public List<UserListener> listeners = new ArrayList<>();
    public LogoutLock lock = new LogoutLock();

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized(UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }

        return instance;
    }

    public void logout(Context context) {
        if (this.user != null) {
            // The push alias is the user id as a string, so it is removed before the user is
            // cleared.
            PushManager.delAlias(context, this.user.getUserId() + "");
        }

        // Clears the in-memory user, then blanks the stored user info and token in preferences;
        // listeners are not notified here.
        this.user = null;
        PrefsHelper.getInstance(context).putString("handsome_user_info", "");
        PrefsHelper.getInstance(context).putString("handsome_user_token", "");
    }
}
