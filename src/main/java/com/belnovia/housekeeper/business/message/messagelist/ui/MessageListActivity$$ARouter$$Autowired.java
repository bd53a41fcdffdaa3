/*
 * Fills MessageListActivity's listType and unreadCount from the intent extras "_type" and
 * "key_message_unread_count" when ARouter injects the target.
 */
package com.belnovia.housekeeper.business.message.messagelist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MessageListActivity, or the cast throws ClassCastException.
    MessageListActivity substitute = (MessageListActivity)target;
    // If an extra is absent, the field's current value is passed back as the default, so it stays
    // unchanged.
    substitute.listType = substitute.getIntent().getIntExtra("_type", substitute.listType);
    substitute.unreadCount = substitute.getIntent().getIntExtra("key_message_unread_count", substitute.unreadCount);
  }
}
