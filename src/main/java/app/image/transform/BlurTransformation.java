/*
 * Glide bitmap transformation that blurs an image. transform draws the source into a pooled bitmap
 * shrunk by sampling, then runs a two-pass stack blur over its pixels: first along rows into
 * separate red, green and blue arrays, then down columns back into the pixel array. The public
 * fields radius and sampling drive the blur, the disk cache key, equals and hashCode, so Glide's
 * caches treat two instances with the same pair as one transformation.
 */
package app.image.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.reflect.Array;
import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation.1";
    public int radius;
    public int sampling;

    /**
     * The mode argument is not stored; radius and sampling start at 0, and sampling must be set to
     * at least 1 before transform, which divides by it.
     */
    public BlurTransformation(int mode) {
        super();
    }

    // Downscales by the sampling factor, then stack-blurs the pixels; returns null when radius is below 1.
    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int sampling = this.sampling;
        // Integer division sizes the target: a 401 by 300 source with sampling 4 gives a 100 by 75
        // bitmap.
        Bitmap bitmap = pool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        float scale = 1.0f / sampling;
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fill
        // the smaller bitmap; the filter flag smooths the downscale.
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, paint);

        int radius = this.radius;
        if (radius < 1) {
            bitmap = null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int wh = w * h;
            int[] pix = new int[wh];
            bitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            // The window holds 2r+1 pixels, for example 7 for radius 3.
            int div = radius + radius + 1;
            int[] r = new int[wh];
            int[] g = new int[wh];
            int[] b = new int[wh];
            int[] vmin = new int[Math.max(w, h)];
            // divsum becomes (r+1) squared, the sum of the triangular weights: for radius 3 the
            // weights 1,2,3,4,3,2,1 add up to 16.
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            // dv maps every possible weighted sum, at most 255 times divsum, to its average, so
            // each pixel needs a lookup instead of a division.
            int dvLength = divsum * 256;
            int[] dv = new int[dvLength];
            for (int i = 0; i < dvLength; i++) {
                dv[i] = i / divsum;
            }
            // stack is a circular buffer of the div pixels in the current window, with one red,
            // green and blue triple per slot.
            int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
            int r1 = radius + 1;
            int yi = 0;
            int yw = 0;
            for (int y = 0; y < h; y++) {
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                // Fills the window for a row. Columns are clamped to 0..wm, so with radius 2 the
                // first window reads columns 0,0,0,1,2, with weights r1-|i| of 1,2,3,2,1.
                for (int i = -radius; i <= radius; i++) {
                    int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] sir = stack[i + radius];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    int rbs = r1 - Math.abs(i);
                    rsum += sir[0] * rbs;
                    gsum += sir[1] * rbs;
                    bsum += sir[2] * rbs;
                    // Pixels right of centre go into the in sums, whose weights rise as the window
                    // slides; the centre and left pixels go into the out sums, whose weights fall.
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                }
                int stackpointer = radius;
                for (int x = 0; x < w; x++) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];
                    // Sliding one step takes one weight off every outgoing pixel; then the oldest
                    // slot leaves the out sums and is reused for the entering pixel.
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    int[] sir = stack[(stackpointer - radius + div) % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // The entering column, x+r+1 clamped to wm, is cached on the first row and
                    // reused for every later row, so the right edge repeats the last pixel.
                    if (y == 0) {
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }
                    int p = pix[yw + vmin[x]];
                    sir[0] = (p & 0xff0000) >> 16;
                    sir[1] = (p & 0xff00) >> 8;
                    sir[2] = p & 0xff;
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    // After the pointer advances, the pixel now at the centre moves from the in
                    // sums to the out sums.
                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer % div];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    yi++;
                }
                yw += w;
            }
            // The column pass reads the row results from r, g and b and writes the final colours
            // into pix, keeping each pixel's alpha from the downscaled bitmap.
            for (int x = 0; x < w; x++) {
                int rinsum = 0;
                int ginsum = 0;
                int binsum = 0;
                int routsum = 0;
                int goutsum = 0;
                int boutsum = 0;
                int rsum = 0;
                int gsum = 0;
                int bsum = 0;
                int yp = -radius * w;
                for (int i = -radius; i <= radius; i++) {
                    int index = Math.max(0, yp) + x;
                    int[] sir = stack[i + radius];
                    sir[0] = r[index];
                    sir[1] = g[index];
                    sir[2] = b[index];
                    int rbs = r1 - Math.abs(i);
                    rsum += r[index] * rbs;
                    gsum += g[index] * rbs;
                    bsum += b[index] * rbs;
                    if (i > 0) {
                        rinsum += sir[0];
                        ginsum += sir[1];
                        binsum += sir[2];
                    } else {
                        routsum += sir[0];
                        goutsum += sir[1];
                        boutsum += sir[2];
                    }
                    // yp stops advancing once i reaches hm, so rows past the bottom clamp to the
                    // last row: with height 2 and radius 3 the window reads rows 0,0,0,0,1,1,1.
                    if (i < hm) {
                        yp += w;
                    }
                }
                int stackpointer = radius;
                int index = x;
                for (int y = 0; y < h; y++) {
                    pix[index] = (pix[index] & 0xff000000) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;
                    int[] sir = stack[(stackpointer - radius + div) % div];
                    routsum -= sir[0];
                    goutsum -= sir[1];
                    boutsum -= sir[2];
                    // vmin is reused here as a row offset, y+r1 clamped to hm and then times w,
                    // filled on the first column; the row pass no longer needs its old entries.
                    if (x == 0) {
                        vmin[y] = Math.min(y + r1, hm) * w;
                    }
                    int p = vmin[y] + x;
                    sir[0] = r[p];
                    sir[1] = g[p];
                    sir[2] = b[p];
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;
                    stackpointer = (stackpointer + 1) % div;
                    sir = stack[stackpointer];
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                    rinsum -= sir[0];
                    ginsum -= sir[1];
                    binsum -= sir[2];
                    index += w;
                }
            }
            bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        }

        return bitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Mixing radius and sampling into the key keeps blurs with different settings apart in the
        // disk cache.
        messageDigest.update((ID + this.radius + this.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof BlurTransformation) &&
                ((BlurTransformation) o).radius == this.radius &&
                ((BlurTransformation) o).sampling == this.sampling;

    }

    @Override
    public int hashCode() {
        // Matches equals, which compares the same two fields: for radius 25 and sampling 1 this
        // gives 737513610 + 25000 + 10 = 737538620.
        return 737513610 + this.radius * 1000 + this.sampling * 10;
    }

    @Override
    public String toString() {
        return new StringBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling=")
                .append(this.sampling).append(")").toString();
    }
}
