/*
 * Runs a shop search when the query is submitted and records the search in analytics. With a
 * presenter and a non-null query, the grid error is hidden and the repository prepares its
 * filters. The stream from loadCategoryOptions is then subscribed with handlers that report back
 * to the presenter. CCA and Firebase events are sent independently, each only when its flag is on.
 */
package app.calteza

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder
import app.analytics.ReportStore
import app.checkout.SearchErrorHandler
import app.checkout.SearchSuccessHandler
import app.device2.DeviceInfo2
import app.feed3.ConsumerDelegate2
import app.feed3.FunctionConsumer
import app.rx.ConsumerObserver
import app.rx.functions.RxFunctions
import mainthread.MainScheduler
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryFragment

class SearchQueryListener(val fragment: ShopCategoryFragment): SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Focus is dropped and the keyboard hidden first, even when there is no presenter.
        fragment.searchView.clearFocus()
        DeviceInfo2.hideKeyboard(fragment.activity)
        val presenter = fragment.presenter
        if(presenter != null) {
            if (query != null) {
                val gridView = presenter.view
                gridView?.hideGridError()
                val filterView = presenter.repository
                filterView.applyFilters()
                filterView.showFilterSheet()
                // Runs the search in the background and hands the result to the presenter on the main thread
                val search = filterView.loadCategoryOptions(query)
                if (search != null) {
                    val observer = ConsumerObserver<Any?>(
                        FunctionConsumer(25, SearchSuccessHandler(presenter)),
                        ConsumerDelegate2(25, SearchErrorHandler(presenter)),
                        RxFunctions.EMPTY_ACTION
                    )
                    search.p(td.a_2.c).l(MainScheduler.mainThread()).c(observer)
                    // The observer is stored with the presenter's other subscriptions rather than
                    // in this listener.
                    presenter.subscriptions.add(observer)
                }
            }
            // Runs on every submit that has a presenter, including one with a null query, and
            // after the search has been subscribed.
            presenter.repository.selectFilter(query)
        }
        val flags = AnalyticsConfig.flags
        if(flags.ccaEnabled){
            val cca = CcaEventData()
            androidx.collection.a_2.f(cca, "screens", "shop_search", "view")
            if (query != null) {
                cca.identifier1 = query
            }
            // With no ReportStore instance, the event is dropped.
            ReportStore.instance?.saveEvent(cca)
        }
        if(flags.firebaseEnabled){
            val data = Bundle()
            if (query != null) {
                data.putString("Search Term", query);
            }
            // With no Firebase instance held, no event is logged.
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_shop_search", data)
        }
        // Returning true tells SearchView the submit is handled, so it takes no default action.
        // onQueryTextChange likewise consumes each text change without searching.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }}
