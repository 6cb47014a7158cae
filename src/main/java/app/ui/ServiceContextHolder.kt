package app.ui

import android.content.Context

/** Base of StreamLauncher: keeps the context that the login screen is started from. */
open class ServiceContextHolder(@JvmField val context3: Context)
