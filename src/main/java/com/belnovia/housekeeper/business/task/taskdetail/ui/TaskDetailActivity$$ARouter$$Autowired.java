/*
 * When ARouter injects a TaskDetailActivity, this class first looks up the router's
 * SerializationService, then copies the launching Intent's "taskID" string extra into the
 * activity's taskId. inject casts its argument to TaskDetailActivity, so it accepts no other type.
 */
package com.belnovia.housekeeper.business.task.taskdetail.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    substitute.taskId = substitute.getIntent().getStringExtra("taskID");
  }
}
