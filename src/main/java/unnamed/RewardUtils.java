/*
 * Keeps at most one reward ad. Each showReward destroys the previous holder, then creates a new
 * one on the top activity and loads it, showing the ad on load only when asked. release destroys
 * the ad and clears the field.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.ext.AdHolder;

import kotlin.Unit;

/**
 * 奖励视频：在当前界面加载，加载完成后按需展示
 */
public final class RewardUtils {
    static final String POSITION_REWARD = "reward";
    private static AdHolder rewardAd;

    public static void showReward(boolean showWhenLoaded) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity nothing is created, and any existing ad is kept.
        if (activity == null) {
            return;
        }
        release();
        rewardAd = AdLoaderBuilder.create(activity, POSITION_REWARD, null,
                () -> {
                    if (showWhenLoaded) {
                        rewardAd.show(activity);
                    }
                    return Unit.INSTANCE;
                },
                msg -> Unit.INSTANCE,
                () -> Unit.INSTANCE,
                () -> Unit.INSTANCE,
                () -> Unit.INSTANCE);
        rewardAd.load();
    }

    public static void release() {
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }
}
