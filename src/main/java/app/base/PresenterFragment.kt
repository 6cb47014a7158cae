package app.base

import androidx.fragment.app.Fragment

/**
 * A screen fragment of view contract [V] driven by a presenter [P], which reloads the screen's data
 * on refresh (the retry button's click).
 */
abstract class PresenterFragment<V, P : PresenterFragment.Presenter> : Fragment() {
    interface Presenter {
        fun refresh()
    }

    abstract val presenter: P
}
