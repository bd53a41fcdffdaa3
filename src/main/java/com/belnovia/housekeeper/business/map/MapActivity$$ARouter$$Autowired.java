/*
 * Fills a MapActivity's target fields from its launching intent: the "longitude", "latitude" and
 * "address" extras are copied as strings. An extra that is absent leaves its field null.
 */
package com.belnovia.housekeeper.business.map;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MapActivity, or this cast throws ClassCastException.
    MapActivity substitute = (MapActivity)target;
    substitute.longitudeText = substitute.getIntent().getStringExtra("longitude");
    substitute.latitudeText = substitute.getIntent().getStringExtra("latitude");
    substitute.addressText = substitute.getIntent().getStringExtra("address");
  }
}
