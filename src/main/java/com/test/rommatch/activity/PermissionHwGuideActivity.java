package com.test.rommatch.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;
import com.test.rommatch.util.DensityUtil;
import com.test.rommatch.util.StatsTracker;
import com.test.rommatch.util.ThemeConfig;
import com.test.rommatch.view.Switch;
import com.obraren.step_obraren.StringResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfoUtil;
import unnamed.ColorUtil;

public class PermissionHwGuideActivity extends AppCompatActivity {

    private TextView tipText1;
    private TextView tipText2;

    ImageView fingerView;
    AnimatorSet animatorSet;
    private List<ObjectAnimator> animators = new ArrayList(10);
    Handler handler = new Handler();
    Switch switch1;
    Switch switch2;
    Switch switch3;
    Switch switch4;

    final void startAnimatorDelayed(final ObjectAnimator animator, final Animator.AnimatorListener animatorListener) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.removeAllListeners();
                animator.addListener(animatorListener);
                animator.start();
            }
        }, 200L);
    }

    private void cancelAnimations() {
        if (this.animatorSet != null) {
            this.animatorSet.removeAllListeners();
            this.animatorSet.cancel();
            StringResources.getString("");
            StringResources.getString("");
        }

        if (!this.animators.isEmpty()) {
            Iterator iterator = this.animators.iterator();

            while(iterator.hasNext()) {
                ObjectAnimator animator = (ObjectAnimator)iterator.next();
                animator.removeAllListeners();
                animator.cancel();
            }

            this.animators.clear();
            StringResources.getString("");
            StringResources.getString("");
        }

    }

    private void startGuideAnimation() {
        if (!this.isDestroyed() && !this.isFinishing()) {
            this.fingerView.setTranslationX(0.0F);
            this.fingerView.setTranslationY(0.0F);
            if (this.animatorSet == null) {
                this.animatorSet = new AnimatorSet();
                this.animatorSet.setInterpolator(new LinearInterpolator());
                ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{DensityUtil.dpToPx(10), 0.0F});
                rightAnimator.setDuration(600L);
                this.animators.add(rightAnimator);
                ObjectAnimator upAnimator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{-DensityUtil.dpToPx(100), 0.0F});
                upAnimator.setDuration(600L);
                this.animators.add(upAnimator);
                ObjectAnimator toSwitch2Animator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{0.0F, DensityUtil.dpToPx(142)});
                toSwitch2Animator.setDuration(1000L);
                this.animators.add(toSwitch2Animator);
                ObjectAnimator toSwitch3Animator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{DensityUtil.dpToPx(138), DensityUtil.dpToPx(182)});
                toSwitch3Animator.setDuration(500L);
                this.animators.add(toSwitch3Animator);
                ObjectAnimator toSwitch4Animator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{DensityUtil.dpToPx(182), DensityUtil.dpToPx(227)});
                toSwitch4Animator.setDuration(500L);
                this.animators.add(toSwitch4Animator);
                ObjectAnimator pastSwitch4Animator = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{DensityUtil.dpToPx(227), DensityUtil.dpToPx(274)});
                pastSwitch4Animator.setDuration(500L);
                this.animators.add(pastSwitch4Animator);
                ObjectAnimator back = ObjectAnimator.ofFloat(this.fingerView, StringResources.getString(""), new float[]{0.0F, -DensityUtil.dpToPx(100)});
                back.setDuration(500L);
                this.animators.add(back);
                this.animatorSet.play(rightAnimator).with(upAnimator);
                this.animatorSet.addListener(new GuideAnimatorListener(this, toSwitch2Animator, toSwitch3Animator, toSwitch4Animator, pastSwitch4Animator, back, rightAnimator, upAnimator));
            }

            this.animatorSet.start();
        }

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, PermissionHwGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        StatsTracker.track(StringResources.getString(""));
        super.finish();
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_permission_hw_guide);
        String appName = AppInfoUtil.getAppName(this.getApplicationContext(), this.getPackageName());
        Drawable appIcon = AppInfoUtil.getAppIcon(this.getApplicationContext(), this.getPackageName());

        tipText1 = findViewById(R.id.tips_tv1);
        String text1 = StringResources.getString("") + appName + StringResources.getString("");
        int firstPos = text1.indexOf(StringResources.getString(""));
        int lastPos = text1.indexOf(StringResources.getString(""));
        if (firstPos >=0 && lastPos >= 0){
            SpannableString spannableString = new SpannableString(text1);
            spannableString.setSpan(
                    new ForegroundColorSpan(ColorUtil.getColor(ThemeConfig.getInstance().getPrimaryColor())),
                    firstPos + 1,
                    lastPos,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipText1.setText(spannableString);
        } else {
            tipText1.setText(text1);
        }


        String text = StringResources.getString("");
        int index = 8;
        int colorPrimary = ColorUtil.getColor(ThemeConfig.getInstance().getPrimaryColor());
        tipText2 = findViewById(R.id.tips_tv2);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(colorPrimary), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipText2.setText(spannable);

        TextView tvAppName = this.findViewById(R.id.tv_app_name);
        ImageView ivAppIcon = this.findViewById(R.id.iv_app_icon);
        tvAppName.setText(appName);
        ivAppIcon.setImageDrawable(appIcon);
        this.fingerView = findViewById(R.id.guide_finger);

        switch1 = findViewById(R.id.switch_btn_1);
        switch1.setChecked(true);
        switch1.setColors(
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")));

        switch2 = findViewById(R.id.switch_btn_2);
        switch2.setChecked(false);
        switch2.setColors(
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")));


        switch3 = findViewById(R.id.switch_btn_3);
        switch3.setChecked(false);
        switch3.setColors(
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")));


        switch4 = findViewById(R.id.switch_btn_4);
        switch4.setChecked(false);
        switch4.setColors(
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")),
                Color.parseColor(StringResources.getString("")));

        startGuideAnimation();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        cancelAnimations();
        super.onDestroy();
    }
}
