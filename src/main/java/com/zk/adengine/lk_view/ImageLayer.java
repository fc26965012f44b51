/*
 * Draws an image layer whose bitmap can come from three places: a bitmap source built from a
 * resolved path, a bitmap passed to setImage, or a file decoded on a private handler thread by
 * setSource. loadImageFromXml reads src, either a srcid or a srcExp binding, forceLoad, the
 * children, and an optional Mask or Paint element. draw picks the asynchronously decoded bitmap
 * first, then brush drawing, then drawContent. drawContent handles the mask, xfermode compositing
 * over child layers, or a plain draw that falls back to the last bitmap shown. The brush callbacks
 * build a Path in coordinates shifted by the layer offsets captured when the brush is attached.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import unnamed.BitmapSource;
import unnamed.BrushListener;
import unnamed.ExpressionSource;
import unnamed.SrcIdSource;
import unnamed.ViewContext;
import unnamed.XfermodeUtil;

public class ImageLayer extends BaseLayer implements ExpressionSource.TouchListener, BrushListener {

    /**
     * Replaced on every reloadSource call. getBitmap uses it only while imageBitmap is null.
     */
    protected BitmapSource drawable;

    /**
     * Only src changes here and reloadSource is not called, so drawable stays as it was.
     * imageBitmap takes priority over it in getBitmap.
     */
    public void setImage(String src, Bitmap image) {
        this.src = src;
        imageBitmap = image;

        invalidate();
    }

    /**
     * Holds the src attribute after any '@' name resolution. setProperty("srcid") builds
     * resolvedSrc from it.
     */
    protected String src;

    protected String xfermode;
    protected MaskView mask;

    /**
     * decodeOptions point inBitmap at placeholderBitmap, so BitmapFactory decodes into that
     * bitmap's memory instead of allocating a new one.
     */
    protected BitmapFactory.Options decodeOptions;
    protected Bitmap decodedBitmap;
    protected Bitmap placeholderBitmap;
    protected HandlerThread loaderThread;
    protected Handler loaderHandler;
    /**
     * While true, setSource returns without doing anything.
     */
    protected boolean sourceLocked;

    private BrushPaint brush;
    private Path brushPath;
    /**
     * The previous brush point in unshifted coordinates, used for the 3-pixel movement test.
     */
    private float lastX;
    private float lastY;

    /**
     * Captured once in setBrushPaint and subtracted from every brush point.
     */
    private float offsetX;
    private float offsetY;
    protected Bitmap imageBitmap;

    /**
     * The path handed to createBitmapSource. It is set by resolveSourceAttr, by
     * setProperty("srcid") and by onSourceChanged.
     */
    protected String resolvedSrc;

    public String getSrc() {
        return src;
    }

    public String getXfermode() {
        return xfermode;
    }


    public Bitmap getBitmap() {
        // A bitmap from setImage wins over drawable. With both null this returns null, as for a
        // child layer whose source is not loaded yet.
        if (imageBitmap != null) {
            return imageBitmap;
        }
        return drawable != null ? drawable.getBitmap() : null;
    }

    /**
     * Updated only on the plain drawing path, not on the mask or xfermode paths.
     */
    protected Bitmap lastBitmap = null;//保存上一次绘制的bitmap，当前bitmap为空时用于绘制

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;//layout监听

    /**
     * Only the value "1" registers a listener. The listener removes itself only after it has
     * dispatched an event.
     */
    private void setViewListener(String viewlistener) {
        try {
            if (!TextUtils.isEmpty(viewlistener) && "1".equals(viewlistener)) {
                //监听当前view的layout事件
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            ViewContext vc = ImageLayer.this.viewContext;
                            if (vc != null && vc.eventListener != null) {
                                Map<String, String> params = new HashMap<String, String>();
                                if (!TextUtils.isEmpty(name)) {
                                    params.put("name", name);
                                }
                                params.put("type", "onGlobalLayout");
                                vc.eventListener.dispatchEvent(ImageLayer.this, params);
                                //回调后及时移除layout的监听
                                ImageLayer.this.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                                globalLayoutListener = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                ImageLayer.this.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Child bitmaps are drawn first, each into its own getRect, as the destination. This layer's
     * bitmap is then drawn over them with the xfermode as the source. restoreToCount composites
     * the result onto the canvas. The xfermode is reset to null afterwards so other draws that
     * reuse paint are not affected.
     */
    private void drawWithXfermode(Canvas canvas, Bitmap cBitmap) {
        if (cBitmap != null) {
            // The offscreen layer confines the blend to the child pixels, rather than to whatever
            // was already on the canvas beneath this layer.
            int saveCount = canvas.saveLayer(0, 0, ViewContext.canvasWidth, ViewContext.canvasHeight, paint, Canvas.ALL_SAVE_FLAG);
            if (childGroup != null && childGroup.getLayers().size() > 0) {
                //先在新的layer上绘制子层的bitmap
                for (ImageLayer layer : childGroup.getLayers()) {
                    Bitmap childBitmap = layer.getBitmap();
                    Rect childRect = layer.getRect();
                    if (childBitmap != null) {
                        canvas.drawBitmap(childBitmap, null, childRect, null);
                    }
                }
            }
            if (!TextUtils.isEmpty(xfermode)) {
                paint.setXfermode(XfermodeUtil.createXfermode(xfermode));
            }
            Rect rect = getRect();
            canvas.drawBitmap(cBitmap, null, rect, paint);
            paint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Priority order is mask first, then xfermode compositing, then a plain draw.
     */
    private void drawContent(Canvas canvas) {
        if (mask != null) {
            mask.renderMask();
            canvas.drawBitmap(mask.getMaskedBitmap(), null, bounds, null);
        } else {
            Bitmap cBitmap = getBitmap();
            // An xfermode without a child group is ignored here and the bitmap is drawn plainly.
            if (needsXfermode()) {
                drawWithXfermode(canvas, cBitmap);
            } else {
                if (cBitmap != null) {
                    canvas.drawBitmap(cBitmap, null, bounds, paint);
                    // Remembered so that a later null from getBitmap still shows this bitmap,
                    // provided it has not been recycled.
                    lastBitmap = cBitmap;
                } else if (lastBitmap != null && !lastBitmap.isRecycled()) {
                    //当前bitmap为空时绘制上一次的bitmap
                    canvas.drawBitmap(lastBitmap, null, bounds, paint);
                }
            }
        }
    }

    @Override
    protected boolean needsXfermode() {
        return childGroup != null && !TextUtils.isEmpty(xfermode);
    }


    public ImageLayer(ViewContext c) {
        super(c);

    }

    // 根据动态计算的映射值来改变指定属性
    @Override
    public void setProperty(String property, float value) {
        // For srcid, the integer value goes before the last dot of src. For example, src
        // "img/a.png" with value 2.7 gives "img/a_2.png". src must contain a dot, or substring
        // throws.
        if (property == null)
            return;

        if (property.equals("srcid")) {
            int dotpos = src.lastIndexOf('.');
            resolvedSrc = src.substring(0, dotpos) + '_' + (int) value + src.substring(dotpos);

            reloadSource();

        } else
            super.setProperty(property, value);
    }

    @Override
    public void onSourceChanged(String source) {
        // The new source replaces resolvedSrc as a whole and is loaded at once.
        resolvedSrc = source;
        reloadSource();
    }

    @Override
    public void onBrushDown(float x, float y) {
        // Ignored unless a brush is attached and the layer is visible. The path starts at the
        // point shifted into the layer's coordinates.
        if (brush != null && getVisibility() == VISIBLE) {
            lastX = x;
            lastY = y;
            brushPath.moveTo(x - offsetX, y - offsetY);
        }
    }

    @Override
    public void onBrushMove(float x, float y) {
        if (brush != null && getVisibility() == VISIBLE) {
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // A segment is added only when the pointer has moved more than 3 pixels on either
            // axis. lastX and lastY update on every move, so the distance is measured from the
            // previous event. For example, (10,10) to (12,13) adds no segment.
            if (dx > 3 || dy > 3) {
                brushPath.lineTo(x - offsetX, y - offsetY);
            }
            lastX = x;
            lastY = y;
            // draw strokes the path onto the brush canvas, so every move schedules a redraw.
            invalidate();
        }
    }

    @Override
    public void onBrushUp(float x, float y) {
        if (brush != null && getVisibility() == VISIBLE) {
            // Once the brush reports itself finished, the next draw releases it and hides the
            // layer.
            brush.onUp();
        }
    }

    @Override
    public boolean canStartBrush(float x, float y) {
        return true;
    }

    @Override
    public void onBrushStart() {

    }

    @Override
    public void onBrushCancel(float x, float y) {

    }

    @Override
    public void onBrushEnd() {

    }

    @Override
    public boolean isDone() {
        return false;
    }

    /**
     * A new brush always starts with an empty path. The layer is also added to the context's
     * animatedLayers list.
     */
    public void setBrushPaint(BrushPaint brush) {
        this.brush = brush;
        brushPath = new Path();
        // The offsets are read once here; later changes to xValue or yValue do not shift the brush
        // path.
        offsetX = xValue.getValue();
        offsetY = yValue.getValue();
        viewContext.animatedLayers.add(this);
    }


    /**
     * Stays null until onSetAlpha runs or an xfermode is parsed. drawBitmap with a null paint uses
     * default settings.
     */
    protected Paint paint = null;


    /**
     * On KitKat and below, this returns false so View applies the alpha itself. On later versions
     * the alpha is clamped into the paint, so 300 becomes 255, and true tells View that this layer
     * applies alpha itself.
     */
    @Override
    protected boolean onSetAlpha(int alpha) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return false;
        }

        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }

        if (alpha < 0)
            alpha = 0;
        else if (alpha > 255)
            alpha = 255;

        paint.setAlpha(alpha);
        return true;
    }

    /**
     * Passed as the last argument to createBitmapSource. A non-numeric forceLoad attribute leaves
     * it at 3.
     */
    protected int forceLoad = 3;

    /**
     * loadBaseAttributes runs outside the try, so its exceptions reach the caller. With srcid
     * present, no bitmap is loaded here and the SrcIdSource supplies it later. Without srcid,
     * resolveSourceAttr loads it at once. After loadChildren returns, the parser's current tag
     * name decides whether a Mask or Paint element is parsed.
     */
    public boolean loadImageFromXml(XmlPullParser parser, String prefix) {
        loadBaseAttributes(parser);


        try {
            src = parser.getAttributeValue(null, "src");
            String viewlistener = parser.getAttributeValue(null, "viewlistener");
            setViewListener(viewlistener);
            xfermode = parser.getAttributeValue(null, "xfermode");
            if (!TextUtils.isEmpty(xfermode)) {
                paint = new Paint();
                paint.setAntiAlias(true);
            }

            if (src != null) {
                // An empty src throws at charAt(0), which is caught, and the load returns false.
                if (src.charAt(0) == '@') {
                    src = viewContext.stringResolver.resolve(src.substring(1));
                }

                String srcid = parser.getAttributeValue(null, "srcid");

                if (srcid != null) {
                    new SrcIdSource(viewContext, "srcid", srcid, 0, this, false);
                } else if (!resolveSourceAttr(parser)) {
                    return false;
                }
            } else {
                String srcExp = parser.getAttributeValue(null, "srcExp");
                if (srcExp != null) {
                    new ExpressionSource(viewContext, srcExp, this);
                }
            }
            String forceload = parser.getAttributeValue(null, "forceLoad");
            if (!TextUtils.isEmpty(forceload)) {
                try {
                    forceLoad = Integer.parseInt(forceload);
                } catch (Throwable ignore) {
                }
            }
            if (!loadChildren(parser, prefix)) {
                return false;
            }

            if (parser.getName().equals("Mask")) {
                mask = new MaskView(viewContext, this);
                if (!mask.parseAttributes(parser, "Mask")) {
                    return false;
                }
            } else if (parser.getName().equals("Paint")) {
                if (!parseBrush(parser)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Implicit int narrowing truncates each sum. For example, a left of 10 with x 5.7 becomes 15.
     */
    private Rect getRect() {
        Rect rect = new Rect(bounds);
        //加上图层自身的位置偏移
        float x = xValue.getValue();
        float y = yValue.getValue();
        rect.left += x;
        rect.top += y;
        rect.right += x;
        rect.bottom += y;
        return rect;
    }

    private boolean parseBrush(XmlPullParser parser) {
        // The brush is parsed, applied, and finished before it is attached. A parse failure
        // attaches nothing.
        BrushPaint brush1 = new BrushPaint(viewContext);

        if (brush1.parse(parser)) {
            brush1.apply(this);
            brush1.finish();

            setBrushPaint(brush1);
            return true;
        }
        return false;
    }

    /**
     * Once setSource has decoded a bitmap, it is always drawn and every other path is skipped. In
     * brush mode, the path is stroked onto the brush canvas and the brush bitmap is drawn at the
     * origin. When the brush is finished, it is released and the layer is set to GONE.
     */
    @Override
    public void draw(Canvas canvas) {
        try {
            synchronized (this) {
                if (decodedBitmap != null) //异步
                {
                    canvas.drawBitmap(decodedBitmap, null, bounds, paint);
                    return;
                }
            }

            // With neither source present, even a mask is not drawn.
            if (drawable == null && imageBitmap == null) {
                return;
            }

            // 画笔图层
            if (drawable != null && brush != null) {
                if (!brush.isFinished()) {
                    brush.getCanvas().drawPath(brushPath, brush.getPaint());
                    canvas.drawBitmap(brush.getBitmap(), 0, 0, null);

                } else {
                    brush.release();
                    brush = null;
                    setVisibility(GONE);
                }
                return;
            }

            drawContent(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean resolveSourceAttr(XmlPullParser parser) {
        resolvedSrc = src;
        if (!reloadSource()) {
            return false;
        }
        return true;
    }

    /**
     * The size is taken from the new drawable only when the width or height value is 0. An
     * Exception returns false silently. Any other Throwable is printed before returning false.
     */
    protected boolean reloadSource() {
        try {
            drawable = viewContext.createBitmapSource(resolvedSrc, this, forceLoad);

            if (widthValue.getValue() == 0 || heightValue.getValue() == 0) {
                setSize(drawable.getWidth(), drawable.getHeight());
            }
            invalidate();
            return true;
        } catch (Exception e) {

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }


    /**
     * With no size set, only the file bounds are read. The size is then scaled by density and
     * rounded: 100 px at density 2.0 gives 200, and 101 px at 1.5 gives 152. The placeholder is
     * created once, at the first file's pixel size, so later files decode into it under
     * BitmapFactory's inBitmap size rules.
     */
    @Override
    public void setSource(String eSrc) {
        try {
            synchronized (this) {
                if (sourceLocked)
                    return;

                if (widthValue.getValue() == 0 || heightValue.getValue() == 0) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(viewContext.resourcePath + eSrc, o);
                    // An unreadable file, or one with zero dimensions, returns before any decode
                    // is queued.
                    if (o.outWidth <= 0 || o.outHeight <= 0) {
                        return;
                    }

                    float density = viewContext.density;
                    setSize((int) (o.outWidth * density + 0.5f), (int) (o.outHeight * density + 0.5f));

                    requestLayout();
                    if (placeholderBitmap == null) {
                        placeholderBitmap = Bitmap.createBitmap(o.outWidth, o.outHeight, Bitmap.Config.ARGB_8888);
                        decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inDensity = 0;
                        decodeOptions.inScaled = false;
                        decodeOptions.inMutable = true;
                        decodeOptions.inSampleSize = 1;
                        decodeOptions.inBitmap = placeholderBitmap;
                    }
                } else if (placeholderBitmap == null) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(viewContext.resourcePath + eSrc, o);
                    if (o.outWidth > 0 && o.outHeight > 0) {
                        placeholderBitmap = Bitmap.createBitmap(o.outWidth, o.outHeight, Bitmap.Config.ARGB_8888);
                        decodeOptions = new BitmapFactory.Options();
                        decodeOptions.inMutable = true;
                        decodeOptions.inSampleSize = 1;
                        decodeOptions.inBitmap = placeholderBitmap;
                    }
                }
                // One handler thread is created on first use. Queued paths are decoded in the
                // order they were sent.
                if (loaderThread == null) {
                    loaderThread = new HandlerThread("");
                    loaderThread.start();

                    loaderHandler = new Handler(loaderThread.getLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            try {
                                // The whole decode runs while holding this layer's monitor, so
                                // draw's synchronized check waits for it. postInvalidate then
                                // schedules a redraw from the worker thread.
                                synchronized (ImageLayer.this) {
                                    decodedBitmap = BitmapFactory.decodeFile(viewContext.resourcePath + msg.obj, decodeOptions);
                                }
                                postInvalidate();
                            } catch (Throwable e) {
                            }
                        }
                    };
                }

                Message msg = Message.obtain();
                msg.what = 0;
                // Carries the relative path. The handler prefixes it with resourcePath.
                msg.obj = eSrc;
                loaderHandler.sendMessage(msg);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loader thread is quit with the layer; a later setSource starts a new one.
        synchronized (this) {
            // Quitting under the same monitor keeps it from overlapping a setSource call or an
            // in-flight decode.
            if (loaderThread != null) {
                loaderThread.quit();
                loaderThread = null;
            }
        }
    }

    @Override
    public void setTranslationX(float value) {
        // 使用xfermode时不平移
        super.setTranslationX(needsXfermode() ? 0 : value);
        if (mask != null && mask.getMaskAlign() == 1) {
            invalidate();
        }
    }

    @Override
    public void setTranslationY(float value) {
        // 使用xfermode时不平移
        super.setTranslationY(needsXfermode() ? 0 : value);
        // Same rule as setTranslationX, applied to the vertical axis.
        if (mask != null && mask.getMaskAlign() == 1) {
            invalidate();
        }
    }
}
