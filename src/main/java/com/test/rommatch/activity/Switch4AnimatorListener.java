package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Switch4AnimatorListener extends AnimatorListenerAdapter {
    final Switch3AnimatorListener switch3Listener;

    Switch4AnimatorListener(Switch3AnimatorListener switch3Listener) {
        this.switch3Listener = switch3Listener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.switch3Listener.switch2Listener.guideListener.activity.switch4.setChecked(true);
        this.switch3Listener.switch2Listener.guideListener.activity.startAnimatorDelayed(this.switch3Listener.switch2Listener.guideListener.pastSwitch4Animator, new EmptyAnimatorListener(this));
        this.switch3Listener.switch2Listener.guideListener.activity.startAnimatorDelayed(this.switch3Listener.switch2Listener.guideListener.resetAnimator, new ResetAnimatorListener(this));
    }
}
