/*
 * Tells the personalisation logic which shirt the user has scrolled to. On every change of scroll
 * state it takes the first item that is fully visible in the view's carousel. It passes that
 * position, with the adapter's items, to `showTabs` on the view's session state, which does
 * nothing when the session state or its view is null.
 */
package app.account.personalisation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shirts.ShirtPersonalisationAdapter

import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView

class ShirtCarouselScrollListener(private val view: AccountPersonalisationView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val shirtCarousel = view.binding.recyclerview

        // When there is no layout manager, the position stays null.
        val carouselLayoutManager = shirtCarousel.layoutManager as LinearLayoutManager?

        val position = carouselLayoutManager?.findFirstCompletelyVisibleItemPosition()

        // The carousel's adapter has to be a ShirtPersonalisationAdapter, or this cast throws.
        val adapter = shirtCarousel.adapter as ShirtPersonalisationAdapter

        view.sessionState?.view?.showTabs(position, adapter.items)
    }
}
