/*
 * Routes every tap to a single onClick that switches on kind, casts on and withArg to the types
 * that branch expects, and forwards the tap. Depending on the branch, the tap goes to a holder
 * callback, a snackbar action, an adapter or fragment listener, a fragment helper, a link tracker
 * or a dialog. A kind paired with values of other types fails with ClassCastException at the first
 * cast. Kinds 0 to 9 each have their own branch, and any other value uses the predictor branch at
 * the end.
 */
package app.ui.actions

import app.ui.MatchPredictionHelper as FixturesView
import app.ui.ContextHolder2 as LinkItemView
import android.view.View
import com.google.android.material.snackbar.Snackbar
import listing.ListingAdapter
import listingitems.ListingSection
import de.galvovio.west_ham_united.ui.live_scores.MatchScoresAdapter as MatchesAdapter
import app.news.NewsArticleFragment as OrderFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import app.quiz.QuizFragment
import app.feed5.Item_Quiz_item
import app.contract.RedemptionListener
import app.tracking.UtmTracker

/** Click handler whose action is chosen by [kind]; [on] and [withArg] are the captured values. */
class ClickListener(
    val kind: Int,
    val on: Any?,
    val withArg: Any?,
) : View.OnClickListener {

    /**
     * The clicked view is used only in kind 1, where it is passed on to the wrapped listener.
     */
    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val holder = on as AddressLookupOptionsAdapter.LookupOptionViewHolder
                val option = withArg as LookupOption

                // This takes the same path as the row click set in onBindViewHolder: the holder's
                // callback gets the option's address.
                holder.onItemClicked(option.address)
            }

            1 -> {
                val snackbar = on as Snackbar
                val listener = withArg as View.OnClickListener

                // The wrapped action runs first and the snackbar is dismissed afterwards, so the
                // action still runs while the snackbar is showing.
                listener.onClick(view)
                snackbar.dismiss()
            }

            2 -> {
                val adapter = on as MatchesAdapter
                val viewHolder = withArg as MatchesAdapter.BaseViewHolder

                // No listener means the tap is ignored. onMatchSelected takes no argument, so the
                // holder's match is not passed on (as in MatchClickListener).
                adapter.listener?.onMatchSelected()
            }

            3 -> {
                val fragment = on as ListingAdapter
                val co = withArg as ListingSection.Entry?

                fragment.listener?.onEntrySelected(co!!.value)
            }

            4 -> {
                val disputeFragment = on as OrderFragment
                val order = withArg as String?

                disputeFragment.connectivityHelper!!.startVideoPlayer(order)
            }

            5 -> {
                // Kinds 5 and 6 share RetailCategoryAdapter but need its linkListener to be a
                // RetailCategoryListener or FilterCallbacks respectively; null skips the call.
                val listener = on as app.retail.adapter.RetailCategoryAdapter
                val product = withArg as app.retail.items.SubCategoryCompactItem?

                (listener.linkListener as de.galvovio.west_ham_united.ui.shop.category.RetailCategoryListener?)?.openSubCategory(product?.promoCategory)
            }

            6 -> {
                val listener = on as app.retail.adapter.RetailCategoryAdapter
                val product = withArg as app.retail.items.FilterOptionItem?

                (listener.linkListener as app.calteza.FilterCallbacks?)?.onFilterToggled(product)
            }

            7 -> {
                val dialog = on as RedemptionListener

                // Only on is used here; withArg is ignored.
                dialog.onRedemptionRemoved()
            }

            8 -> {
                val fragment = on as LinkItemView
                val eventName = withArg as String?

                UtmTracker(fragment.context).trackLink(eventName)
            }

            9 -> {
                val listener = on as QuizFragment.QuizFormListener?
                val item = withArg as Item_Quiz_item.QuizSummaryItem

                // A null listener skips the call. The item itself must be non-null, or the cast
                // above throws.
                listener?.showSubmissionForm(item.quizEntity)
            }

            else -> {
                val fragment = on as FixturesView
                val match = withArg as Match

                // This branch handles every kind not listed above, including negative values.
                fragment.showPredictorDialog(match)
            }
        }
    }
}
