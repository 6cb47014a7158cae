/*
 * Binds a live stream card and toggles its playback. bind stores the stream URL and equalizer
 * view, then shows the play or stop icon and label depending on whether ServiceRunningChecker
 * reports the service running. updatePlayState checks that state again and flips it. It stops the
 * foreground service and the equalizer animation, or starts both. streamUrl, equalizerView and
 * equalizerDrawable are shared between the two methods, so bind must run before updatePlayState,
 * or the lateinit equalizerView throws.
 */
package app.ui

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.garbefen.MatchCenterAdapter.StreamViewHolder
import app.servicecheck.ServiceRunningChecker
import app.ui.click.DispatchingClickListener as LinkClickListener
import app.ui.click.DispatchingClickListener
import app.util.DensityUtils
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.serviceLiveStream.ServiceForegroundVideo
import othermedia.android.clubcast_lib.fensatro_database.entities.streaming.StreamingInfo

class StreamingItemBinder(context: Context) {
    var streamUrl: String? = null
    var equalizerDrawable: AnimationDrawable? = null
    lateinit var equalizerView: ImageView

    init {
        AnimatorSet()
    }

    val streamLauncher = StreamLauncher(context)
    /**
     * Double-checked locking on the class makes one shared checker. Later binders reuse it,
     * including the context of the first binder that created it.
     */
    val serviceManager: ServiceRunningChecker? = run {
        run {
            if (ServiceRunningChecker.instance == null) {
                synchronized(ServiceRunningChecker::class.java) {
                    if (ServiceRunningChecker.instance == null) {
                        ServiceRunningChecker.instance = ServiceRunningChecker(context)
                    }
                }
            }
            ServiceRunningChecker.instance
        }
    }
    /**
     * The accent colour is resolved once, when the binder is built.
     */
    val accentColor: Int = ContextCompat.getColor(context, R.color.whu_green)

    fun bind(holder: StreamViewHolder, info: StreamingInfo?) {
        streamUrl = info?.streamUrl
        equalizerView = holder.equalizer
        if (serviceManager!!.isServiceRunning()) {
            DensityUtils.setTintedImage(holder.icon, R.drawable.ic_stopsingle, accentColor)
            holder.label.setText("Now Playing")
            // Both branches attach the same listener with the same arguments. The branch only
            // decides the icon and label.
            holder.card.setOnClickListener(
                DispatchingClickListener(9, this, holder)
            )
        } else {
            DensityUtils.setTintedImage(holder.icon, R.drawable.ic_playsingle, accentColor)
            holder.label.setText("Listen Live")
            holder.card.setOnClickListener(
                LinkClickListener(9, this, holder)
            )
        }
    }

    fun updatePlayState(holder: StreamViewHolder) {
        val checker = serviceManager!!
        // Running state is queried again here rather than taken from what bind last showed.
        val running = checker.isServiceRunning()
        val ctx = checker.context
        if (running) {
            DensityUtils.setTintedImage(holder.icon, R.drawable.ic_playsingle, accentColor)
            if (ctx != null) {
                ctx.stopService(Intent(ctx, ServiceForegroundVideo::class.java))
            }
            equalizerDrawable?.stop()
            // Clearing the background removes the animation drawable, before the static first
            // frame is drawn as the image.
            equalizerView.setBackgroundResource(0)
            DensityUtils.setTintedImage(equalizerView, R.drawable.ic_frame0, null)
            holder.label.setText("Listen Live")
        } else {
            equalizerView.setBackgroundResource(R.drawable.animate_radio_equalizer)
            // The cast relies on the resource being an animation list. The reference is kept so
            // the running branch can stop it later.
            equalizerDrawable = equalizerView.background as AnimationDrawable
            equalizerDrawable?.start()
            val url = streamUrl
            // No service is started when there is no stored stream URL or the checker has no
            // context.
            if (url != null && ctx != null) {
                ServiceForegroundVideo.startIfNotRunning(ctx, url)
            }
            DensityUtils.setTintedImage(holder.icon, R.drawable.ic_stopsingle, accentColor)
            holder.label.setText("Now Playing")
        }
    }
}
