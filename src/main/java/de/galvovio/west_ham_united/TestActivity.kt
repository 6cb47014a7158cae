/*
 * A bare screen built in code: its Start and Stop buttons hand this activity and the number 4 to
 * two different click listeners.
 */
package de.galvovio.west_ham_united

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.actions.ClickListener2
import app.ui.handlers.DispatchingClickListener

/** Developer screen: starts and stops the live audio service (the dispatchers' case 4). */
class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout resource is used; the views are created and added here before setContentView.
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(Button(this).apply { text = "Start"; setOnClickListener(DispatchingClickListener(this@TestActivity, 4)) })
        layout.addView(Button(this).apply { text = "Stop"; setOnClickListener(ClickListener2(this@TestActivity, 4)) })
        setContentView(layout)
    }
}
