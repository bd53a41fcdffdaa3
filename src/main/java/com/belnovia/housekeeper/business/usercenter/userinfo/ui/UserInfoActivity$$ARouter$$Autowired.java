/*
 * Fills UserInfoActivity's userInfoBean from the launching intent's parcelable extra stored under
 * key_user_info_bean when ARouter injects the activity.
 */
package com.belnovia.housekeeper.business.usercenter.userinfo.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belnovia.housekeeper.business.mine.model.UserInfoBean;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    // The field is null when the intent has no such extra, and UserInfoActivity checks for that
    // before filling its views.
    substitute.userInfoBean = (UserInfoBean) substitute.getIntent().getParcelableExtra("key_user_info_bean");
  }
}
