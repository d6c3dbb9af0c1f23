// Stand-in for glide-transformations 2.x, Glide 3 flavour (not served by any registry).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three box passes each way come close to a Gaussian blur.
        int boxRadius = Math.max(1, radius / 3);
        for (int i = 0; i < 3; i++) {
            blurRows(pixels, transposed, width, height, boxRadius);
            blurRows(transposed, pixels, height, width, boxRadius);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Box-blurs each row of in and writes it transposed into out. */
    private static void blurRows(int[] in, int[] out, int width, int height, int boxRadius) {
        int window = boxRadius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -boxRadius; i <= boxRadius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                int add = in[row + Math.min(x + boxRadius + 1, width - 1)];
                int remove = in[row + Math.max(x - boxRadius, 0)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
