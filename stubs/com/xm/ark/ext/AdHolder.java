// Stand-in for the com.xm.ark ad SDK (not served by any registry): shows no ad, but tells its listener
// that the ad loaded after load(), and that it was shown and closed after show(...).
package com.xm.ark.ext;

import android.app.Activity;

public class AdHolder {

    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onAdShowed();

        void onAdClosed();

        void onRewardFinish();
    }

    private final String position;
    private final Listener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdHolder(String position, Listener listener) {
        this.position = position;
        this.listener = listener;
    }

    public void load() {
        if (destroyed) {
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity) {
        if (destroyed || !loaded || activity == null || activity.isFinishing()) {
            return;
        }
        listener.onAdShowed();
        listener.onAdClosed();
    }

    public void destroy() {
        destroyed = true;
    }
}
