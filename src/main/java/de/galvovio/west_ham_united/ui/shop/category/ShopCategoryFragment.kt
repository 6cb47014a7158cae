/*
 * Shows one shop category as a scrolling product list, plus a second list for search results, and
 * serves as the view that ShopCategoryPresenter calls back into. onCreate takes the category id
 * and builds the shared retail instance and the presenter, or swaps in StoreFragment when
 * kotlin.jvm.internal.h_2.z returns false. onCreateView builds the binding, both lists and the
 * icon tint, which onCreateOptionsMenu needs later to wire the search view and tint the menu
 * icons. The presenter pushes items, visibility changes and navigation through the view methods,
 * while filter and sort actions change the presenter's repository and reload.
 */
package de.galvovio.west_ham_united.ui.shop.category

import shop.StoreFragment
import app.firebase.AnalyticsHolder
import app.checkout.ShopCategoryPresenter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import app.analytics.ReportStore
import app.events.EventCache
import app.overlay.TimedOverlay
import app.common.LoadingSpinnerBinding
import app.ui.listeners.FilterClickListener
import retail.ClubcastRetail as FensatroRetail
import app.retail.adapter.FilterAdapter
import app.retail.adapter.RetailCategoryAdapter
import app.contract.ProductGridView
import app.contract.SplashView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.ProductSummary
import othermedia.retail.apollo.fragment.PromoCategory
import othermedia.retail.apollo.type.ProductAttributeSortInput

import app.calteza.FilterBottomSheetFragment
import app.calteza.InfoMenuItemClickListener
import app.calteza.LoadMoreScrollListener
import app.calteza.ProductSearchFooterListener
import app.calteza.SearchExpandListener
import app.calteza.SearchLoadMoreScrollListener
import app.calteza.SearchQueryListener
import app.retail.base.FilterOption2 as AdapterItem
import app.analytics.AnalyticsConfig as AnalyticsSettings
import app.viewbinding.ListScreenBinding

class ShopCategoryFragment : TimedOverlay(), ProductGridView, RetailCategoryListener, SplashView {

    lateinit var searchView: SearchView

    /**
     * Holds the process-wide FensatroRetail.sharedInstance once onCreate has run, and is later
     * handed to each FilterBottomSheetFragment.
     */
    var fensatroRetail: FensatroRetail? = null
    /**
     * The most recently shown filter sheet, kept so that dismissFilterSheet can close it; it is
     * null until showFilterSheet first runs.
     */
    var filterSheet: FilterBottomSheetFragment? = null

    /**
     * Set only when every required child view is found in onCreateView and cleared in
     * onDestroyView, so the many binding!! reads throw outside that window.
     */
    var binding: ListScreenBinding? = null
    /**
     * Resolved from R.color.fill_primary in onCreateView and read with !! in onCreateOptionsMenu,
     * so the menu must not be built before the view.
     */
    var iconTint: Int? = null

    /**
     * Stays null when onCreate takes the StoreFragment branch, which makes every presenter?. call
     * in this class do nothing.
     */
    var presenter: ShopCategoryPresenter? = null

    /**
     * Backs firstList, the category product list.
     */
    var adapter: FilterAdapter? = null
    /**
     * Backs secondList, the search result list.
     */
    var searchAdapter: FilterAdapter? = null

    /**
     * Used as the category id unless the fragment arguments carry a "categoryUID" string, which
     * replaces it in onCreate.
     */
    var categoryUid: String = "Mg=="

    val menuTitles = arrayOf(
        "Order History",
        "Terms and Conditions",
        "Returns Policy",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Options menu, category id and presenter are set up only on this branch; otherwise the
        // fragment replaces itself.
        if (kotlin.jvm.internal.h_2.z(requireContext())) {
            setHasOptionsMenu(true)
            arguments?.getString("categoryUID")?.let { categoryUid = it }

            val currentContext = context
            // Lazily create the shared retail instance.
            if (FensatroRetail.sharedInstance == null) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                synchronized(FensatroRetail::class.java) {
                    if (FensatroRetail.sharedInstance == null) {
                        FensatroRetail.sharedInstance = FensatroRetail(currentContext!!)
                    }
                }
            }
            val retail = FensatroRetail.sharedInstance
            fensatroRetail = retail
            // The presenter gets this fragment as its view and the shared retail instance, then
            // has categoryUID copied in so that its loads target this category.
            presenter = ShopCategoryPresenter(this, retail!!)
            presenter?.apply {
                categoryUID = categoryUid
            }
        } else {
            // Replaces R.id.fragment_container with StoreFragment and adds the change to the back
            // stack, so Back returns to this state.
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, StoreFragment())
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Same guard as in onCreate; when it fails nothing here runs, so the !! reads of binding
        // and iconTint below are never reached.
        if (!kotlin.jvm.internal.h_2.z(requireContext())) {
            return
        }
        activity?.menuInflater?.inflate(R.menu.menu_shop_category, menu)
        val mSearch = menu.findItem(R.id.action_search)!!

        searchView = mSearch.actionView as SearchView
        mSearch.setOnActionExpandListener(SearchExpandListener(this) )

        // The close button is looked up inside the SearchView's own layout, and the cast throws if
        // that view is not an ImageView.
        val closeButton = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(FilterClickListener(7, this, mSearch))
        searchView.setOnQueryTextListener(SearchQueryListener(this) )
        binding!!.footerLayout.setOnClickListener(ProductSearchFooterListener())

        val item = menu.findItem(R.id.action_terms_and_conditions)
        item.setOnMenuItemClickListener( InfoMenuItemClickListener(this) )

        val tint = iconTint!!
        // Walks every top-level menu item and tints only those that have an icon.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)!!
            val drawable: Drawable? = item.icon
            if (drawable != null) {
                // Mutate the drawable so the tint is not shared with other drawables of this id.
                val wrapped = DrawableCompat.wrap(drawable)
                drawable.mutate()
                DrawableCompat.setTint(wrapped, tint)
                item.icon = drawable
            }
        }

     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, so the root's layout params come from the view it is later
        // added to.
        val view = layoutInflater.inflate(R.layout.fragment_shop_category, null, false)

        // Bind the required child views; the id of the first missing one is reported.
        var missingId = R.id.container_no_content
        run {
            val noContentLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_no_content) ?: return@run
            missingId = R.id.container_SearchProduct_no_content
            val searchNoContentLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_SearchProduct_no_content)
                    ?: return@run
            missingId = R.id.fragment_container
            val fragmentContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container) ?: return@run
            missingId = R.id.fragment_filtering_container
            val filteringContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_filtering_container) ?: return@run
            missingId = R.id.img
            // These five views are checked for presence only and are not stored in the binding.
            ViewBindings.findChildViewById<ImageView>(view, R.id.img) ?: return@run
            missingId = R.id.imgSearch
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgSearch) ?: return@run
            missingId = R.id.item_count
            ViewBindings.findChildViewById<LabelView>(view, R.id.item_count) ?: return@run
            missingId = R.id.items_divider
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.items_divider) ?: return@run
            missingId = R.id.items_grid_button
            ViewBindings.findChildViewById<ImageView>(view, R.id.items_grid_button) ?: return@run
            missingId = R.id.loading_spinner
            val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner) ?: return@run
            val loadingSpinner = LoadingSpinnerBinding.bind(loadingView)
            missingId = R.id.productSearchContainer
            val productSearchContainer =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.productSearchContainer) ?: return@run
            missingId = R.id.recyclerview
            val recyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview) ?: return@run
            missingId = R.id.recyclerviewSearchProduct
            val searchRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerviewSearchProduct) ?: return@run

            val root = view as RelativeLayout
            binding = ListScreenBinding(
                root,
                noContentLayout,
                searchNoContentLayout,
                fragmentContainer,
                filteringContainer,
                loadingSpinner,
                productSearchContainer,
                recyclerView,
                searchRecyclerView
            )

            iconTint = ContextCompat.getColor(root.context, R.color.fill_primary)

            val linearLayoutManager = LinearLayoutManager(requireContext())
            adapter = FilterAdapter(RetailCategoryAdapter(requireContext(), this))
            binding!!.firstList.apply {
                adapter = this@ShopCategoryFragment.adapter
                layoutManager = linearLayoutManager
                setNestedScrollingEnabled(true);
                setHasFixedSize(true);
            }

            // The main list pages through LoadMoreScrollListener and the search list uses
            // SearchLoadMoreScrollListener, each bound to its own layout manager.
            binding!!.firstList.addOnScrollListener(
                LoadMoreScrollListener(
                    linearLayoutManager,
                    this
                )
            )

            val searchLayoutManager = LinearLayoutManager(requireContext())
            searchAdapter = FilterAdapter(RetailCategoryAdapter(requireContext(), this))
            binding!!.secondList.apply {
                // Here adapter is the RecyclerView's property, while searchAdapter resolves to the
                // fragment field because RecyclerView has no member by that name.
                adapter = searchAdapter
                layoutManager = searchLayoutManager
                setNestedScrollingEnabled(true);
                setHasFixedSize(true);
            }

            binding!!.secondList.addOnScrollListener(
                SearchLoadMoreScrollListener(
                    searchLayoutManager,
                    this
                )
            )
            // The first load starts only after both adapters exist, so results the presenter
            // delivers have somewhere to go.
            presenter?.loadSearchViewResults()
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held; the view callbacks below
        // must not run after this.
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions on pause and resets isLoading so the flag does not
        // stay true after those subscriptions are gone.
        presenter?.apply {
            subscriptions.clear()
            isLoading = false
        }
    }

    override fun openSubCategory(category: PromoCategory?) {
        val id = category?.categorySummary?.uid
        val intent = Intent(context, ShopCategoryActivity::class.java)
        // Uses the same "categoryUID" key that onCreate reads from arguments; a category with no
        // uid puts a null extra.
        intent.putExtra("categoryUID", id)
        startActivity(intent)

    }

    override fun dismissFilterSheet() {
        // dismissAllowingStateLoss lets the sheet close even after the activity state has been
        // saved; it does nothing when no sheet was shown.
        filterSheet?.dismissAllowingStateLoss()
    }

    /**
     * Empties the search list, not the category list, and redraws it in full.
     */
    override fun clearGrid() {
        Log.d("aaa", "clearProductSearch")
        val searchAdapter = searchAdapter
        if (searchAdapter != null) {
            searchAdapter.items.clear()
            searchAdapter.notifyDataSetChanged()
        }
    }

    override fun showRecommendations(adapterItems: List<AdapterItem>) {
        val searchAdapter = searchAdapter
        if (searchAdapter != null) {
            val items = searchAdapter.items
            // The old size is taken before addAll so the insert range is right; with 20 items and
            // 5 new ones, items 20 to 24 are reported as inserted.
            val start = items.size
            items.addAll(adapterItems)
            searchAdapter.notifyItemRangeInserted(start, adapterItems.size)
        }
    }

    override fun showEmptyGrid() {

        // topLayout is shown by showEmptyGrid and hidden by hideEmptyState.
        binding!!.topLayout.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {

        binding!!.topLayout.visibility = View.GONE
    }

    override fun hideGridLoading() {
         // adapterBinding is the loading spinner bound in onCreateView.
         binding!!.adapterBinding.root.visibility = View.GONE
    }

    override fun showGridLoading() {
        binding!!.adapterBinding.root.visibility = View.VISIBLE
    }

    override fun showNoNetworkError() {
        Toast.makeText(context, getText(R.string.retailErrorNoNetwork), Toast.LENGTH_SHORT).show()
    }

    override fun showFilterSheet() {
        // A new sheet is created on every call and replaces the earlier reference, so
        // dismissFilterSheet closes only the latest one.
        filterSheet = FilterBottomSheetFragment(fensatroRetail!!, this)
        filterSheet?.show(requireActivity().supportFragmentManager, "bottomSheetDialog")

        val config = AnalyticsSettings.config
        // The CCA event is reported at once through ReportStore, while the Firebase event goes out
        // with no parameters; either one is sent only when its flag in AnalyticsSettings.config is
        // set.
        if (config.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "shop_filter", "view")
            ReportStore.instance?.report(data)
        }
        if (config.firebaseEnabled) {
            val eventName = android.support.v4.media.f_2.d(
                " ",
                "compile(...)",
                "screens_view_shop_filter",
                "_",
                "replaceAll(...)"
            )
            AnalyticsHolder.firebaseAnalytics?.logEvent(eventName, null)
        }
    }

    override fun hideSplash() {
        // Applies the repository's filters and reloads search results, then closes the filter
        // sheet.
        presenter?.apply {
            Log.d("aaa", "onDismissedFiltersBottomSheetDialog Filters")
            repository.applyFilters()
            Log.d("aaa", "unselectAllFilters Filters")
            loadSearchViewResults()
            (view as? RetailCategoryListener)?.dismissFilterSheet()
        }
        dismissFilterSheet()
    }

    override fun isLoaded(): Boolean {
        // Also returns true while adapter is null, because null compared with 0 is not equal.
        return adapter?.itemCount != 0;
    }

    override fun setSearchQuery(query: String?) {
        // The true argument submits the query as well as setting the text, so the
        // SearchQueryListener set in onCreateOptionsMenu receives it.
        searchView.setQuery(query, true)
    }

    override fun onSortButton(input: ProductAttributeSortInput?) {
        Log.d("aaa", "onSortButton $input")
        // The sort order is set and the filters cleared before loadProducts(false) runs, so the
        // reload sees both changes.
        presenter?.apply {
            repository.setSortOrder(input)
            repository.clearFilters()
            loadProducts(false)
        }
    }

    override fun showSplash() {
        // Clears the repository's filters, reloads products and then closes the filter sheet.
        presenter?.apply {
            repository.clearFilters()
            loadProducts(false)
        }
        dismissFilterSheet()
    }

    override fun hideGridError() {
        Log.d("aaa", "showProductSearch")
        // footerLayout is shown by hideGridError and hidden by hidePagination; its click listener
        // is set in onCreateOptionsMenu.
        binding!!.footerLayout.visibility = View.VISIBLE
    }

    override fun hidePagination() {
        Log.d("aaa", "dismissProductSearch")
        binding!!.footerLayout.visibility = View.GONE
    }

    override fun showSearchProductNoContentView() {
        Log.d("aaa", "showSearchProductNoContentView")
        // bottomLayout is shown by showSearchProductNoContentView and hidden by showFilterBadge.
        binding!!.bottomLayout.visibility = View.VISIBLE
    }

    override fun showFilterBadge() {
        Log.d("aaa", "hideSearchProductNoContentView")
        binding!!.bottomLayout.visibility = View.GONE
    }

    override fun showCategoryTitle(title: String?) {
        // The title is set only when the host is ShopCategoryActivity; a null title leaves the
        // toolbar unchanged.
        if ( activity is ShopCategoryActivity ) {
            val categoryActivity = activity as ShopCategoryActivity
            title?.let {
                categoryActivity.binding.toolbar.setTitle(it)
            }
        }
    }

    override fun openProduct(product: ProductSummary?) {
        val sku = product?.sku
        val intent = Intent(context, ShopProductActivity::class.java)
        // A null product or sku still starts ShopProductActivity, with a null "productSku" extra.
        intent.putExtra("productSku", sku)
        startActivity(intent)
    }

    override fun appendProducts(adapterItems: List<AdapterItem>) {
        val adapter = adapter
        if (adapter != null) {
            val items = adapter.items
            // Same append pattern as showRecommendations, but on the category list.
            val start = items.size
            items.addAll(adapterItems)
            adapter.notifyItemRangeInserted(start, adapterItems.size)
        }
    }

    override fun replaceProducts(adapterItems: List<AdapterItem>) {
        // Replaces the search list's items, while showBrands below replaces the category list's
        // items.
        searchAdapter?.replaceProducts(adapterItems)
    }

    override fun onFilterRemoved(filter: String?) {
        // A null filter is ignored; otherwise the filter is removed from the repository and the
        // resulting filter state, cast to a list of items, goes to replaceProducts on view.
        if ( filter != null ) {
            presenter?.apply {
                repository.removeFilter(filter)
                repository.getFilterState()?.let {
                    view?.replaceProducts(it as List<AdapterItem>)
                }
            }
        }
    }

    override fun showBrands(items: List<AdapterItem>) {
        adapter?.replaceProducts(items)
     }

    override fun showError() {
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
     }

    override fun showSortLabel(uid: String?, name: String?) {
        val config = AnalyticsSettings.config
        // screenId is the key under which the CCA event is stored in EventCache, unlike
        // showFilterSheet, which reports through ReportStore.
        val screenId = androidx.collection.b_2.b("toString(...)")
        if ( config.ccaEnabled ) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "shop_category", "view")
            // Each identifier is set only when its value is non-null.
            if (uid != null) {
                data.identifier1 = uid
            }
            if (name != null) {
                data.identifier2 = name
            }
            EventCache.putEvent(screenId, data)
         }
        if ( config.firebaseEnabled ) {
            val parameters = Bundle()

            // Firebase parameters hold only the non-null values, under the keys "uid" and "Name".
            if (uid != null) {
                parameters.putString("uid", uid)
            }
            if (name != null) {
                parameters.putString("Name", name)
            }
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_shop_category", parameters)
        }
    }
}
