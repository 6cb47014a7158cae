package pushcontext

import android.content.Context
import push2.PushManager

/**
 * Holds the app's PushManager (AppLogger.pushContext, also named pushHolder and instance): sign-in
 * hands it the user's auth hash, sign-out clears it.
 */
class PushContext(val context: Context) {

    val pushManager: PushManager = PushManager.INSTANCE ?: synchronized(PushManager::class.java) {
        PushManager.INSTANCE ?: PushManager(context).also { PushManager.INSTANCE = it }
    }

    companion object {
        @Volatile
        var instance: PushContext? = null
    }
}
