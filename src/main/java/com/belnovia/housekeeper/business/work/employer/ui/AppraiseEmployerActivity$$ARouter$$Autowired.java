/*
 * Fills the appraisal activity's routed fields from its launching Intent. inject first looks up
 * the SerializationService through ARouter. It then casts the target to AppraiseEmployerActivity
 * and copies the "third_ono" string extra into thirdOno, which is null when the extra is absent.
 */
package com.belnovia.housekeeper.business.work.employer.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AppraiseEmployerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppraiseEmployerActivity substitute = (AppraiseEmployerActivity)target;
    substitute.thirdOno = substitute.getIntent().getStringExtra("third_ono");
  }
}
