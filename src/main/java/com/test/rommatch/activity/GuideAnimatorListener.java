package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.step_obraren.StringResources;

class GuideAnimatorListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    final ObjectAnimator toSwitch2Animator;
    final ObjectAnimator toSwitch3Animator;
    final ObjectAnimator toSwitch4Animator;
    final ObjectAnimator pastSwitch4Animator;
    final ObjectAnimator resetAnimator;
    final ObjectAnimator firstAnimator;
    final ObjectAnimator secondAnimator;

    GuideAnimatorListener(PermissionHwGuideActivity activity, ObjectAnimator toSwitch2Animator, ObjectAnimator toSwitch3Animator, ObjectAnimator toSwitch4Animator, ObjectAnimator pastSwitch4Animator, ObjectAnimator resetAnimator, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.activity = activity;
        this.toSwitch2Animator = toSwitch2Animator;
        this.toSwitch3Animator = toSwitch3Animator;
        this.toSwitch4Animator = toSwitch4Animator;
        this.pastSwitch4Animator = pastSwitch4Animator;
        this.resetAnimator = resetAnimator;
        this.firstAnimator = firstAnimator;
        this.secondAnimator = secondAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.fingerView.setVisibility(View.VISIBLE);
        StringResources.getString("");
        StringResources.getString("");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        StringResources.getString("");
        StringResources.getString("");

        this.activity.switch1.setChecked(false);
        this.activity.startAnimatorDelayed(this.toSwitch2Animator, new Switch2AnimatorListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
