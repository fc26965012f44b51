/*
 * Runs a repeating tick on the main looper. start notifies every listener, then posts message 0
 * after config.tickInterval. Each delivery calls onTick on every listener and reposts itself until
 * config.released is set. stop cancels the pending message and notifies listeners, while
 * clearListeners drops listeners and pending ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class TickScheduler {

    private Handler handler;
    private ViewContext config;
    private ArrayList<TickListener> listeners;

    public TickScheduler(ViewContext config) {
        this.config = config;
        listeners = new ArrayList<TickListener>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if(config.released) {
                    removeMessages(0);
                } else {
                    for(TickListener listener : listeners) {
                        listener.onTick();
                    }
                    // Later ticks are posted three milliseconds shorter than the interval, so an
                    // interval of 20 reschedules after 17.
                    sendEmptyMessageDelayed(0, config.tickInterval - 3);
                }
            }
        };
    }

    public void addListener(TickListener listener) {
        listeners.add(listener);
    }

    public void start() {
        // With no listeners nothing is posted, so the tick never starts.
        if(listeners.size() > 0) {
            for(TickListener listener : listeners) {
                listener.onStart();
            }
            handler.sendEmptyMessageDelayed(0, config.tickInterval);
        }
    }

    public void stop() {
        handler.removeMessages(0);
        for(TickListener listener : listeners) {
            listener.onStop();
        }
    }

    public void clearListeners() {
        listeners.clear();
        handler.removeMessages(0);
    }

}
