/*
 * Composites a mask image onto the bitmap of a host image layer. parseAttributes must run before
 * renderMask, because it loads the mask source and creates the paint and the offscreen buffer.
 * renderMask clears the buffer, draws the host bitmap into host.drawRect, then draws the mask
 * frame with the parsed xfermode, shifted by this view's position and rotated about its pivot.
 * With absolute alignment the host's translation is subtracted from that shift, and every property
 * change invalidates the host.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.xmlpull.v1.XmlPullParser;

import unnamed.BitmapSource;
import unnamed.ViewContext;
import unnamed.XfermodeUtil;

public class MaskView extends BaseLayer {
    private BitmapSource buffer;
    private Bitmap maskedBitmap;
    private Canvas canvas;
    private BitmapSource maskFrame;
    private String maskSrc;
    private Paint paint;
    private ImageLayer host;
    // 1 when align="absolute", otherwise 0
    private int align;

    private boolean loadMask() {
        try {
            // When either width or height is zero, the mask takes the mask image's own size. Any
            // exception becomes false, so parseAttributes returns before the paint or buffer
            // exist.
            maskFrame = viewContext.createBitmapSource(maskSrc, host, 3);
            if (widthValue.getValue() == 0 || heightValue.getValue() == 0)
                setSize(maskFrame.getWidth(), maskFrame.getHeight());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public MaskView(ViewContext context, ImageLayer host) {
        super(context);
        this.host = host;
    }

    public boolean parseAttributes(XmlPullParser xpp, String uiPrefix) {
        loadBaseAttributes(xpp);
        maskSrc = xpp.getAttributeValue(null, "src");
        String mode = xpp.getAttributeValue(null, "xfermode");
        String alignAttr = xpp.getAttributeValue(null, "align");
        // Only the exact lowercase "absolute" gives 1; null or any other value gives 0.
        align = (alignAttr != null && alignAttr.equals("absolute")) ? 1 : 0;

        if (!loadMask()) return false;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(XfermodeUtil.createXfermode(mode));
        // The buffer size is read from the host once, at parse time.
        buffer = viewContext.bitmapPool.createBitmap((int) host.widthValue.getValue(), (int) host.heightValue.getValue(), Bitmap.Config.ARGB_8888);

        return true;
    }

    public int getMaskAlign() {
        return align;
    }

    public Bitmap getMaskedBitmap() {
        return maskedBitmap;
    }

    public void renderMask() {
        Bitmap bitmap = buffer.getBitmap();
        if (bitmap == null) return;
        // The buffer's bitmap object can change between calls, so the canvas is rebuilt whenever a
        // different bitmap comes back.
        if (bitmap != maskedBitmap) {
            maskedBitmap = bitmap;
            canvas = new Canvas(maskedBitmap);
        }
        // The buffer is reused, so without this clear the previous frame's pixels would stay under
        // the new composite.
        maskedBitmap.eraseColor(Color.TRANSPARENT);

        Bitmap src = host.getBitmap();
        if (src != null) {
            canvas.drawBitmap(src, null, host.drawRect, null);
        }

        // save/restore keeps the translate and rotate on the mask draw only; the host was already
        // drawn untransformed.
        canvas.save();
        if (align == 1) {
            // Example: mask x=50 and host translationX=20 shift the mask by 30.
            canvas.translate(xValue.getValue() - host.getTranslationX(), yValue.getValue() - host.getTranslationY());
        } else {
            canvas.translate(xValue.getValue(), yValue.getValue());
        }

        canvas.rotate(rotationValue.getValue(), pivotXValue.getValue(), pivotYValue.getValue());
        bitmap = maskFrame.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, drawRect, paint);
        }
        canvas.restore();
    }

    @Override
    public void setProperty(String property, float value) {
        super.setProperty(property, value);

        // Non-absolute masks redraw the host only on width or height changes.
        if (align == 1 || property.equals("width") || property.equals("height"))
            host.invalidate();
    }
}
