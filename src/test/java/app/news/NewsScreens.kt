package app.news

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.start.TestStart.texts
import org.robolectric.Shadows.shadowOf

/** What the news screen tests share: a tap on a list's card, the activity it started. */
object NewsScreens {
    /** Taps the card of the list under root that shows title; null when no such card shows. */
    fun tapCard(root: View, title: String): Boolean {
        val lists = ArrayList<RecyclerView>()
        fun collect(v: View) {
            if (v is RecyclerView) lists.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        for (list in lists) for (i in 0 until list.childCount) {
            val card = list.getChildAt(i)
            if (title in texts(card) && card.hasOnClickListeners()) return card.performClick()
        }
        return false
    }

    /** The next activity that activity started of the given class. */
    fun started(activity: Activity, type: Class<*>): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
}
