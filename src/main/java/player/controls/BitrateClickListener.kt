/*
 * Handles a tap on one bitrate option. It passes the previous selection and this option to
 * control.k, then caps the player's maximum bitrate. It hides the selector, clears the settings
 * button background and records the new index.
 */
package player.controls

import android.util.Log
import android.view.View
import android.widget.Button
import app.callbacks.Bitrate
import com.brivolix.amg_playkit.controls.AMGPlayKitStandardControl
import de.galvovio.west_ham_united.R

class BitrateClickListener(
    val bitrate: Bitrate,
    val control: AMGPlayKitStandardControl,
    val bitrateIndex: Int,
    val button: Button
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Log.d("BITRATE", "nullSelected bitrate: ")
        val oldSelectedButton = control.bitrateSelectorView.findViewWithTag<Button>(control.selectedBitrate)
        control.k(
            control.selectedBitrate,
            oldSelectedButton,
            false
        )
        control.k(
            bitrateIndex, button,
            true
        )
        control.player?.setMaximumBitrate(bitrate)
        control.bitrateSelectorView.visibility = View.GONE
        control.settingsButton.setBackgroundResource(R.color.transparent)

        // This is set after both k calls, so the old index is still read above. The next click
        // looks up its old button using this value as the tag.
        control.selectedBitrate = bitrateIndex
    }
}
