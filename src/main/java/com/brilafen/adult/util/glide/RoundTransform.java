/*
 * Glide bitmap transformation that clips an image to a rounded rectangle, with the corner radius
 * converted from dp to pixels once at construction. transform draws the source through a clamped
 * BitmapShader into a pooled or newly created ARGB_8888 bitmap of the source's own size. getId
 * folds the radius into the cache key.
 */
package com.brilafen.adult.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角图片，radius 单位 dp
 */
public class RoundTransform extends BitmapTransformation {

    private final float radius;

    public RoundTransform(Context context, int radius) {
        super(context);
        // Uses the system display density, not the passed context. Example: radius 8 on a
        // 3.0-density screen gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Output size follows the source, not outWidth/outHeight, so the pixel radius applies to
        // the source's dimensions.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Each radius yields a different key, so an image cached at one radius is not reused for
        // another.
        return getClass().getName() + radius;
    }
}
