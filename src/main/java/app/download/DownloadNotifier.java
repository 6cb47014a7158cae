/*
 * Turns download state changes into one system notification with a fixed id. State 3 posts a
 * completed notice, and state 4 posts a failed notice with a reason text. State 1 posts the
 * completed notice only when it equals the code mapped from DownloadStatus.prefetchDone. Any other
 * state returns without posting or cancelling anything. DownloadNotificationBuilder builds each
 * notice, and the notification system service posts it.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.galvovio.west_ham_united.R;

public final class DownloadNotifier implements t5.e.c{

    public final DownloadNotificationBuilder notificationBuilder;
    public final Context context;

    public DownloadNotifier(DownloadNotificationBuilder notificationBuilder, Context context) {
        this.notificationBuilder = notificationBuilder;
        this.context = context;
    }

    @Override
    public void d(@NonNull t5.c download, @Nullable Exception exception) {
        // The download's b field picks the branch, and the same value is compared against the
        // mapped code in case 1.
        int state = download.b;
        @Nullable Notification notification = null;
        switch (state) {
            case 3: // completed
                notification =
                        notificationBuilder.buildNotification(
                                context,
                                R.drawable.ic_cloud_done_black_24dp,
                                /* contentText= */ null,
                                androidx.media3.exoplayer.hls.R.string.exo_download_completed,
                                /* progressMax= */ 0,
                                /* progress= */ 0,
                                /* isIndeterminate= */ false,
                                /* isOngoing= */ false,
                                /* showWhen= */ true);
                break;
            case 1: {
                // Only shown when the state equals the status code of DownloadStatus.prefetchDone
                int prefetchDoneCode;
                // The mapping is none to 0, pause to 11, prefetchDone to 12, and any other
                // constant, here unknown, to 10; because the switch subject is the constant
                // prefetchDone, this always yields 12.
                switch (DownloadStatus.prefetchDone) {
                    case none:
                        prefetchDoneCode = 0;
                        break;
                    case pause:
                        prefetchDoneCode = 11;
                        break;
                    case prefetchDone:
                        prefetchDoneCode = 12;
                        break;
                    default:
                        prefetchDoneCode = 10;
                        break;
                }
                // Returning here skips the notification manager entirely, so an existing notice
                // stays as it was.
                if (state != prefetchDoneCode) {
                    return;
                }
                notification =
                        notificationBuilder.buildNotification(
                                context,
                                R.drawable.ic_cloud_done_black_24dp,
                                /* contentText= */ null,
                                androidx.media3.exoplayer.hls.R.string.exo_download_completed,
                                /* progressMax= */ 0,
                                /* progress= */ 0,
                                /* isIndeterminate= */ false,
                                /* isOngoing= */ false,
                                /* showWhen= */ true);
                break;
            }
            case 4: // failed
                notification =
                        notificationBuilder.buildNotification(
                                context,
                                R.drawable.ic_cloud_done_black_24dp,
                                context.getString(
                                        download.g == 0
                                                ? R.string.download_failure_none
                                                : R.string.download_failure_unknown),
                                androidx.media3.exoplayer.hls.R.string.exo_download_failed,
                                /* progressMax= */ 0,
                                /* progress= */ 0,
                                /* isIndeterminate= */ false,
                                /* isOngoing= */ false,
                                /* showWhen= */ true);
                break;
            default:
                // Other states leave the notification untouched.
                return;
        }

        // The manager is fetched on each call rather than kept in a field, so only the context is
        // stored.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notification != null) {
            // Reusing id 56324 makes each new notice replace the previous one instead of adding
            // another to the shade.
            notificationManager.notify(56324, notification);
        } else {
            notificationManager.cancel(56324);
        }
    }
}
