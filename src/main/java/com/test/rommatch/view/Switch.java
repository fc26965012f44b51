/*
 * Custom view that draws a switch as a pill-shaped track filling the view, with a circular thumb
 * on it. setChecked and setColors store the new state and invalidate, so onDraw repaints with the
 * matching track and thumb colors.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导动画中的开关：圆角轨道与圆形滑块，打开时滑块在右侧
 */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private int onTrackColor = Color.parseColor("#FF43A047");
    private int offTrackColor = Color.parseColor("#FFBDBDBD");
    private int onThumbColor = Color.WHITE;
    private int offThumbColor = Color.WHITE;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setColors(int onTrackColor, int offTrackColor, int onThumbColor, int offThumbColor) {
        this.onTrackColor = onTrackColor;
        this.offTrackColor = offTrackColor;
        this.onThumbColor = onThumbColor;
        this.offThumbColor = offThumbColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // Half the height gives the track fully round ends and sets the base radius for the thumb.
        float radius = height / 2f;
        track.set(0, 0, getWidth(), height);
        paint.setColor(checked ? onTrackColor : offTrackColor);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(checked ? onThumbColor : offThumbColor);
        // The thumb center sits one radius in from the right edge when checked, or from the left
        // when not, and the thumb radius is 80% of it. For example, a 100 x 40 view puts the
        // center at x = 80 or x = 20, with radius 16.
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }
}
