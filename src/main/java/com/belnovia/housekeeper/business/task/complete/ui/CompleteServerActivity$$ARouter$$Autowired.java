/*
 * Copies intent extras into a CompleteServerActivity when ARouter injects it: the "lat" and "lng"
 * doubles and the "third_ono" string become the target coordinates and order number.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompleteServerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompleteServerActivity substitute = (CompleteServerActivity)target;
    // The field's current value is the default when "lat" or "lng" is absent; a missing
    // "third_ono" leaves thirdOno null.
    substitute.latitude = substitute.getIntent().getDoubleExtra("lat", substitute.latitude);
    substitute.longitude = substitute.getIntent().getDoubleExtra("lng", substitute.longitude);
    substitute.thirdOno = substitute.getIntent().getStringExtra("third_ono");
  }
}
