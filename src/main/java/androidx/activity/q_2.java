/*
 * Reads the minimum volume of audio stream type 3 and sets a window's display-cutout layout mode
 * to 3.
 */
package androidx.activity;

import android.media.AudioManager;
import android.view.WindowManager;

public final class q_2 {
    public static int b(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }

    public static void j(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
