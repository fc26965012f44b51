/*
 * Package-private holder of bounds, offset, pivot, frame and canvas sizes, transform values,
 * alpha, width and a paint.
 */
package com.zk.adengine.lk_view;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class RenderState {
    Rect bounds;
    Point offset;
    Point pivot;
    Point frameSize;
    Point canvasSize;
    float translationY;
    float scaleX;
    float scaleY;
    float rotation;
    float alpha;
    float width;
    Paint paint;
}
