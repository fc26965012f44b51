/*
 * Callbacks that the main presenter and the shortcut dialog use to report tab loading, tab
 * changes, task refresh and shortcut results to the screen.
 */
package com.renrilin.stepward.module.main.view;

import com.renrilin.stepward.module.main.bean.MainTabBean;

import java.util.List;

public interface MainView {

    void onTabChanged(int pos);

    /**
     * @param tabList null 表示加载失败
     */
    void onTabsLoaded(List<MainTabBean> tabList, boolean fromCache);

    void onLoadingChanged(boolean loading);

    void onTaskRefresh();

    void onShortcutAdded();

    void onShortcutFailed();
}
