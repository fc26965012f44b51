/*
 * Drives MainActivity under Robolectric through its tab bar, its load-failure screen, the
 * back-press exit flow, an image pick result, EventBus events and new intents. Each test wipes
 * shared preferences first and may seed flags through PrefsUtils before start(). start() then
 * builds and sets up the activity and drains the main looper, so posted work has run before any
 * assertion. destroy tears the controller down after each test, so the next test gets a fresh
 * activity. Small helpers read the pager, click tab views and list pinned shortcuts from the
 * shadowed system services.
 */
package com.renrilin.stepward.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.renrilin.stepward.R;
import com.renrilin.stepward.business.event.SwitchTabEvent;
import com.renrilin.stepward.business.event.WithdrawSuccessEvent;
import com.renrilin.stepward.business.web.ImagePickHelper;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.main.view.MainTabView;
import com.rn.io.utils.PrefsUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppStateChecker;
import unnamed.ServiceHub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Stays null in any test that never calls start(), which is why destroy checks it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void clearPrefs() {
        // Passing true commits synchronously, so flags set by an earlier test cannot reach the
        // next activity's setup.
        SPUtils.getInstance().clear(true);
    }

    @After
    public void destroy() {
        if (controller != null) {
            // setup() leaves the activity resumed, so it is walked back through pause and stop
            // before destroy, in lifecycle order.
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        // setup() runs create, start, resume and makes the window visible, so views can be found
        // and clicked right away.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // idle() runs only tasks already due on the paused main looper; delayed posts need
        // idleFor, as the delayed-dialog test shows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.main_fragment_container);
    }

    private void touchTab(int index) {
        MainTabView tabs = activity.findViewById(R.id.main_tablayout);
        // Relies on the tab bar's children being the tab views in display order, so index 1 is the
        // second tab.
        tabs.getChildAt(index).performClick();
        idle();
    }

    @Test
    public void startShowsTabsFromShippedListAndFirstPage() {
        start();
        MainTabView tabs = activity.findViewById(R.id.main_tablayout);
        // After start the bar holds exactly three tabs, and the pager sits on the first one,
        // titled Home.
        assertEquals(3, tabs.getChildCount());
        assertEquals("Home", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Tasks", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_network).getVisibility());
        assertEquals(0, pager().getCurrentItem());
        assertEquals("Home", activity.getCurrentFragment().getPageTitle());
        // The page fragment's root view is a TextView that shows its own title.
        assertEquals("Home", ((TextView) activity.getCurrentFragment().getView()).getText().toString());
        assertEquals("Home", activity.getTitle().toString());
    }

    @Test
    public void touchingTabSelectsItsPageAndTitle() {
        start();
        touchTab(1);
        assertEquals(1, pager().getCurrentItem());
        assertEquals("Me", activity.getCurrentFragment().getPageTitle());
        assertEquals("Me", activity.getTitle().toString());
    }

    @Test
    public void tasksTabWithGuideFinishedIsSelected() {
        // Seeded before start so the activity reads the flag while it is created; with the guide
        // marked finished, the third tab is selectable.
        PrefsUtils.putBoolean(GuideRewardUtils.KEY_FINISH_GUIDE, true);
        start();
        touchTab(2);
        assertEquals(2, pager().getCurrentItem());
        assertEquals("Tasks", activity.getCurrentFragment().getPageTitle());
    }

    @Test
    public void failedLoadShowsNoNetworkAndRetryReloads() {
        start();
        // Calling the load callback directly with no tabs and false plays a failed load that did
        // not come from cache.
        activity.onTabsLoaded(null, false);
        View noNetwork = activity.findViewById(R.id.layout_no_network);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());

        // The retry click starts a new load; after idling, both overlay screens are hidden and the
        // three tabs are built again.
        activity.findViewById(R.id.no_network_retry_view).performClick();
        idle();
        assertEquals(View.GONE, noNetwork.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
        assertEquals(3, ((MainTabView) activity.findViewById(R.id.main_tablayout)).getChildCount());
    }

    @Test
    public void failedLoadFromCacheKeepsScreen() {
        start();
        // With true, the failure counts as a cache load and the no-network screen stays hidden.
        activity.onTabsLoaded(null, true);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_network).getVisibility());
    }

    @Test
    public void backWithShortcutOffShowsAdThenAppNameAndSecondBackExits() {
        // With the shortcut flag off, the first back pins nothing and leaves a toast ending in the
        // app name; only the second back finishes.
        PrefsUtils.putBoolean(ServiceHub.ConfigService.KEY_SHORTCUT_ENABLED, false);
        start();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Stepward"));
        assertTrue(pinnedShortcuts().isEmpty());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnOtherMakersPinsShortcutThenExitFlow() {
        // Under the default manufacturer the first back pins one shortcut with id main and shows
        // no dialog; the second back exits.
        start();
        activity.onBackPressed();
        assertEquals(1, pinnedShortcuts().size());
        assertEquals("main", pinnedShortcuts().get(0).getId());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnHuaweiAsksOnceThenExitsOnNextBack() {
        // For this manufacturer the first back opens a dialog, and its positive button pins the
        // shortcut and toasts shortcut_added.
        ShadowBuild.setManufacturer("HUAWEI");
        start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, pinnedShortcuts().size());
        assertEquals(activity.getString(R.string.shortcut_added), ShadowToast.getTextOfLatestToast());

        // The question is not asked again: this back only shows the exit toast, and the one after
        // it finishes.
        activity.onBackPressed();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Stepward"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnVivoChecksDesktopFirstThenAsks() {
        // For this manufacturer no dialog exists right after back; it appears once the looper
        // clock moves 200 ms and the delayed check runs.
        ShadowBuild.setManufacturer("vivo");
        start();
        activity.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pureModeBackExitsAtOnce() {
        // With pure mode on, the very first back finishes the activity.
        PrefsUtils.putBoolean(AppStateChecker.KEY_PURE_MODE, true);
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedImageReachesCallbackAsSmallBitmap() throws Exception {
        start();
        File file = new File(activity.getCacheDir(), "picked.png");
        // ImageIO is available because Robolectric runs on the desktop JVM; it writes a 1600×800
        // PNG into the app cache directory.
        ImageIO.write(new BufferedImage(1600, 800, BufferedImage.TYPE_INT_RGB), "png", file);
        Bitmap[] received = new Bitmap[1];
        ImagePickHelper.INSTANCE.setCallback(bitmap -> received[0] = bitmap);

        // The callback gets a bitmap 400 pixels wide, a quarter of the 1600-pixel source width.
        activity.onActivityResult(131, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertNotNull(received[0]);
        assertEquals(400, received[0].getWidth());
        // INSTANCE is shared across tests, so the callback is cleared to keep later tests from
        // writing into this array.
        ImagePickHelper.INSTANCE.setCallback(null);
    }

    @Test
    public void withdrawSuccessPostsNotification() {
        start();
        EventBus.getDefault().post(new WithdrawSuccessEvent());
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification is expected after the single event post.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void switchTabEventSelectsTab() {
        start();
        // Moving to tab 1 first makes switching back to tab 0 an observable change.
        touchTab(1);
        EventBus.getDefault().post(new SwitchTabEvent(0));
        idle();
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void newIntentOpensItsOwnTarget() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/b"));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.viewer";
        viewer.activityInfo.name = "Viewer";
        // The view intent is made resolvable before start, so the URL carried by the new intent
        // has a target to open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
        start();

        controller.newIntent(new Intent().putExtra("", "{\"\": \"https://example.org/b\"}"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started activity is compared with the registered view intent by its data URI only.
        assertEquals(view.getData(), opened.getData());
    }

    private static java.util.List<android.content.pm.ShortcutInfo> pinnedShortcuts() {
        // Reads pins from the shadowed ShortcutManager, which begins empty for each test.
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }
}
