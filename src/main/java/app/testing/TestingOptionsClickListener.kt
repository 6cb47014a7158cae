/*
 * Handles a click on the testing options screen by either saving the production CMS environment or
 * going back, depending on the action code given at construction.
 */
package app.testing

import android.view.View
import app.environment.AppEnvironment
import othermedia.android.clubcastbase.ui.testingOptions.TestingOptionsActivity

class TestingOptionsClickListener(private val activity: TestingOptionsActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // action 0 switches to production, any other action goes back
        when(action){
            0 -> activity.saveCmsEnvironment(AppEnvironment.EnvironmentMode.Production)
            else -> activity.onBackPressed()
        }
    }
}
