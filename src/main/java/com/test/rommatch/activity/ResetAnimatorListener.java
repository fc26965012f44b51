package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class ResetAnimatorListener extends AnimatorListenerAdapter {
    final Switch4AnimatorListener switch4Listener;

    ResetAnimatorListener(Switch4AnimatorListener switch4Listener) {
        this.switch4Listener = switch4Listener;
    }

    private void playPair(ObjectAnimator right, ObjectAnimator up) {
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.animatorSet.play(right).with(up);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.animatorSet.start();
    }

    private void resetSwitches() {
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.switch1.setChecked(true);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.switch2.setChecked(false);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.switch3.setChecked(false);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.switch4.setChecked(false);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.fingerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.handler.postDelayed(() -> {
            this.resetSwitches();
        }, 1000L);
        this.switch4Listener.switch3Listener.switch2Listener.guideListener.activity.handler.postDelayed(() -> {
            this.playPair(this.switch4Listener.switch3Listener.switch2Listener.guideListener.firstAnimator, this.switch4Listener.switch3Listener.switch2Listener.guideListener.secondAnimator);
        }, 3000L);
    }
}
