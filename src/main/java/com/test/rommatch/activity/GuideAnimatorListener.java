package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.obraren.step_obraren.StringResources;

class GuideAnimatorListener implements Animator.AnimatorListener {
    final PermissionHwGuideActivity activity;
    final ObjectAnimator slideAnimator;
    final ObjectAnimator six;
    final ObjectAnimator seven;
    final ObjectAnimator eight;
    final ObjectAnimator resetAnimator;
    final ObjectAnimator firstAnimator;
    final ObjectAnimator secondAnimator;

    GuideAnimatorListener(PermissionHwGuideActivity activity, ObjectAnimator slideAnimator, ObjectAnimator six, ObjectAnimator seven, ObjectAnimator eight, ObjectAnimator resetAnimator, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator) {
        this.activity = activity;
        this.slideAnimator = slideAnimator;
        this.six = six;
        this.seven = seven;
        this.eight = eight;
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
        this.activity.startAnimatorDelayed(this.slideAnimator, new Switch2AnimatorListener(this));
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
