/*
 * Paint subclass that fixes a Porter-Duff transfer mode at construction, clamps alpha to 0–255 and
 * ignores text locale lists.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class BlendPaint extends Paint {

    public BlendPaint(final PorterDuff.Mode mode) {
        super();
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public BlendPaint(final PorterDuff.Mode mode, final int i) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(final int i) {
        if (Build.VERSION.SDK_INT >= 30) {
            super.setAlpha(Math.max(0, Math.min(255, i)));
        } else {
            // Below API 30, alpha is written into the top byte of the color and the RGB bits are
            // kept; for example, 300 clamps to 255, giving 0xFF000000 | rgb.
            this.setColor((Math.max(0, Math.min(255, i)) << 24) | (this.getColor() & 16777215));
        }
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {
    }
}
