package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class Switch2AnimatorListener extends AnimatorListenerAdapter {
    final GuideAnimatorListener guideListener;

    Switch2AnimatorListener(GuideAnimatorListener guideListener) {
        this.guideListener = guideListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.guideListener.activity.switch2.setChecked(true);
        this.guideListener.activity.startAnimatorDelayed(this.guideListener.toSwitch3Animator, new Switch3AnimatorListener(this));
    }
}
