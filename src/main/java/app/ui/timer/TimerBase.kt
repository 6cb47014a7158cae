package app.ui.timer

import androidx.appcompat.app.AppCompatActivity
import app.network.NetworkUtils

/** The base of the screens that route to the club's content (ClubNavigator): knows whether the device is online. */
open class TimerBase : AppCompatActivity() {

    fun isOnline(): Boolean = NetworkUtils.isNetworkAvailable(this)
}
