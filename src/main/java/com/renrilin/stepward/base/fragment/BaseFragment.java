/*
 * Tab page whose whole view is one centered TextView showing the title from its arguments. The
 * back-press and exit hooks default to not consuming the event and allowing exit, for subclasses
 * to change.
 */
package com.renrilin.stepward.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tab 页基类：参数中带有 tab 的 id 与标题，页面显示标题
 */
public class BaseFragment extends Fragment {
    public static final String ARG_TAB_ID = "tabId";
    public static final String ARG_TAB_TITLE = "tabTitle";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(getPageTitle());
        return titleView;
    }

    public String getPageTitle() {
        // Null when no arguments were set or when the title key is absent.
        return getArguments() == null ? null : getArguments().getString(ARG_TAB_TITLE);
    }

    /**
     * 是否允许退出
     */
    public boolean canExit() {
        return true;
    }

    /**
     * @return 是否消费了返回事件
     */
    public boolean onBackPressed() {
        return false;
    }
}
