/*
 * Shows one filter group's options, named by currentFilter, inside a TimedOverlay and keeps them
 * in step with a LocalStore. onCreate builds a ResultRouter around this fragment and the store,
 * and onCreateView binds the views, sets up the list and buttons, then calls refreshFilterTitle.
 * That method asks the router to update status and reload the list. The router then calls back
 * into the SearchView2 methods here, which switch the clear-all and select-all buttons and hand
 * options to the adapter. Toggling an option writes to the store before the router reloads, so
 * each reload already sees the new choice.
 */
package app.calteza

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.overlay.TimedOverlay
import app.contract.LocalStore
import app.contract.LoginView
import app.contract.SearchView2
import app.results.ResultRouter
import app.retail.adapter.RetailCategoryAdapter
import app.retail.items.FilterAggregationItem
import app.retail.items.FilterOptionItem
import app.viewbinding.FragmentCalteZaBinding
import de.galvovio.west_ham_united.R
import app.retail.adapter.FilterAdapter
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.retail.base.FilterOption2

class FilterFragment(
    val model: LocalStore,
    var currentFilter : String?,
    val onFiltering : LoginView
) : TimedOverlay(), SearchView2, FilterCallbacks {

    companion object{
        /**
         * Equals View.VISIBLE, so assigning it to a visibility shows that view.
         */
        const val ZERO : Int = 0
    }

    /**
     * Null before onCreateView and after onDestroyView, so every binding!! call made outside that
     * window throws.
     */
    var binding : FragmentCalteZaBinding? = null
    var filterPresenter: ResultRouter? = null
    var adapter: FilterAdapter? = null

    /**
     * Does nothing while filterPresenter is null, which is the case before onCreate. Otherwise it
     * stores the option's value and then refreshes status and list for that option's id, in that
     * order. A null filter passes null id and value along.
     */
    override fun onFilterToggled(filter: FilterOptionItem?) {
        filterPresenter?.apply {
            // Qualified with the label so the fragment's model is used even though the router is
            // the apply receiver.
            this@FilterFragment.model.storeValue(filter?.optionId, filter?.optionValue)
            Log.d("aaa", "Retail presenter selectUnselectFilter ${filter?.optionId} , ${filter?.optionValue} ")
            handleStatus(filter?.optionId)
            loadList(filter?.optionId)
        }
    }

    override fun clearSearch() {
        binding!!.clearOrSelectAllFiltersButtonContainer.visibility = ZERO
        binding!!.clearAllFiltersButton.visibility = ZERO
        binding!!.selectAllFiltersButton.visibility = View.GONE
    }

    override fun showSearchHint(hint: String?) {
        binding!!.title.text = hint ?: "Filter"
    }

    override fun isLoaded(): Boolean{
        // True when the adapter is null (null == 0 is false) or holds items, so only an adapter
        // with exactly zero items gives false.
        return !(adapter?.itemCount == 0)
    }

    fun refreshFilterTitle() {
        filterPresenter?.handleStatus(currentFilter)
        // When the store has no value for currentFilter, showSearchHint falls back to the title
        // "Filter".
        showSearchHint(model.getStoredValue(currentFilter))
        filterPresenter?.loadList(currentFilter)
    }

    override fun hideSearch() {
        binding!!.clearOrSelectAllFiltersButtonContainer.visibility = View.GONE
    }

    override fun showSearch() {
        binding!!.clearOrSelectAllFiltersButtonContainer.visibility = ZERO
        binding!!.selectAllFiltersButton.visibility = ZERO
        binding!!.clearAllFiltersButton.visibility = View.GONE
    }

    override fun showSearchSuggestions(list: List<FilterOption2>?) {
        adapter?.setItems(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterPresenter = ResultRouter(this, model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_shop_filters, null, false)
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.back_button
        // Each lookup records its id first, so a missing view makes the block yield null and the
        // exception names that id. For example, a missing recyclerview reports R.id.recyclerview.
        // The label, icon and toolbar must exist but are not kept in the binding.
        binding = run {
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_button) ?: return@run null
            missingId = R.id.clearAllFiltersButton
            val clearAllFiltersButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.clearAllFiltersButton) ?: return@run null
            missingId = R.id.clearOrSelectAllFiltersButtonContainer
            val buttonContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.clearOrSelectAllFiltersButtonContainer) ?: return@run null
            missingId = R.id.clearOrSelectAllFiltersButtonLabel
            ViewBindings.findChildViewById<LabelView>(view, R.id.clearOrSelectAllFiltersButtonLabel) ?: return@run null
            missingId = R.id.clearOrSelectAllFiltersIcon
            ViewBindings.findChildViewById<ImageView>(view, R.id.clearOrSelectAllFiltersIcon) ?: return@run null
            missingId = R.id.container_toolbar
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_toolbar) ?: return@run null
            missingId = R.id.container_view_items
            val containerViewItems = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.container_view_items) ?: return@run null
            missingId = R.id.recyclerview
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview) ?: return@run null
            missingId = R.id.selectAllFiltersButton
            val selectAllFiltersButton = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.selectAllFiltersButton) ?: return@run null
            missingId = com.appsflyer.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title) ?: return@run null
            FragmentCalteZaBinding(
                view as RelativeLayout,
                backButton,
                clearAllFiltersButton,
                buttonContainer,
                containerViewItems,
                recyclerView,
                selectAllFiltersButton,
                title
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))


        val mLayoutManager = LinearLayoutManager(requireContext())
        // Receives this fragment along with the context, and FilterAdapter wraps it as the list's
        // adapter.
        val retailFilterAdapter = RetailCategoryAdapter(requireContext(), this)
        adapter = FilterAdapter(retailFilterAdapter)
        binding!!.recyclerview.adapter = adapter
        binding!!.recyclerview.layoutManager = mLayoutManager
        binding!!.recyclerview.isNestedScrollingEnabled = true
        binding!!.recyclerview.setHasFixedSize(true)

        // Given the same layout manager that the list uses, so it reads the list's own positions.
        val infiniteScroll = ScrollPositionListener(mLayoutManager)
        binding!!.recyclerview.addOnScrollListener(infiniteScroll)


        // Tapping the items container finishes the whole host activity, not only this fragment.
        binding!!.containerViewItems.setOnClickListener{ activity?.finish() }

        // Runs after the adapter is attached so the router's reload has a list to fill.
        refreshFilterTitle()


        // Back steps out of this page (the main page's back closes the sheet); select-all and
        // clear-all choose or drop every option of this page's group (FilterStore's clearStoredValue
        // and removeStoredItem); apply reloads the category with the choices (kind 13).
        binding!!.backButton.setOnClickListener{ onFiltering.showLoginError(currentFilter) }
        binding!!.selectAllFiltersButton.setOnClickListener{ model.clearStoredValue(currentFilter); refreshFilterTitle() }
        binding!!.clearAllFiltersButton.setOnClickListener { model.removeStoredItem(currentFilter); refreshFilterTitle() }
        // Found directly on the view because the binding does not hold this button. ClickHandler
        // receives this fragment and 13.
        view.findViewById<View>(R.id.apply_filters_button).setOnClickListener(app.checkout.view.ClickHandler(this, 13))


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        binding = null
    }

    /**
     * Switches to the chosen group, which is null when the item is null, then passes that name on
     * to onFiltering.
     */
    override fun onQueryChanged(item: FilterAggregationItem?) {
        currentFilter = item?.name
        onFiltering.showEmailError(currentFilter)
    }


}
