/*
 * Adapts five Kotlin function callbacks into the ad holder's listener for the given position,
 * forwarding load, failure message, show, close and reward-finished events one to one. Every
 * callback must be non-null, because each listener method invokes its function directly.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.ext.AdHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 按广告位创建广告，并把 SDK 的回调交给各回调函数
 */
public final class AdLoaderBuilder {

    public static AdHolder create(Activity activity, String position, ViewGroup container,
                                  Function0<Unit> loaded, Function1<String, Unit> failed,
                                  Function0<Unit> shown, Function0<Unit> closed, Function0<Unit> completed) {
        return new AdHolder(position, new AdHolder.Listener() {
            @Override
            public void onAdLoaded() {
                loaded.invoke();
            }

            @Override
            public void onAdFailed(String msg) {
                failed.invoke(msg);
            }

            @Override
            public void onAdShowed() {
                shown.invoke();
            }

            @Override
            public void onAdClosed() {
                closed.invoke();
            }

            @Override
            public void onRewardFinish() {
                completed.invoke();
            }
        });
    }
}
