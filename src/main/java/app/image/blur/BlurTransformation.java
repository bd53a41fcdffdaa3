/*
 * A Glide transformation that box-blurs a bitmap: each output pixel is the per-channel mean of the
 * square of side 2·radius+1 around it, clipped at the image edges. The result is drawn into a
 * same-sized ARGB_8888 bitmap taken from Glide's pool. updateDiskCacheKey, equals and hashCode all
 * depend on radius, so each radius is cached separately and equal radii count as the same
 * transformation.
 */
package app.image.blur;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 模糊：每个像素取半径 radius 的方框内的平均色
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(int radius) {
        // A radius below 1 is raised to 1, so the blur always covers at least a 3×3 square.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        toTransform.getPixels(in, 0, w, 0, 0, w, h);
        // The work is w·h·(2r+1)² reads, so the cost grows with the square of the radius.
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Long sums cannot overflow even for large radii; n is always at least 1 because
                // the centre pixel is always in range.
                long a = 0, r = 0, g = 0, b = 0, n = 0;
                // The bounds are clamped to the image: at (0,0) with radius 2 only rows and
                // columns 0..2 are read, so 9 pixels are averaged instead of 25.
                for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                        int c = in[dy * w + dx];
                        // Alpha uses >>> so the sign bit does not spread; the other channels are
                        // masked to 0..255.
                        a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF; n++;
                    }
                }
                // Each mean stays within 0..255, so shifting the four back into place packs a
                // valid ARGB colour.
                out[y * w + x] = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            }
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("app.image.blur.BlurTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * BlurTransformation.class.getName().hashCode() + radius;
    }
}
