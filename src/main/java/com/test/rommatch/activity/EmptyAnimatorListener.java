package com.test.rommatch.activity;

import android.animation.AnimatorListenerAdapter;

class EmptyAnimatorListener extends AnimatorListenerAdapter {
    final Switch4AnimatorListener switch4Listener;

    EmptyAnimatorListener(Switch4AnimatorListener switch4Listener) {
        this.switch4Listener = switch4Listener;
    }
}
