// A small replacement for net.qiujuer.genius.blur.StackBlur: a stack blur (triangle weights, rows then columns) in plain Java.
package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

public class StackBlur {

    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        // Takes the same Java route as blurNativelyPixels, while the library blurs the bitmap's
        // own pixels in native code here.
        return blurNativelyPixels(original, radius, canReuseInBitmap);
    }

    /**
     * Returns the blurred bitmap: the given one when it may be reused and is mutable, else a copy.
     */
    public static Bitmap blurNativelyPixels(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && original.isMutable()
                ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] line = new int[Math.max(width, height)];
        for (int y = 0; y < height; y++) {
            blurLine(pixels, y * width, 1, width, radius, line);
        }
        for (int x = 0; x < width; x++) {
            blurLine(pixels, x, width, height, radius, line);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Blurs n pixels that start at offset and lie step apart. Each channel of a pixel becomes the
     * average of the pixels within radius, weighted radius + 1 at the centre down to 1 at the rim;
     * beyond the ends the end pixels repeat. The weighted sum slides along the line: moving one
     * pixel on, it loses the radius + 1 pixels up to the current one and gains the radius + 1 after it.
     */
    private static void blurLine(int[] pixels, int offset, int step, int n, int radius, int[] line) {
        for (int i = 0; i < n; i++) {
            line[i] = pixels[offset + i * step];
        }
        int divisor = (radius + 1) * (radius + 1);
        for (int shift = 0; shift < 32; shift += 8) {
            int sum = 0;
            for (int k = -radius; k <= radius; k++) {
                sum += (radius + 1 - Math.abs(k)) * channel(line, k, n, shift);
            }
            int sumOut = (radius + 1) * channel(line, 0, n, shift);
            int sumIn = 0;
            for (int k = 1; k <= radius + 1; k++) {
                sumIn += channel(line, k, n, shift);
            }
            for (int i = 0; i < n; i++) {
                int index = offset + i * step;
                pixels[index] = (pixels[index] & ~(0xFF << shift)) | ((sum / divisor) << shift);
                sum += sumIn - sumOut;
                sumOut += channel(line, i + 1, n, shift) - channel(line, i - radius, n, shift);
                sumIn += channel(line, i + radius + 2, n, shift) - channel(line, i + 1, n, shift);
            }
        }
    }

    private static int channel(int[] line, int i, int n, int shift) {
        return (line[i < 0 ? 0 : (i >= n ? n - 1 : i)] >>> shift) & 0xFF;
    }
}
