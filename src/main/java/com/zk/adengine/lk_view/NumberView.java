/*
 * Shows an integer as a row of digit images. parseAttributes builds ten file names from src by
 * inserting "_0" to "_9" before the extension, loads them into digits and registers this view as
 * the number source's listener. When "number" changes, setProperty sizes the view to the summed
 * digit widths and the tallest digit. draw places the digits left to right from x 0. Alpha goes
 * through a lazily created paint only above KITKAT.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import org.xmlpull.v1.XmlPullParser;

import unnamed.BitmapSource;
import unnamed.SrcIdSource;
import unnamed.ViewContext;

public class NumberView extends BaseLayer {
    private String baseName;
    private String extension;
    private BitmapSource[] digits;
    private SrcIdSource numberValue;
    private Paint paint;

    private void layoutDigits() {
        try {
            // The value is truncated to int and written in decimal; each character minus 48 ('0')
            // indexes digits. Example: 305 uses 3, 0, 5, so the width is w3+w0+w5. A minus sign
            // gives a negative index; the exception is printed and the size stays unchanged.
            String str = "" + (int) numberValue.getValue();
            int totalWidth = 0, height = 0;
            for (int i = 0; i < str.length(); i++) {
                BitmapSource digit = digits[str.charAt(i) - 48];
                totalWidth += digit.getWidth();
                if (height < digit.getHeight()) height = digit.getHeight();
            }

            setSize(totalWidth, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NumberView(ViewContext context) {
        super(context);
        paint = null;
        digits = new BitmapSource[10];
    }

    public boolean parseAttributes(XmlPullParser xpp, String uiPrefix) {
        loadBaseAttributes(xpp);

        try {
            String src = xpp.getAttributeValue(null, "src");
            // Example: "num.png" gives "num" and ".png", so digit 0 is "num_0.png". Without a dot
            // substring throws, which skips listener registration, but parseExtraAttributes still
            // runs.
            baseName = src.substring(0, src.lastIndexOf('.'));
            extension = src.substring(src.lastIndexOf('.'));
            numberValue = new SrcIdSource(viewContext, "number", xpp.getAttributeValue(null, "number"), 0, null, false);
            // digit images are named <base>_0<ext> .. <base>_9<ext>
            for (int i = 0; i < 10; i++) {
                try {
                    digits[i] = viewContext.createBitmapSource(baseName + "_" + i + extension, this, 3);
                } catch (Exception e) {
                    // Loading stops at the first digit that fails, leaving that entry and later
                    // ones null.
                    break;
                }
            }

            numberValue.setListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parseExtraAttributes(xpp, uiPrefix);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            String str = "" + (int) numberValue.getValue();
            int xOffset = 0;

            for (int i = 0; i < str.length(); i++) {
                // The offset advances only for bitmaps actually drawn, so a missing bitmap leaves
                // no gap.
                Bitmap bitmap = digits[str.charAt(i) - 48].getBitmap();

                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, xOffset, 0, paint);
                    xOffset += bitmap.getWidth();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setProperty(String property, float value) {
        // "number" never reaches super; the value argument is ignored and numberValue is read
        // again.
        if (property.equals("number"))
            layoutDigits();
        else
            super.setProperty(property, value);
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
            }

            // Clamped to 0–255, e.g. 300 becomes 255.
            paint.setAlpha(alpha < 0 ? 0 : (alpha > 255 ? 255 : alpha));
            return true;
        }
        return false;
    }
}
