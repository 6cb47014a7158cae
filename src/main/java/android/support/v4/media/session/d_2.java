/*
 * Thin static wrappers around platform calls. They cover inspector PropertyMapper registrations
 * that each return an int property ID, a MediaFormat integer lookup and a WindowInsets builder
 * setter. One more builds the exception an inspection companion throws when its property map is
 * not set up.
 */
package android.support.v4.media.session;

import android.graphics.Insets;
import android.media.MediaFormat;
import android.view.WindowInsets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public final class d_2 {
    public static int a(MediaFormat mediaFormat) {
        // Yields -1 when the format carries no caption service number.
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int b(PropertyMapper propertyMapper) {
        // Passes the platform attribute ID directly instead of taking one from the caller.
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int p(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("contentInsetEnd", i);
    }

    /**
     * Only builds the exception; the caller must throw it.
     */
    public static InspectionCompanion.UninitializedPropertyMapException g() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int o(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }

    public static int q(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationIcon", i);
    }

    public static void j(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static int n(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int c(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tintMode", i);
    }
}
