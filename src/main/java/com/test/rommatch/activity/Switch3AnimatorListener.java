package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Switch3AnimatorListener extends AnimatorListenerAdapter {
    final Switch2AnimatorListener switch2Listener;

    Switch3AnimatorListener(Switch2AnimatorListener switch2Listener) {
        this.switch2Listener = switch2Listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.switch2Listener.guideListener.activity.switch3.setChecked(true);
        this.switch2Listener.guideListener.activity.startAnimatorDelayed(this.switch2Listener.guideListener.toSwitch4Animator, new Switch4AnimatorListener(this));
    }
}
