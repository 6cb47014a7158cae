/*
 * Static adapters that forward to framework and CoordinatorLayout calls, often with an argument
 * order or fixed values that differ from the target method. Inspector mapping calls return the int
 * property ID assigned by the PropertyMapper.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;
import java.util.function.IntFunction;

public final class g_2 {
    public static MediaSession e(Context context, String tag, Bundle bundle) {
        return new MediaSession(context, tag, bundle);
    }

    public static int a(MediaFormat mediaFormat) {
        // A missing bitrate key yields -1.
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static void m(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Fixes defStyleAttr to 0 and passes i as the default style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, i);
    }

    /**
     * Visibility comes first and the view second.
     */
    public static void i(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static int o(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("contentInsetLeft", i);
    }

    public static int c(PropertyMapper propertyMapper, IntFunction intFunction) {
        // The IntFunction turns the stored orientation int into the name the inspector shows.
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static void k(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static int b(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("showText", i);
    }

    public static int p(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("subtitle", i);
    }

    public static boolean n(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // Reorders the arguments into the platform's bindService(intent, flags, executor,
        // connection) order; the result tells whether the bind was started.
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
