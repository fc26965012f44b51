/*
 * Builds a container layer from XML and controls how touches reach its children. loadFromXml reads
 * the base attributes and can register a one-shot layout listener. It then sets a background color
 * or bitmap and loads the children. dispatchTouchEvent drops touches when clickability is off, or
 * when the touch falls inside the rect of the layer found as "jump". That rect is measured on
 * ACTION_DOWN and reused for the rest of the gesture. Visibility changes go to an optional
 * listener, which is cleared on detach along with the child views.
 */
package com.zk.adengine.lk_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import unnamed.BitmapSource;
import unnamed.ViewContext;

/**
 * Frame layer that holds child layers.
 */
public class FrameLayer extends BaseLayer {

    /**
     * Changed only through setClickableState. While false, dispatchTouchEvent reports every event
     * unhandled.
     */
    private boolean clickable = true;
    /**
     * Holds the "jump" rect measured at the last ACTION_DOWN. It is null when no rect could be
     * obtained.
     */
    private Rect jumpRect = null;


    /**
     * Set by loadFromXml when the bg attribute does not start with '#'. draw paints it unscaled at
     * the layer origin.
     */
    private BitmapSource background;
    private FrameVisibilityListener frameListener;


    public FrameLayer(ViewContext c) {
        super(c);

    }


    /**
     * Returns null for any other view type and for a null view, so hitJumpRect then reports no
     * hit.
     */
    private Rect getViewRect(View view) {
        Rect rect = null;
        if (view instanceof BaseLayer) {
            rect = viewContext.getLayerRect((BaseLayer) view);
        } else if (view instanceof BaseImageLayer) {
            rect = viewContext.getImageRect((BaseImageLayer) view);
        }
        return rect;
    }


    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;//layout监听

    /**
     * Only the exact value "1" registers a listener. The listener removes itself only after a
     * dispatch succeeds. If the context or its event listener is null, it stays registered and
     * tries again on the next layout pass.
     */
    private void setViewListener(String viewlistener) {
        try {
            if (!TextUtils.isEmpty(viewlistener) && "1".equals(viewlistener)) {
                //监听当前view的layout事件
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            ViewContext vc = FrameLayer.this.viewContext;
                            if (vc != null && vc.eventListener != null) {
                                Map<String, String> params = new HashMap<String, String>();
                                if (!TextUtils.isEmpty(name)) {
                                    params.put("name", name);
                                }
                                params.put("type", "onGlobalLayout");
                                vc.eventListener.dispatchEvent(FrameLayer.this, params);
                                //回调后及时移除layout的监听
                                FrameLayer.this.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                                globalLayoutListener = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                FrameLayer.this.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The rect is refreshed only on ACTION_DOWN, so later events of the same gesture are tested
     * against the rect found at the down event. Coordinates are truncated to int, so an x of 10.9
     * is tested as 10. Rect.contains includes the left and top edges and excludes the right and
     * bottom edges.
     */
    private boolean hitJumpRect(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = viewContext.findLayer("jump");
            jumpRect = getViewRect(view);
        }
        if (jumpRect != null) {
            return jumpRect.contains((int) ev.getX(), (int) ev.getY());
        }
        return false;
    }

    /*
    *只要在jump范围内就不传递当前view
    *只要不是在jump范围内事件继续传递
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!clickable) {
            //如果当前不能点击不往下传
            return false;
        }

        // A touch inside the jump rect is reported unhandled, so none of this frame's children
        // receive it.
        if (hitJumpRect(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is drawn before super.draw, so anything super draws appears on top of it.
        if (background != null && background.getBitmap() != null)
            canvas.drawBitmap(background.getBitmap(), 0, 0, null);

        super.draw(canvas);
    }


    @Override
    public void setClickableState(String state) {
        // state must be non-null. Any string other than "true", "false" or "toggle" leaves the
        // flag unchanged.
        if (state.equals("true")) {
            clickable = true;
        } else if (state.equals("false")) {
            clickable = false;
        } else if (state.equals("toggle")) {
            clickable = !clickable;
        }
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener stops visibility callbacks from reaching it after detach. Any
        // failure while removing children is swallowed.
        frameListener = null;
        try{
            if (getChildCount() > 0) {
                removeAllViews();
            }
        }catch (Throwable ignore){}

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reports this layer's own visibility rather than the visibility argument, because that
        // argument belongs to changedView, which may be an ancestor.
        int newVisibility = this.getVisibility();
        if (null != frameListener) {
            frameListener.onVisibilityChanged(changedView, newVisibility);
        }
    }

    public void setFrameVisibilityChanged(FrameVisibilityListener listener) {
        frameListener = listener;
    }

    public interface FrameVisibilityListener {
        void onVisibilityChanged(View changedView, int visibility);
    }


    /**
     * Returns false on any exception. An empty bg value throws at charAt(0) and so fails the whole
     * load. A failure inside loadChildren also returns false.
     */
    public boolean loadFromXml(XmlPullParser parser, String prefix) {
        try {
            loadBaseAttributes(parser);

            String viewlistener = parser.getAttributeValue(null, "viewlistener");
            setViewListener(viewlistener);

            String bg = parser.getAttributeValue(null, "bg");
            if (bg != null) {
                if (bg.charAt(0) == '#') {
                    setBackgroundColor(Color.parseColor(bg));
                } else {
                    background = viewContext.createBitmapSource(bg, this, 3);
                }
            }
            if (!loadChildren(parser, prefix))
                return false;

        } catch (Exception e) {
            return false;
        }
        return true;
    }


}
