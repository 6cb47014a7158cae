/*
 * Stops ServiceForegroundVideo on any broadcast it receives, ignoring the intent's action and
 * extras; the service's onDestroy then releases its player.
 */
package de.galvovio.west_ham_united.serviceLiveStream

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationReceiverPauseMediaPlayer : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val serviceIntent = Intent(context, ServiceForegroundVideo::class.java)
        context.stopService(serviceIntent)
    }
}
