/*
 * Builds download notifications from one reusable NotificationCompat builder, setting the icon,
 * title, text style, progress, ongoing flag and timestamp display on every call.
 */
package app.download;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

public class DownloadNotificationBuilder {
    public final NotificationCompat.Builder builder;

    public DownloadNotificationBuilder(Context context) {
        // The application context keeps this long-lived builder from holding on to the caller's
        // context.
        builder = new NotificationCompat.Builder(context.getApplicationContext(), "download_channel");
    }

    public final Notification buildNotification(
            Context context,
            @DrawableRes int smallIconResourceId,
            @Nullable String contentText,
            @StringRes int titleStringResourceId,
            int progressMax,
            int progress,
            boolean isIndeterminate,
            boolean isOngoing,
            boolean showWhen) {
        // The builder is shared across calls, so each field is set every time to keep values from
        // an earlier notification from carrying over.
        builder.setSmallIcon(smallIconResourceId);
        builder.setContentTitle(
                titleStringResourceId == 0 ? null : context.getResources().getString(titleStringResourceId));
        builder.setContentIntent(null);
        // A null text sets the style to null, clearing any big-text style left from a previous
        // call.
        builder.setStyle(contentText != null ? new NotificationCompat.BigTextStyle().bigText(contentText) : null);
        builder.setProgress(progressMax, progress, isIndeterminate);
        builder.setOngoing(isOngoing);
        builder.setShowWhen(showWhen);
        return builder.build();
    }
}
