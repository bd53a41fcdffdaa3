/*
 * Callback that receives a UserInfo when the user changes.
 */
package app.user.listener;

import com.syverio.common.user.bean.UserInfo;

public interface UserListener {
    void onUserChanged(UserInfo info);
}
