/*
 * Presenter for the main screen. It reads the tab list from a bundled asset on the main looper,
 * reports loading and results to MainView, builds one title fragment per tab, and maps positions,
 * titles and ids back to the loaded list. init must run before loadTabs or reloadTabs, because it
 * creates the Handler they post to.
 */
package com.renrilin.stepward.module.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.view.MainView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：加载 tab 列表（随应用发布的 main_tabs.json）、创建页面、处理 tab 切换
 */
public class MainPresenter {
    /**
     * 随应用发布的 tab 数据
     */
    static final String TABS_FILE = "main_tabs.json";
    /**
     * 任务 tab：未完成新手引导时先打开引导
     */
    static final int TASK_TAB_ID = 2;

    private final Context context;
    private final MainView view;
    private Handler handler;
    /**
     * Last list that loaded successfully; a failed reload keeps the previous one.
     */
    private List<MainTabBean> tabs;
    /**
     * True after the newest attempt failed; onResume reads it to retry.
     */
    private boolean loadFailed;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 下一轮消息循环读取 tab 数据，之前界面保持加载中
     */
    public void loadTabs() {
        // The posted task runs on the main thread, so the asset read and both view callbacks
        // happen there.
        handler.post(() -> {
            List<MainTabBean> list = readTabs();
            loadFailed = list == null;
            if (list != null) {
                tabs = list;
            }
            view.onLoadingChanged(false);
            // The view gets null on failure even when tabs still holds an earlier list; fromCache
            // is always false here.
            view.onTabsLoaded(list, false);
        });
    }

    public void reloadTabs(boolean showLoading) {
        if (showLoading) {
            // Without showLoading, the view's loading state is left as it is until the posted load
            // sets it to false.
            view.onLoadingChanged(true);
        }
        loadTabs();
    }

    private List<MainTabBean> readTabs() {
        try (InputStream in = context.getAssets().open(TABS_FILE)) {
            // The buffer is sized from available() and filled with one read. A result of -1
            // becomes zero, giving an empty string that JSONArray rejects.
            byte[] buffer = new byte[in.available()];
            int read = in.read(buffer);
            JSONArray array = new JSONArray(new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8));
            List<MainTabBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Each item needs an int id and a string title; a missing or mistyped field throws
                // and fails the whole load.
                list.add(new MainTabBean(item.getInt("id"), item.getString("title")));
            }
            // An empty array counts as a failure, the same as a parse error.
            return list.isEmpty() ? null : list;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Creates one BaseFragment per tab in list order, with the id and title passed as arguments.
     */
    public ArrayList<BaseFragment> createFragments(List<MainTabBean> tabList) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (MainTabBean tab : tabList) {
            Bundle args = new Bundle();
            args.putInt(BaseFragment.ARG_TAB_ID, tab.getId());
            args.putString(BaseFragment.ARG_TAB_TITLE, tab.getTitle());
            BaseFragment fragment = new BaseFragment();
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    /**
     * 界面标题跟随当前 tab
     */
    public void updateTitle(int position) {
        // Ignores positions outside the loaded list and contexts that are not an Activity.
        if (tabs != null && position >= 0 && position < tabs.size() && context instanceof Activity) {
            ((Activity) context).setTitle(tabs.get(position).getTitle());
        }
    }

    public boolean interceptTabClick(MainTabBean tab, Activity activity) {
        return false;
    }

    /**
     * 任务 tab：刷新任务；未完成新手引导时拦截切换
     */
    public boolean interceptTabById(Activity activity, int tabId) {
        if (tabId != TASK_TAB_ID) {
            return false;
        }
        // Interception is decided first, and the task refresh runs whether or not the switch is
        // intercepted.
        boolean intercept = !GuideRewardUtils.isFinishGuide();
        view.onTaskRefresh();
        return intercept;
    }

    public void onTabSelected(String title) {
        // Calls onTabChanged once for each tab whose title matches, so duplicate titles give
        // several calls and no match gives none.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            if (tabs.get(i).getTitle().equals(title)) {
                view.onTabChanged(i);
            }
        }
    }

    public boolean shouldSkipTab(int tabId) {
        return false;
    }

    public boolean needOpenDefaultTab() {
        return false;
    }

    public int getDefaultTabIndex() {
        return 0;
    }

    public boolean containsTab(int tabId) {
        // Linear search by id; false before any successful load.
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 上次加载失败时，回到界面重新加载
     */
    public void onResume() {
        if (loadFailed) {
            // Retries without showing loading; loadFailed clears only after a successful read.
            reloadTabs(false);
        }
    }
}
