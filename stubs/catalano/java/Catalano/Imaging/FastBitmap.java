// Stand-in for the Catalano Framework's FastBitmap, which no package registry serves: only the
// members that LogoUpdateLogoActivity and the Threshold stand-in call, working on a copy of the
// bitmap's ARGB pixels.
package Catalano.Imaging;

import android.graphics.Bitmap;

public class FastBitmap {
    private final int width;
    private final int height;
    private final int[] pixels;

    public FastBitmap(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** Replaces each pixel by its luminance (0.299 R + 0.587 G + 0.114 B), keeping its alpha. */
    public void toGrayscale() {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int gray = (int) Math.round(0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff));
            setGray(i, gray);
        }
    }

    /** The gray level of pixel i (row by row); the blue channel, as the picture is gray. */
    public int getGray(int i) {
        return pixels[i] & 0xff;
    }

    public void setGray(int i, int gray) {
        pixels[i] = (pixels[i] & 0xff000000) | (gray << 16) | (gray << 8) | gray;
    }

    public int getSize() {
        return pixels.length;
    }

    public Bitmap toBitmap() {
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
