/*
 * Spreads a dot count over the container's first two rows, at most six per row. For example, 9
 * gives six on top and 9 % 6 = 3 below. Counts above 11 change nothing.
 */
package app.ui

import android.widget.LinearLayout
import android.widget.RelativeLayout

class GridColumnUpdater(val grid: MatchHeaderBinder, val container: RelativeLayout) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        val topRow = container.getChildAt(0) as LinearLayout
        val bottomRow = container.getChildAt(1) as LinearLayout
        if (count < 6) {
            grid.setProgressDots(topRow, count)
        } else if (count in 6..11) {
            grid.setProgressDots(topRow, 6)
            grid.setProgressDots(bottomRow, count % 6)
        }
    }
}
