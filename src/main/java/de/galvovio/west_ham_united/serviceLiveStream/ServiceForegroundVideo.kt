/*
 * Plays a network media stream in a foreground service that shows a custom notification. Callers
 * use startIfNotRunning, which passes the URL in the "Extra_url" extra. onStartCommand builds or
 * reuses the MediaPlayer, prepares it asynchronously and posts the notification, and onPrepared
 * starts playback. The service stops through stopSelf on a pause action or a missing URL, or when
 * the notification's broadcast reaches NotificationReceiverPauseMediaPlayer, which calls
 * stopService. onDestroy then releases the player, removes the notification and unregisters the
 * receiver that onCreate registered.
 */
package de.galvovio.west_ham_united.serviceLiveStream

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import de.galvovio.west_ham_united.MainActivity
import de.galvovio.west_ham_united.R

class ServiceForegroundVideo : Service(), MediaPlayer.OnPreparedListener {
    /**
     * One player per service instance; later start commands reuse it, and onDestroy releases it
     * and clears the field.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Serves as the channel id; the user-visible channel name is the separate string passed beside
     * it.
     */
    private val channelName = "West Ham Live Stream Service Channel"
    /**
     * A fixed id, so each start command replaces the same foreground notification instead of
     * adding another.
     */
    private val notificationId = 1
    private var streamUrl: String? = null

    private val pauseReceiver = NotificationReceiverPauseMediaPlayer()

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("com.westham.united.notification.pause")
        // An app targeting Android 14 must pass an export flag for context-registered receivers,
        // or registerReceiver throws; NOT_EXPORTED limits senders to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            registerReceiver(
                pauseReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            registerReceiver(pauseReceiver, filter)
        }
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null

        stopForeground(true)

        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // so that case is only logged and destruction goes on.
        try {
            unregisterReceiver(pauseReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w("ServiceForegroundVideo", "Receiver not registered: ${e.message}")
        }
        super.onDestroy()
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.start()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // The pause action stops the service without touching the player; the release happens in
        // onDestroy.
        if (intent?.action == "com.westham.united.notification.pause") {
            stopSelf()
            return START_NOT_STICKY
        }

        // A START_STICKY restart delivers a null intent, so after a system kill streamUrl is null
        // and the check below stops the service.
        streamUrl = intent?.getStringExtra("Extra_url")

        if (streamUrl.isNullOrEmpty()) {
            Log.e("ServiceForegroundVideo", "Stream URL is null or empty")
            stopSelf()
            return START_NOT_STICKY
        }

        // An existing player is kept as it is; the data source and listener are set only on a new
        // one, so a later URL does not replace the first.
        mediaPlayer =
            (
                mediaPlayer ?: MediaPlayer().apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build(),
                    )
                    setDataSource(streamUrl)
                    setOnPreparedListener(this@ServiceForegroundVideo)
                }
            )
        mediaPlayer!!.prepareAsync()

        val notificationIntent =
            Intent(this, MainActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12+, and FLAG_UPDATE_CURRENT
        // refreshes any matching one with request code 0.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // An explicit intent with no action goes straight to NotificationReceiverPauseMediaPlayer,
        // not through the filter registered in onCreate.
        val notificationPauseIntent = Intent(this, NotificationReceiverPauseMediaPlayer::class.java)

        // The request code is the low 32 bits of the clock, so each start command gets its own
        // PendingIntent instead of updating the previous one.
        val pausePlayIntent =
            PendingIntent.getBroadcast(
                this,
                System.currentTimeMillis().toInt(),
                notificationPauseIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )

        // Creating a channel whose id already exists does not add a second one, so this can run on
        // every start command.
        val serviceChannel =
            NotificationChannel(
                channelName,
                "Club Live Stream Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(serviceChannel)

        val notificationBuilder =
            NotificationCompat.Builder(this, channelName)
                .setSmallIcon(R.drawable.ic_stat_fensatro_notification)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val smallRemoteViews =
            RemoteViews(packageName, R.layout.notification_small)
                .apply {
                    setOnClickPendingIntent(R.id.play_button, pausePlayIntent)
                }

        notificationBuilder.setCustomContentView(smallRemoteViews)

        val expandedRemoteViews =
            RemoteViews(packageName, R.layout.notification_expanded)
                .apply {
                    setOnClickPendingIntent(R.id.play_button, pausePlayIntent)
                }

        // One broadcast serves both layouts' play_button and the delete intent, so swiping the
        // notification away also stops the service.
        val notification =
            notificationBuilder
                .setCustomBigContentView(expandedRemoteViews)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setDeleteIntent(pausePlayIntent)
                .build()

        // If the system refuses a foreground start, the exception is logged and the service stops
        // instead of crashing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                startForeground(
                    notificationId,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                )
            } catch (e: Exception) {
                Log.e("ServiceForegroundVideo", "Foreground service not allowed: ${e.message}")
                stopSelf()
            }
        } else {
            startForeground(notificationId, notification)
        }

        return START_STICKY
    }

    companion object ServiceStarter {
        /**
         * Starts the service only when no instance is running, so a call with a new URL during
         * playback is ignored.
         */
        fun startIfNotRunning(
            context: Context,
            streamUrl: String?,
        ) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Since Android 8, getRunningServices reports only the caller's own services, which is
            // enough because only this app's class name is matched.
            val isRunning =
                manager.getRunningServices(Integer.MAX_VALUE).any {
                    ServiceForegroundVideo::class.java.name == it.service.className
                }
            if (!isRunning) {
                val intent = Intent(context, ServiceForegroundVideo::class.java)
                intent.putExtra("Extra_url", streamUrl)
                // On Android 8+ this goes through startForegroundService, which requires
                // onStartCommand to call startForeground promptly.
                ContextCompat.startForegroundService(context, intent)
            }
        }
    }
}
