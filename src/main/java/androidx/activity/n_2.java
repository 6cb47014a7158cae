/*
 * Helpers that start a child Slice builder from a parent builder, set an ImageDecoder's allocator
 * to 1, and set a window's display-cutout layout mode to 1.
 */
package androidx.activity;

import android.app.slice.Slice;
import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class n_2 {
    public static Slice.Builder c(Slice.Builder builder) {
        return new Slice.Builder(builder);
    }

    public static void h(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void i(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
