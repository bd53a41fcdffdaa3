/*
 * Fills BigImageViewActivity's fields from its launching Intent. It reads the serializable
 * "mStringList" extra into imageUriList. Both int fields are read from the
 * "big_image_view_current_position" key.
 */
package com.belnovia.housekeeper.business.task.complete.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class BigImageViewActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a BigImageViewActivity; any other object throws
    // ClassCastException.
    BigImageViewActivity substitute = (BigImageViewActivity)target;
    substitute.imageUriList = (ArrayList) substitute.getIntent().getSerializableExtra("mStringList");
    // Each field's current value is passed as the default, so a missing extra leaves that field
    // unchanged instead of zeroing it.
    substitute.currentPosition = substitute.getIntent().getIntExtra("big_image_view_current_position", substitute.currentPosition);
    substitute.beforeHashCode = substitute.getIntent().getIntExtra("big_image_view_current_position", substitute.beforeHashCode);
  }
}
