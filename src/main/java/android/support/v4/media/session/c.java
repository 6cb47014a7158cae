/*
 * Static helpers that register view attributes with a layout inspector's PropertyMapper and read
 * one media-format value. Each map call returns the int property ID that the mapper assigns, and
 * the caller keeps that ID to fill in the value later.
 */
package android.support.v4.media.session;

import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

public final class c {
    public static int b(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("drawableTintMode", i);
    }

    public static long c(MediaFormat mediaFormat) {
        // Returns Long.MAX_VALUE when the format has no such key, so callers can test for that
        // sentinel.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static int m(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("trackTintMode", i);
    }

    public static int n(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("collapseIcon", i);
    }

    public static int a(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int o(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("navigationContentDescription", i);
    }

    public static int l(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tint", i);
    }
}
