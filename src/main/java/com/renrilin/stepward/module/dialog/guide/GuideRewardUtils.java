/*
 * Reads the guide-finished flag from preferences, passing false as the fallback for when it is
 * unset.
 */
package com.renrilin.stepward.module.dialog.guide;

import com.rn.io.utils.PrefsUtils;

/**
 * 新手引导奖励
 */
public final class GuideRewardUtils {
    /**
     * 引导页完成时写入
     */
    public static final String KEY_FINISH_GUIDE = "finish_guide";

    public static boolean isFinishGuide() {
        return PrefsUtils.getBoolean(KEY_FINISH_GUIDE, false);
    }
}
