package com.renrilin.stepward.module.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.base.utils.AppFlavor;
import com.renrilin.stepward.base.utils.AttributeReporter;
import com.renrilin.stepward.base.utils.Rom;
import com.renrilin.stepward.base.utils.SystemBarUtils;
import com.renrilin.stepward.business.event.StepDialogEvent;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.main.adapter.MainSectionsPagerAdapter;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.presenter.MainPresenter;
import com.renrilin.stepward.module.main.presenter.ShortCutManager;
import com.renrilin.stepward.module.main.view.MainTabView;
import com.renrilin.stepward.module.main.view.MainView;
import com.renrilin.stepward.module.notify.NotificationHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.utils.LogUtils;
import com.blizzard.tool.utils.ThreadUtils;
import com.rn.io.utils.PrefsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.xm.ark.adcore.core.AdCoreNavigator;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoaderBuilder;
import unnamed.ServiceHub;
import unnamed.RewardUtils;
import unnamed.TabAnalytics;
import unnamed.EventReporter;
import unnamed.AppStateChecker;

/**
 * 主界面
 *
 */
@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainView {

    /**
     * 主 tab 容器布局
     */
    ViewPager viewPager;

    /**
     * 加载中与无网络布局
     */
    FrameLayout loadingLayout;
    FrameLayout noNetworkLayout;
    ConstraintLayout containerLayout;

    private MainSectionsPagerAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments;

    @Autowired(name = "tabId")
    protected int tabId;
    @Autowired(name = "subTabId")
    protected int subTabId;

    @Autowired(name = "tabName")
    protected String tabName = null;

    @Autowired(name = "withdraw")
    protected boolean withdraw = false;
    /**
     * Tab 数据加载失败
     */
    private boolean loadFailed = false;


    public BaseFragment getCurrentFragment() {
        return getFragment(currentIndex);
    }

    private int currentIndex = 0;
    MainTabView tabView;

    private boolean shortcutPrompted = false;

    // 上次触碰返回键的时间(双击退出中使用)
    private long lastBackPressTime;

    private MainPresenter presenter;
    private boolean adShown = false;
    private boolean adFailed = false;
    private com.xm.ark.ext.AdHolder interstitialAd;
    private boolean adShowPending = false;

    private Unit markAdShown() {
        adShown = true;
        adFailed = false;
        return null;
    }

    private void selectPendingTab() {
        if (tabName != null) {
            selectTabByName(tabName);
            tabName = null;
        } else {
            selectTabById(tabId);
        }
    }

    private void handleExit() {
        if (adFailed || adShown) {
            LogUtils.logTag(com.book.step.ooOoO0o.oOo0oooO(""), com.book.step.ooOoO0o.oOo0oooO("") + (System.currentTimeMillis() - lastBackPressTime));
            if (System.currentTimeMillis() - lastBackPressTime > 2000 * 3) {
                showAd();
            } else {
                exitApp();
            }
        } else {
            showAd();
        }

        lastBackPressTime = System.currentTimeMillis();
    }

    private Unit showAppNameToast() {
        Toast.makeText(this, com.book.step.ooOoO0o.oOo0oooO("") + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();

        return null;
    }

    private Unit showAppNameToastLater() {
        Toast.makeText(this, com.book.step.ooOoO0o.oOo0oooO("") + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();

        return null;
    }

    private void showAd() {
        if (adReadyFlag && interstitialAd != null) {
            interstitialAd.show(this);
            adShowPending = false;
        } else {
            adShowPending = true;
        }
    }

    private Unit showAdOrFlag() {
        if (adShowPending) {
            interstitialAd.show(this);
        } else {
            adReadyFlag = true;
        }

        return null;
    }

    @Override
    protected void initView() {

        PrefsUtils.putBoolean(com.book.step.ooOoO0o.oOo0oooO(""), true);

        viewPager = findViewById(R.id.main_fragment_container);
        tabView = findViewById(R.id.main_tablayout);
        loadingLayout = findViewById(R.id.layout_loading);
        noNetworkLayout = findViewById(R.id.layout_no_network);
        containerLayout = findViewById(R.id.container_main);

        findViewById(R.id.no_network_retry_view).setOnClickListener(v -> onRetryClick(v));

        noNetworkLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), com.book.step.ooOoO0o.oOo0oooO(""));
            EventReporter.report(com.book.step.ooOoO0o.oOo0oooO(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        if (viewPager != null) {
            this.tabView.setupWithViewPager(viewPager);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (tabView == null) {
                        return;
                    }
                    MainTabBean mainTabBean = tabView.getTabBean(position);
                    int mainTabBeanId = -1;
                    if (mainTabBean != null) {
                        mainTabBeanId = mainTabBean.getId();
                    }
                    if (presenter != null && mainTabBean != null) {
                        reportTabTitle(mainTabBean.getTitle());
                        //点击 Tab 重置标题
                        presenter.updateTitle(position);
                        //判断是否满足任务
                        if (!presenter.interceptTabClick(mainTabBean, MainActivity.this) && !presenter.interceptTabById(MainActivity.this, mainTabBeanId)) {
                            currentIndex = position;
                        } else {
                            presenter.updateTitle(currentIndex);
                            viewPager.setCurrentItem(currentIndex);
                        }
                        presenter.onTabSelected(mainTabBean.getTitle());
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    @Override
    public void onTabChanged(int pos) {

    }

    private Unit handleExitLater() {
        handleExit();
        return null;
    }

    private void openWithdrawPage() {
        AdCoreNavigator.openPage(com.book.step.ooOoO0o.oOo0oooO(""), "");
        withdraw = false;
    }


    /**
     * Tab 数据加载回调，tabList 为 null 表示加载失败
     */
    @Override
    public void onTabsLoaded(List<MainTabBean> tabList, boolean fromCache) {
        if (viewPager == null) {
            return;
        }
        if (tabList != null) {
            tabView.setTabList(tabList);
            noNetworkLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            fragments = presenter.createFragments(tabList);

            pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
            pagerAdapter.setFragments(fragments);
            tabView.setFragmentAdapter(pagerAdapter);
            // fragment 的加载缓存所有
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(fragments.size());
            pagerAdapter.notifyDataSetChanged();
            for (Fragment fragment : pagerAdapter.getFragments()) {
                String fragmentTitle = fragment.getArguments().getString(com.book.step.ooOoO0o.oOo0oooO(""));
                String tabId = fragment.getArguments().getString(com.book.step.ooOoO0o.oOo0oooO(""));
            }
            tabView.updateTabs(tabList);
            if (AppFlavor.hidesSingleTab() && tabList.size() == 1) {
                tabView.setVisibility(View.GONE);
            }

            try {
                reportTabTitle(tabList.get(0).getTitle());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), tabList.get(0).getTitle());
                jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), com.book.step.ooOoO0o.oOo0oooO(""));
                com.xm.ark.statistics.StatsReporter.getInstance(MainActivity.this).track(com.book.step.ooOoO0o.oOo0oooO(""), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //加载综合页配置标题
            if (presenter != null) {
                presenter.updateTitle(0);
            }
            //判断首页是否需要跳转
            currentIndex = 0;
            for (MainTabBean entity : tabList) {
                if (presenter != null && presenter.shouldSkipTab(entity.getId())) {
                    ++currentIndex;
                } else {
                    break;
                }
            }

            if (currentIndex >= tabList.size()) {
                currentIndex = 0;
            }

            if (presenter != null) {
                boolean openDefaultTab = presenter.needOpenDefaultTab();
                if (currentIndex != 0) {
                    presenter.updateTitle(currentIndex);
                    if (openDefaultTab) {
                        presenter.updateTitle(presenter.getDefaultTabIndex());
                        selectTabById(0);
                    } else {
                        viewPager.setCurrentItem(currentIndex);
                    }
                } else {
                    if (presenter.containsTab(tabId)) {
                        selectTabById(tabId);
                    } else if (openDefaultTab) {
                        presenter.updateTitle(presenter.getDefaultTabIndex());
                        selectTabById(0);

                    }
                }
            } else {
                viewPager.setCurrentItem(currentIndex);
            }
        } else {
            loadFailed = true;
            if (!fromCache) {
                // 可能无网络
                noNetworkLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    /**
     * 重新加载 tab
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        if (presenter != null) {
            presenter.reloadTabs(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.setStatusBar(this, false);
        init();
        handleIntentExtras();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectPendingTab();
        handleIntentExtras();
    }

    /**
     * 根据 Intent 中的 JSON 参数跳转页面
     */
    private void handleIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra(com.book.step.ooOoO0o.oOo0oooO(""))) {
            String extra = getIntent().getStringExtra(com.book.step.ooOoO0o.oOo0oooO(""));
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has(com.book.step.ooOoO0o.oOo0oooO(""))
                            && jsonObject.has(com.book.step.ooOoO0o.oOo0oooO(""))) {
                        int type = jsonObject.optInt(com.book.step.ooOoO0o.oOo0oooO(""));
                        String target = jsonObject.optString(com.book.step.ooOoO0o.oOo0oooO(""));
                        if (type == 1) {
                            ARouter.getInstance().build(Uri.parse(target)).navigation();
                        } else {
                            AdCoreNavigator.launch(Utils.getApp(), target);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected boolean canSwipeBack() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 打开任务页面
     */
    @Override
    public void onTaskRefresh() {
        openGuideOrTask();
    }

    @Subscribe
    public void onSwitchTabEvent(com.renrilin.stepward.business.event.SwitchTabEvent event) {
        selectTabById(event.getTabId());
    }


    /**
     * requestCode 为 1 时是引导页返回，为 131 时是选择图片返回
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
            returnedFromGuide = true;
            if (rewardLoaded && rewardAd != null) {
                rewardAd.show(this);
            }
        }
        if (requestCode == 131 && data != null) {
            Uri uri = data.getData();
            Bitmap smallBitmap = com.renrilin.stepward.business.web.ImagePickHelper.INSTANCE.decodeBitmap(uri);
            if (com.renrilin.stepward.business.web.ImagePickHelper.INSTANCE.getCallback() != null && smallBitmap != null) {
                com.renrilin.stepward.business.web.ImagePickHelper.INSTANCE.getCallback().onBitmapReady(smallBitmap);
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private Unit markAdFailed(String msg) {
        adFailed = true;
        return null;
    }

    @Override
    public void onShortcutAdded() {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
        ShortCutManager.INSTANCE.onAddSuccess(this);
    }

    @Override
    public void onShortcutFailed() {
        ShortCutManager.INSTANCE.onAddFailed(this);
    }

    @Override
    public void finish() {
        BaseFragment fragment = getCurrentFragment();
        if (fragment == null || fragment.canExit()) {
            if (!AppStateChecker.isPureMode() && !AppStateChecker.isReviewMode() && System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, com.book.step.ooOoO0o.oOo0oooO("") + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
        }
    }

    public void exitApp() {
        super.finish();
        TabAnalytics.clear();
        ServiceHub.getInstance().getShortcutService().setRequested(false);
    }

    public Unit onInterstitialFailed(String msg) {
        markAdFailed(msg);
        return null;
    }


    /**
     * 回退事件处理
     */
    @Override
    public void onBackPressed() {
        if (AppStateChecker.isPureMode() || AppStateChecker.isReviewMode()) {
            super.onBackPressed();
            return;
        }
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null && fragment.onBackPressed()) {
            //回退事件已被fragment消费了就不在执行
            return;
        }
        if (ServiceHub.getInstance().getConfigService().isShortcutEnabled()) {
            if (Rom.INSTANCE.promptsShortcutDirectly() || Rom.INSTANCE.promptsShortcutViaLauncher()) {
                if (shortcutPrompted) {
                    handleExit();
                } else {
                    ShortCutManager.INSTANCE.showAddDialog(this, false);
                }
                shortcutPrompted = true;
            } else {
                if (Rom.INSTANCE.needsShortcutStateCheck()) {
                    ServiceHub.getInstance().getShortcutService().checkShortcutState(this);
                    ThreadUtils.runDelayed(() -> handleBackPress(), 200L);
                } else {
                    //其他平台直接添加桌面弹窗
                    ServiceHub.getInstance().getShortcutService().addShortcut(this, true, () -> onExitRequested());
                }

            }


        } else {
            handleExit();

        }
    }

    private void handleBackPress() {
        if (ServiceHub.getInstance().getShortcutService().hasShortcut(this)) {
            //已经在桌面，直接退出
            handleExit();
        } else {
            if (shortcutPrompted) {
                handleExit();
            } else {
                ShortCutManager.INSTANCE.showAddDialog(this, false);
            }
            shortcutPrompted = true;
        }
    }


    /**
     * 未完成新手引导时打开引导页，否则展示奖励
     */
    private void openGuideOrTask() {
        if (presenter == null) {
            return;
        }
        if (!GuideRewardUtils.isFinishGuide()) {
            LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
            initRewardAd();
            ARouter.getInstance().build(com.book.step.ooOoO0o.oOo0oooO(""))
                    .withString(com.book.step.ooOoO0o.oOo0oooO(""), com.book.step.ooOoO0o.oOo0oooO(""))
                    .navigation(this, 1);
            PrefsUtils.putBoolean(com.book.step.ooOoO0o.oOo0oooO(""), true);

        } else {
            LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
            RewardUtils.showReward(true);
        }
        TabAnalytics.setGuideChecked(true);
    }

    private Unit onRewardReady() {
        if (returnedFromGuide) {
            LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
            rewardAd.show(this);
        }
        rewardLoaded = true;
        return null;
    }

    boolean returnedFromGuide = false;

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    boolean rewardLoaded = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        RewardUtils.release();
    }

    public Unit onInterstitialClosed() {
        showAppNameToast();
        return null;
    }

    public Unit onInterstitialLoaded() {
        showAdOrFlag();
        return null;
    }

    public Unit onInterstitialCompleted() {
        showAppNameToastLater();
        return null;
    }

    public Unit onRewardLoaded() {
        onRewardReady();
        return null;
    }

    public Unit onExitRequested() {
        handleExitLater();
        return null;
    }

    public Unit onInterstitialShown() {
        markAdShown();
        return null;
    }

    private static Unit logRewardFailed(String msg) {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO("") + msg);
        return null;
    }

    private static Unit logRewardShown() {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
        return null;
    }

    private static Unit logRewardClosed() {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
        return null;
    }

    private static Unit logRewardCompleted() {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
        return null;
    }

    /**
     * 步数弹窗事件，当前不做处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepDialogEvent(StepDialogEvent event) {
    }

    /**
     * 余额转现成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawSuccess(com.renrilin.stepward.business.event.WithdrawSuccessEvent event) {
        if (event != null) {
            LogUtils.log(com.book.step.ooOoO0o.oOo0oooO(""));
            NotificationHelper.INSTANCE.refresh(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWebWithdraw(com.renrilin.stepward.business.event.ShowWebWithdrawEvent event) {
        LogUtils.log(com.book.step.ooOoO0o.oOo0oooO("") + withdraw);
        if (event != null && withdraw) {
            openWithdrawPage();
        }
    }


    private void init() {
        initPresenter();

        setupTabs();

        if (AppFlavor.isAccessChannel()) {
            ServiceHub.getInstance().getAccessService().init(this);
        }

        initInterstitialAd();
        TabAnalytics.setMainShown(true);

        trackAlipayInstall();
    }

    private void initRewardAd() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = AdLoaderBuilder.create(this,
                com.book.step.ooOoO0o.oOo0oooO(""),
                null,
                () -> onRewardLoaded(),
                msg -> logRewardFailed(msg),
                () -> logRewardShown(),
                () -> logRewardClosed(),
                () -> logRewardCompleted());
        rewardAd.load();
    }

    private void trackAlipayInstall() {
        AttributeReporter.report(
                com.book.step.ooOoO0o.oOo0oooO(""),
                com.book.step.ooOoO0o.oOo0oooO(""),
                com.book.step.ooOoO0o.oOo0oooO(""),
                com.book.step.ooOoO0o.oOo0oooO(""),
                com.book.step.ooOoO0o.oOo0oooO(AppUtils.isInstallAlipay(this) ? "" : ""));
    }

    private boolean adReadyFlag;
    com.xm.ark.ext.AdHolder rewardAd = null;

    private void reportTabTitle(String tabTitle) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), tabTitle);
            EventReporter.report(com.book.step.ooOoO0o.oOo0oooO(""), jsonObject);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    private void initPresenter() {
        presenter = new MainPresenter(this, this);
        presenter.init();
        presenter.loadTabs();
    }

    private BaseFragment getFragment(int pos) {
        if (fragments != null && fragments.size() > 0 && pos >= 0 && pos <= fragments.size() - 1) {
            return fragments.get(pos);
        }
        return null;
    }


    /**
     * 选择切换的tab
     *
     * @param id
     */
    private void selectTabById(int id) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && fragment.getArguments() != null) {
                int tabId = fragment.getArguments().getInt(com.book.step.ooOoO0o.oOo0oooO(""));
                if (tabId == id || (tabId == 0 && id == 31) || (id == 0 && tabId == 31)) {
                    viewPager.setCurrentItem(i, true);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), getFragment(i).getPageTitle());
                        jsonObject.put(com.book.step.ooOoO0o.oOo0oooO(""), com.book.step.ooOoO0o.oOo0oooO(""));
                        com.xm.ark.statistics.StatsReporter.getInstance(this).track(com.book.step.ooOoO0o.oOo0oooO(""), jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        if (withdraw) {
            if (id == 0) {
                openWithdrawPage();
            }
        }
    }

    /**
     * 选择切换的tab
     *
     * @param tabName
     */
    private void selectTabByName(String tabName) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && fragment.getArguments() != null && fragment.getArguments().getString(com.book.step.ooOoO0o.oOo0oooO("")).equals(tabName)) {
                viewPager.setCurrentItem(i, true);
                break;
            }
        }
    }


    /**
     * 初始化插屏广告
     */
    private void initInterstitialAd() {
        if (AppStateChecker.isReviewMode() || AppStateChecker.isPureMode()) {
            return;
        }
        if (adInitSkipped) {
            return;
        }
        interstitialAd = AdLoaderBuilder.create(this,
                com.book.step.ooOoO0o.oOo0oooO(""),
                null,
                () -> onInterstitialLoaded(),
                msg -> onInterstitialFailed(msg),
                () -> onInterstitialShown(),
                () -> onInterstitialClosed(),
                () -> onInterstitialCompleted());
        interstitialAd.load();
    }

    /**
     * 是否跳过初始化广告
     */
    private static boolean adInitSkipped = false;
    /**
     * WeChatKey
     */
    private static final String WeChatKey = com.book.step.ooOoO0o.oOo0oooO("");

    /**
     * WeChatSecretKey
     */
    private static final String WeChatSecretKey = com.book.step.ooOoO0o.oOo0oooO("");

    /**
     * QQKey
     */
    private static final String QQKey = com.book.step.ooOoO0o.oOo0oooO("");

    /**
     * QQSecretKey
     */
    private static final String QQSecretKey = com.book.step.ooOoO0o.oOo0oooO("");

    /**
     * SinaKey
     */
    private static final String SinaKey = com.book.step.ooOoO0o.oOo0oooO("");

}
