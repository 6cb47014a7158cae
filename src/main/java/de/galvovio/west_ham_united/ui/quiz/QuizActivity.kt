/*
 * Shows a single quiz below a toolbar. The toolbar title comes from the "arg_source_activity"
 * extra, falling back to "Latest". The "arg_quiz_id" extra is forwarded unchanged as
 * QuizFragment's argument. Up closes the activity.
 */
package de.galvovio.west_ham_united.ui.quiz

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import de.galvovio.west_ham_united.R
import app.click.Helpers
import app.quiz.QuizFragment

class QuizActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        val title = intent.getStringExtra("arg_source_activity") ?: "Latest"

        supportActionBar!!.title = title

        val quizId = intent.getStringExtra("arg_quiz_id")
        Helpers.logDebug("quiz_id ", quizId, "aaa")
        // Without a quiz id the container stays empty. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (quizId != null && savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment = QuizFragment()
            fragment.arguments = Bundle().apply {
                putString("arg_quiz_id", quizId)
            }
            // commitNow applies the replacement synchronously, so the fragment is attached before
            // onCreate returns.
            transaction.replace(R.id.container, fragment)
                    .commitNow()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if(menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

}
