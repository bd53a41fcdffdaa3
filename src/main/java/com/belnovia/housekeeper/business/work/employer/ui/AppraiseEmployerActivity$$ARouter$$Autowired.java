package com.belnovia.housekeeper.business.work.employer.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import e.a.a.a.d.a_2;

public class AppraiseEmployerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().f(SerializationService.class);
    AppraiseEmployerActivity substitute = (AppraiseEmployerActivity)target;
    // The key must match the @Autowired name.
    substitute.thirdOno = substitute.getIntent().getStringExtra("third_ono");
  }
}
