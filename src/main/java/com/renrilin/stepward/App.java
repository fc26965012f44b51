/*
 * Initializes the utility library and then the router once per process, before any activity is
 * created.
 */
package com.renrilin.stepward;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * 应用入口：在第一个界面之前初始化路由与工具库
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ARouter.init(this);
    }
}
