package app.functions

import androidx.navigation.ui.AppBarConfiguration

// Adapts a Kotlin callback to AppBarConfiguration's navigate-up listener.
class NavigateUpCallbackAdapter(private val callback: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        // Returns the callback's result unchanged, which tells the caller whether navigate-up was
        // handled.
        return callback()
    }
}
