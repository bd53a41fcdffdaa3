/*
 * Fills AppH5Activity's needBackToHome from the launching intent's boolean extra
 * key_need_back_to_home, keeping the field's current value when that extra is absent. It also
 * fetches the router's serialization service on every injection.
 */
package com.belnovia.housekeeper.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppH5Activity$$ARouter$$Autowired implements ISyringe {
public SerializationService serializationService;

@Override
public void inject(Object target) {
serializationService = ARouter.getInstance().navigation(SerializationService.class);
AppH5Activity substitute = (AppH5Activity)target;
substitute.needBackToHome = substitute.getIntent().getBooleanExtra("key_need_back_to_home", substitute.needBackToHome);
}
}
