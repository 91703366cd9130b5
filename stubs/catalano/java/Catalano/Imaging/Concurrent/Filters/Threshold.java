// Stand-in for the Catalano Framework's Threshold filter, which no package registry serves: on a
// grayscale FastBitmap, a gray level at or above the threshold turns white and any other black.
package Catalano.Imaging.Concurrent.Filters;

import Catalano.Imaging.FastBitmap;

public class Threshold {
    private final int value;

    public Threshold(int value) {
        this.value = value;
    }

    public void applyInPlace(FastBitmap fastBitmap) {
        for (int i = 0; i < fastBitmap.getSize(); i++) {
            fastBitmap.setGray(i, fastBitmap.getGray(i) >= value ? 255 : 0);
        }
    }
}
