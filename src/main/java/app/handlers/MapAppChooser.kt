/*
 * Handles a tap in a list dialog of map apps. The tapped position picks a name from the activity's
 * mapAppNames, and the name picks a directions link to fixed coordinates. That link is opened,
 * reported to AnalyticsManager, and the dialog is then dismissed.
 */
package app.handlers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import analytics.AnalyticsManager
import app.tracking.UtmTracker
import de.galvovio.west_ham_united.ui.hammer.StadiumMapActivity

class MapAppChooser(private val activity: StadiumMapActivity) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        // which is the tapped row, so the dialog's items must be listed in the same order as
        // mapAppNames or the wrong app opens.
        val mapApp: String = activity.mapAppNames[which]
        // A name matching none of the three branches opens nothing, but the dialog is still
        // dismissed below.
        when (mapApp) {
            "Google Maps" -> {
                // The space between the two coordinates becomes a plus, so the destination reads
                // 51.5386746+-0.0186689.
                val uriLink = ("https://www.google.com/maps/dir/" +
                        "?api=1&destination=" +
                        "51.5386746 -0.0186689".replace(" ", "+").replace(",", "") +
                        "&travelmode=driving")
                val uri = Uri.parse(uriLink)
                activity.startActivity(Intent(Intent.ACTION_VIEW).setData(uri))

                AnalyticsManager.trackLinkOpened(uriLink)
            }
            "Citymapper" -> {
                val url = ("https://citymapper.com/directions?endcoord=51.5386746%2C-0.0186689&endname=" +
                        "London Stadium".replace(" ", "%2C"))
                // Unlike the Google Maps branch, which fires an ACTION_VIEW intent itself, this
                // branch and the next hand the link to UtmTracker.
                UtmTracker(activity).openLink(url)

                AnalyticsManager.trackLinkOpened(url)
            }
            "Uber" -> {
                val url = ("https://m.uber.com/ul/?action=setPickup" +
                        "&dropoff[latitude]=51.5386746" +
                        "&dropoff[longitude]=-0.0186689" +
                        "&dropoff[nickname]=London Stadium")
                UtmTracker(activity).openLink(url)

                AnalyticsManager.trackLinkOpened(url)
            }
        }

        // Close the list
        di.dismiss()
    }

}
