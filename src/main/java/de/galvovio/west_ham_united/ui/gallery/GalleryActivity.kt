/*
 * Shows one gallery image. It reads the "news_path" and "image_url" extras, sets up a toolbar with
 * a back arrow and an empty title, and hosts a GalleryImageFragment that receives both values.
 * When the activity handles the change itself, it shows the toolbar container in portrait and
 * hides it in landscape.
 */
package de.galvovio.west_ham_united.ui.gallery

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.gallery.GalleryImageFragment
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class GalleryActivity : AppCompatActivity() {

    private var newsPath: String? = null
    private var imageUrl: String? = null
    var container_toolbar: View? = null
    var labelImageCount: LabelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        newsPath = intent?.getStringExtra("news_path")
        imageUrl = intent?.getStringExtra("image_url")

        setContentView(R.layout.gallery_activity)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = ""
        labelImageCount = findViewById(R.id.lv_image_count)
        container_toolbar = findViewById(R.id.container_toolbar)

        // The activity closes before any fragment is built when either extra is missing, and the
        // later `!!` reads rely on this check.
        if (newsPath == null || imageUrl == null) {
            finish()
            return
        }

        // After recreation the fragment manager restores the existing fragment, so one is added
        // only on first creation.
        if (savedInstanceState == null) {
            val fragment = GalleryImageFragment()
            fragment.arguments = Bundle().apply {
                putString("news_path", newsPath!!)
                putString("image_url", imageUrl!!)
            }
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                fragment
            ).commitNow()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return menuItem.let {
            // Home closes the screen, but super still runs and its result is what gets returned.
            if (it.itemId == android.R.id.home) finish()
            super.onOptionsItemSelected(it)
        }
    }

    /**
     * Android calls this only when the activity handles orientation changes itself; otherwise the
     * activity is recreated and onCreate runs again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            // Orientations other than portrait and landscape leave the toolbar visibility
            // unchanged.
            Configuration.ORIENTATION_PORTRAIT -> container_toolbar?.visibility = View.VISIBLE
            Configuration.ORIENTATION_LANDSCAPE -> container_toolbar?.visibility = View.GONE
        }
    }
}
