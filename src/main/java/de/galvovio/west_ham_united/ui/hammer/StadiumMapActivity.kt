/*
 * Shows a stadium map loaded from an image in the app's assets, under a toolbar with a back arrow
 * and an empty title. The directions container passes clicks to a DispatchingClickListener built
 * with this activity and 6. The options menu can open SettingsActivity.
 */
package de.galvovio.west_ham_united.ui.hammer

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.images.ImageLoader
import app.ui.handlers.DispatchingClickListener
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity

class StadiumMapActivity : AppCompatActivity() {

    /**
     * Three display names, in a fixed order.
     */
    val mapAppNames = arrayOf("Google Maps", "Citymapper", "Uber")

    /**
     * Looks up views, so it must run after setContentView; onCreate calls it last.
     */
    fun init() {
        findViewById<View>(R.id.container_direction).setOnClickListener(
            DispatchingClickListener(
                this, 6
            )
        )

        // The image comes from the APK's asset folder, with R.drawable.ic_image_placeholder passed
        // as the placeholder.
        ImageLoader.loadImage(
            findViewById(R.id.iw_map),
            "file:///android_asset/images/stadiummap.png",
            R.drawable.ic_image_placeholder, null, null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stadium_map)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setTitle("")

        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return menuItem.let {
            when (it.itemId) {
                android.R.id.home -> finish()
                // Settings opens on top of this screen; as with home, super still runs and its
                // result is returned.
                R.id.action_settings -> startActivity(
                    Intent(
                        this,
                        SettingsActivity::class.java
                    )
                )
            }
            super.onOptionsItemSelected(it)
        }
    }
}
