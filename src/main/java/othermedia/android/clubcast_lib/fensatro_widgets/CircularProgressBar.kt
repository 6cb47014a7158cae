/*
 * Builds a ProgressBar that starts out indeterminate.
 */
package othermedia.android.clubcast_lib.fensatro_widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The club's round, endless progress spinner.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {
    /**
     * Set once at construction, so the bar spins without a progress value; a later
     * setIndeterminate(false) still overrides it.
     */
    init {
        isIndeterminate = true
    }
}
