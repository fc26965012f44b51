/*
 * Base for activities: it inflates the subclass layout, injects router arguments into fields,
 * registers with the default EventBus when asked, and then lets the subclass build its views.
 * onDestroy undoes that registration.
 */
package com.renrilin.stepward.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面基类：设置布局、注入路由参数、按需注册 EventBus
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Injection runs before initView, so subclasses can already read injected fields there.
        ARouter.getInstance().inject(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // This must return the same value as in onCreate, or the unregister and register calls no
        // longer pair up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean canSwipeBack() {
        return false;
    }
}
