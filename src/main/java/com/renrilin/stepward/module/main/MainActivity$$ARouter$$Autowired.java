package com.renrilin.stepward.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tabId = substitute.getIntent().getIntExtra(com.book.step.ooOoO0o.oOo0oooO(""), substitute.tabId);
    substitute.subTabId = substitute.getIntent().getIntExtra(com.book.step.ooOoO0o.oOo0oooO(""), substitute.subTabId);
    substitute.tabName = substitute.getIntent().getStringExtra(com.book.step.ooOoO0o.oOo0oooO(""));
    substitute.withdraw = substitute.getIntent().getBooleanExtra(com.book.step.ooOoO0o.oOo0oooO(""), substitute.withdraw);
  }
}
