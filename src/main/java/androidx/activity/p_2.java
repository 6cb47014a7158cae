/*
 * Static wrappers that register named view attributes with an inspector PropertyMapper, each
 * returning the assigned int property ID. They also read a MediaFormat's maximum input size and
 * attach a LocusId to a shortcut builder.
 */
package androidx.activity;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.media.MediaFormat;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class p_2 {
    public static int c(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int d(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("buttonTint", i);
    }

    public static void h() {
    }

    public static int a(MediaFormat mediaFormat) {
        // A missing max-input-size key yields -1.
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static void i(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static int o(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logoDescription", i);
    }

    public static int e(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        // mapIntFlag treats the value as a bit set, and the IntFunction turns it into the set of
        // flag names shown.
        return propertyMapper.mapIntFlag("showDividers", i, intFunction);
    }

    public static int n(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("thumbTint", i);
    }
}
