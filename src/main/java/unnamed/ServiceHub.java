/*
 * Singleton grouping three services: pinned-shortcut requests, a preference-backed shortcut
 * switch, and starting the permission guide screen. The shortcut service remembers whether a pin
 * was already requested in this process and caches one pinned-state check. addShortcut always runs
 * its onDone callback before returning whether the launcher accepted the request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.renrilin.stepward.R;
import com.rn.io.utils.PrefsUtils;
import com.test.rommatch.activity.PermissionHwGuideActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 各业务服务的入口
 */
public final class ServiceHub {
    private static final ServiceHub INSTANCE = new ServiceHub();

    private final ShortcutService shortcutService = new ShortcutService();
    private final ConfigService configService = new ConfigService();
    private final AccessService accessService = new AccessService();

    public static ServiceHub getInstance() {
        return INSTANCE;
    }

    public ShortcutService getShortcutService() {
        return shortcutService;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public AccessService getAccessService() {
        return accessService;
    }

    /**
     * 桌面快捷方式（系统固定快捷方式）
     */
    public static final class ShortcutService {
        static final String SHORTCUT_ID = "main";
        /**
         * Set after a supported request is sent, or through setRequested; it blocks later requests
         * unless force is true.
         */
        private boolean requested;
        /**
         * While this cached value is true, hasShortcut returns true without querying again.
         */
        private boolean checkedPinned;

        public void setRequested(boolean requested) {
            this.requested = requested;
        }

        /**
         * 先查询一次桌面上的快捷方式，供随后 hasShortcut 读取
         */
        public void checkShortcutState(Activity activity) {
            checkedPinned = isPinned(activity);
        }

        public boolean hasShortcut(Context context) {
            // Falls back to a live query when the cached value is false.
            return checkedPinned || isPinned(context);
        }

        private static boolean isPinned(Context context) {
            // Pinned shortcuts need API 26, so earlier versions report none.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                return false;
            }
            for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                if (SHORTCUT_ID.equals(info.getId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 请求把应用固定到桌面，完成后执行 onDone
         *
         * @param force 本次已请求过时是否仍再请求
         * @return 桌面是否接受了请求
         */
        public boolean addShortcut(Activity activity, boolean force, Function0<Unit> onDone) {
            boolean accepted = false;
            // For example, requested true with force false skips the request, so accepted stays
            // false while onDone still runs.
            if ((force || !requested) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
                // Launchers that can't pin leave requested unchanged, so a later call tries again.
                if (manager != null && manager.isRequestPinShortcutSupported()) {
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    ShortcutInfo info = new ShortcutInfo.Builder(activity, SHORTCUT_ID)
                            .setShortLabel(activity.getString(R.string.app_name))
                            .setIcon(Icon.createWithResource(activity, R.mipmap.ic_launcher))
                            .setIntent(launch != null ? launch.setAction(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_MAIN))
                            .build();
                    // With a null callback nothing reports back when the user confirms; the return
                    // value only says that the request was sent.
                    accepted = manager.requestPinShortcut(info, null);
                    requested = true;
                }
            }
            onDone.invoke();
            return accepted;
        }
    }

    /**
     * 下发的开关配置
     */
    public static final class ConfigService {
        public static final String KEY_SHORTCUT_ENABLED = "shortcut_enabled";

        public boolean isShortcutEnabled() {
            // Defaults to true when the key is unset.
            return PrefsUtils.getBoolean(KEY_SHORTCUT_ENABLED, true);
        }
    }

    /**
     * 权限渠道：引导用户打开所需权限
     */
    public static final class AccessService {

        public void init(Activity activity) {
            // Starts the permission guide screen from the given activity.
            PermissionHwGuideActivity.launch(activity);
        }
    }
}
