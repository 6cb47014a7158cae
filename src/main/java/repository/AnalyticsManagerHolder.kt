package repository

import android.content.Context

/**
 * The app-wide holder MainActivity creates once: it keeps the application context that the
 * main screen's analytics use.
 */
class AnalyticsManagerHolder(context: Context) {

    val context: Context = context.applicationContext ?: context

    companion object {
        var instance: AnalyticsManagerHolder? = null
    }
}
