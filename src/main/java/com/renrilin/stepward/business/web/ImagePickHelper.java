/*
 * Singleton that holds one image callback and decodes a content Uri into a Bitmap, shrinking the
 * longer side by power-of-two sampling. The Uri is opened twice through the application's content
 * resolver: once for bounds only, then for the pixels with the chosen sample size.
 */
package com.renrilin.stepward.business.web;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * 网页选择图片：把选中的图片缩小后交给回调
 */
public final class ImagePickHelper {
    public static final ImagePickHelper INSTANCE = new ImagePickHelper();
    /**
     * 缩小后的最长边
     */
    static final int MAX_SIZE = 720;

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * Only one callback is held; setting another replaces it.
     */
    private Callback callback;

    private ImagePickHelper() {
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Bitmap decodeBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(uri, options);
        // Bounds of zero or less mean the first pass could not read the image, so no second decode
        // is tried.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles until the longer side divided by it is at most 720. For example, a
        // 3000 x 2000 image gives 3000/4 = 750, which is still over 720, then 3000/8 = 375, so the
        // sample is 8.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(uri, options);
    }

    private static Bitmap decode(Uri uri, BitmapFactory.Options options) {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
