/*
 * Reads the pure-mode and review-mode flags from preferences under public keys, each passing false
 * as the fallback for when it is unset.
 */
package unnamed;

import com.rn.io.utils.PrefsUtils;

/**
 * 纯净模式与审核模式，由下发的配置写入
 */
public final class AppStateChecker {
    public static final String KEY_PURE_MODE = "pure_mode";
    public static final String KEY_REVIEW_MODE = "review_mode";

    public static boolean isPureMode() {
        return PrefsUtils.getBoolean(KEY_PURE_MODE, false);
    }

    public static boolean isReviewMode() {
        return PrefsUtils.getBoolean(KEY_REVIEW_MODE, false);
    }
}
