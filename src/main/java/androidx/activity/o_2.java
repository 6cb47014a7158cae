/*
 * Static wrappers for platform calls: inspector PropertyMapper registrations that return int
 * property IDs, MediaFormat integer reads with defaults, and setters on notification, window and
 * shortcut objects. Also provides factories for a video performance point and a WindowInsets
 * builder.
 */
package androidx.activity;

import android.app.NotificationManager;
import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class o_2 {
    public static int b(MediaFormat mediaFormat) {
        // A missing height key yields -1.
        return mediaFormat.getInteger("height", -1);
    }

    public static int s(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("logo", i);
    }

    public static int r(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("thumbTextPadding", i);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint g() {
        // Width 1280, height 720 and 60 frames per second, in the constructor's parameter order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void l(NotificationManager notificationManager) {
        // Passing null removes any notification delegate.
        notificationManager.setNotificationDelegate(null);
    }

    public static int e(PropertyMapper propertyMapper, int i, IntFunction intFunction) {
        // The IntFunction maps the stored int to the label the inspector displays.
        return propertyMapper.mapIntEnum("autoSizeTextType", i, intFunction);
    }

    public static void o(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int q(MediaFormat mediaFormat) {
        // Absent encoder padding reads as 0, unlike the -1 defaults elsewhere here.
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int t(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("titleMarginStart", i);
    }

    public static void m(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static int d(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    public static WindowInsets.Builder i(WindowInsets windowInsets) {
        // Starts a builder from the given insets, so single inset types can then be replaced.
        return new WindowInsets.Builder(windowInsets);
    }
}
