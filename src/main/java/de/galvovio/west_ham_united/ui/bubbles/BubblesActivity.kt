/*
 * Shows a local HTML page from the app's assets in a WebView with JavaScript on, then closes
 * itself after nine seconds. On each resume it records a bubbles event to the CCA store, to
 * Firebase, to both or to neither, as the flags in AnalyticsConfig.settings decide.
 */
package de.galvovio.west_ham_united.ui.bubbles

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

import app.analytics.AnalyticsConfig

import de.galvovio.west_ham_united.R

import listeners.TouchListener

import app.analytics.ReportStore

import app.firebase.AnalyticsHolder

class BubblesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bubbles)

        val bubblesView = findViewById<View>(R.id.webview) as WebView
        val webSettings: WebSettings = bubblesView.getSettings()
        webSettings.javaScriptEnabled = true

        bubblesView.webChromeClient = WebChromeClient()

        bubblesView.isScrollContainer = false
        // The alpha byte of 0x000000 is zero, so the background is fully transparent, not opaque
        // black.
        bubblesView.setBackgroundColor(0x000000)
        // Caching is off, so the asset page loads afresh on every launch.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        bubblesView.setOnTouchListener(TouchListener(0))
        bubblesView.loadUrl("file:///android_asset/bubbles/index.html")

        // Runs for 9000 ms; the 1000 ms ticks do nothing, and onFinish closes the activity whether
        // or not the page has finished.
        object : CountDownTimer(9000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                finish()
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()

        val analyticsSettings = AnalyticsConfig.settings

        if (analyticsSettings.ccaEnabled) {
            val eventData = CcaEventData()
            androidx.collection.a_2.f(eventData, "events", "bubbles", "action")

            // When ReportStore.instance is null, the event is dropped without notice.
            ReportStore.instance?.saveEvent(eventData)
        }

        if (analyticsSettings.firebaseEnabled) {
            val eventName = "events_action_bubbles".replace(" ", "_")

            // No parameters are attached; a null firebaseAnalytics drops the event.
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }
}
