package othermedia.android.clubcast_lib.fensatro_behaviors

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A horizontal list layout whose scrolling can be switched off (scrollEnabled), as the quiz does
 * until a slide is answered.
 */
class CustomLinearLayout(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    var scrollEnabled = true

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
}
