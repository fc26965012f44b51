/*
 * Tests PermissionHwGuideActivity in three ways: the access service launches it and its setup
 * throws, a click finishes it, and its finger animation loop runs through GuideAnimatorListener.
 * The animation test builds the activity without setup and fills its view fields by hand with new
 * switches and animators, so no layout is inflated. It calls the listener's start and end
 * callbacks directly, then moves the paused main looper forward in fixed steps. Each switch's
 * state is read from where its thumb circle is drawn.
 */
package com.test.rommatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.test.rommatch.view.Switch;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ServiceHub;

@RunWith(RobolectricTestRunner.class)
public class PermissionHwGuideActivityTest {

    @Test
    public void accessServiceLaunchesGuideAndItStopsAtHiddenTipSpan() {
        // A bare Activity hosts init, and the guide launch it triggers is read from that
        // activity's shadow.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceHub.getInstance().getAccessService().init(main);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionHwGuideActivity.class.getName(), started.getComponent().getClassName());

        // The layout inflates; the tips' hidden strings are empty, so the first setSpan gets end before start.
        assertThrows(IndexOutOfBoundsException.class, () -> Robolectric.buildActivity(PermissionHwGuideActivity.class, started).setup());
    }

    @Test
    public void clickClosesGuide() {
        // get() without setup skips onCreate, so onClick runs on an activity whose views were
        // never inflated.
        PermissionHwGuideActivity guide = Robolectric.buildActivity(PermissionHwGuideActivity.class).get();
        guide.onClick(new View(RuntimeEnvironment.getApplication()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void fingerAnimationTurnsSwitchesOnOneByOneThenResets() {
        PermissionHwGuideActivity guide = Robolectric.buildActivity(PermissionHwGuideActivity.class).get();
        guide.fingerView = new ImageView(RuntimeEnvironment.getApplication());
        guide.fingerView.setVisibility(View.GONE);
        // Only the first switch starts on, matching the reset state the loop returns to.
        guide.switch1 = newSwitch(true);
        guide.switch2 = newSwitch(false);
        guide.switch3 = newSwitch(false);
        guide.switch4 = newSwitch(false);
        ObjectAnimator right = move(guide);
        ObjectAnimator up = move(guide);
        // The listener gets five stand-alone move animators plus right and up; those last two also
        // make up the set it listens to.
        GuideAnimatorListener listener = new GuideAnimatorListener(guide, move(guide), move(guide), move(guide), move(guide),
                move(guide), right, up);
        guide.animatorSet = new AnimatorSet();
        guide.animatorSet.play(right).with(up);
        guide.animatorSet.addListener(listener);

        listener.onAnimationStart(null);
        assertEquals(View.VISIBLE, guide.fingerView.getVisibility());
        // Ending the set turns all four switches off at once; each later 300 ms step turns on the
        // next switch, from the second to the fourth.
        listener.onAnimationEnd(null);
        assertOn(guide, false, false, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertOn(guide, false, true, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertOn(guide, false, true, true, false);
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        assertOn(guide, false, true, true, true);

        // After 1500 ms more the guide resets: only switch 1 is on, and the finger is hidden
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertOn(guide, true, false, false, false);
        assertEquals(View.GONE, guide.fingerView.getVisibility());

        // The guide plays again: the finger shows and switch 1 goes off; then it resets once more,
        // each step still holding one listener, not one more each round.
        shadowOf(Looper.getMainLooper()).idleFor(1800, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, guide.fingerView.getVisibility());
        assertOn(guide, false, false, false, false);
        shadowOf(Looper.getMainLooper()).idleFor(2200, TimeUnit.MILLISECONDS);
        assertOn(guide, true, false, false, false);
        // After two rounds the reset animator still holds a single listener.
        assertEquals(1, listener.resetAnimator.getListeners().size());
    }

    private static ObjectAnimator move(PermissionHwGuideActivity guide) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(guide.fingerView, "translationY", 0f, 10f);
        animator.setDuration(50L);
        return animator;
    }

    private static Switch newSwitch(boolean checked) {
        Switch view = new Switch(RuntimeEnvironment.getApplication(), null);
        // A width of 100 puts thumbOnRight's dividing line at 50.
        view.layout(0, 0, 100, 40);
        view.setChecked(checked);
        return view;
    }

    private static void assertOn(PermissionHwGuideActivity guide, boolean... expected) {
        Switch[] switches = {guide.switch1, guide.switch2, guide.switch3, guide.switch4};
        for (int i = 0; i < switches.length; i++) {
            // The expected values are matched in switch order 1 to 4, and the message names the
            // failing switch.
            assertEquals("switch " + (i + 1), expected[i], thumbOnRight(switches[i]));
        }
    }

    /** A switch shows "on" with its thumb at the right end of the track. */
    private static boolean thumbOnRight(Switch view) {
        // Starts at -1, so a switch that draws no circle counts as off.
        float[] thumbX = {-1};
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                thumbX[0] = cx;
            }
        });
        // For example, a thumb centre at 80 in a width of 100 is past 50, so the switch reads as
        // on.
        return thumbX[0] > view.getWidth() / 2f;
    }
}
