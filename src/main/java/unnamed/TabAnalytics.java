/*
 * Two process-wide static flags with separate setters; clear resets both to false.
 */
package unnamed;

/**
 * 本次进入主界面的状态，退出时清除
 */
public final class TabAnalytics {
    private static boolean mainShown;
    private static boolean guideChecked;

    public static void setMainShown(boolean shown) {
        mainShown = shown;
    }

    public static void setGuideChecked(boolean checked) {
        guideChecked = checked;
    }

    public static void clear() {
        mainShown = false;
        guideChecked = false;
    }
}
