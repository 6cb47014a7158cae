/*
 * Drives a product-configuration screen: it loads a product by SKU through Apollo queries, turns
 * the response into configurable-option state and customizable-option lists, tracks the user's
 * picks and quantity, prices the chosen customizations and adds the configured item to the cart.
 * setProduct resets the shared VariantSelector and calls loadProduct, whose chain fetches the
 * product, then its option dependencies, then its option rules, builds the option list on the main
 * scheduler and hands a ProductResponse to the subject that setProduct returned. Configurable
 * picks live in selection, while customizable picks live in optionState.dependents, keyed by
 * option id; refresh turns those picks into uids in selection.resultUids, which addToCart sends
 * together with selectedUids. Each load flushes the shared DisposableBag before it adds its own
 * new subscription.
 */
package cart

import android.content.Context
import app.auth.SsoManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx2.Rx2Apollo
import app.contract.ProductDetailsRepository
import app.contract.ProductOptions
import retail.customization.RetailProductCustomizationOption as CustomOption
import customization.CustomOptionType
import retail.customization.RetailProductCustomizationOptionValue as CustomOptionValue
import retail.customization.RetailProductCustomizationOptionsTotalPrice as OptionsPrice
import retail.customization.OptionGroup as SelectionMode
import datasource.ApolloDataSource
import app.disposable.DisposableBag
import io.reactivex.Flowable
import io.reactivex.Observable
import app.product.options.ProductOptionModel as ConfigurableOptionState
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView
import othermedia.retail.apollo.ProductCustomizationOptionDependenciesQuery
import othermedia.retail.apollo.ProductCustomizationOptionRulesQuery
import othermedia.retail.apollo.ProductOptionsSelectionQuery
import othermedia.retail.apollo.ProductQuery
import othermedia.retail.apollo.fragment.ConfigurableProductDetails
import othermedia.retail.apollo.fragment.PriceMoney
import othermedia.retail.apollo.fragment.ProductDetails
import othermedia.retail.apollo.type.EnteredOptionInput
import product.ProductResponse
import app.rx.AppSchedulers
import ud.b_2 as ResultSubject

/**
 * Implements both the option-editing contract and the product-details contract over one mutable
 * selector and one customization state, so the two interfaces always see the same picks.
 */
class ProductConfigurator(
    context: Context?,
    private val clientProvider: ApolloDataSource?,
    ssoManager: SsoManager?,
    sku: String?
) : ProductOptions, ProductDetailsRepository {
    /**
     * Holds the subscription of the current product or variant load; loadProduct and
     * loadProductVariant flush it before they add a new one.
     */
    private val disposables = DisposableBag()
    /**
     * Configurable-product selection: product type code, option map, chosen value uids, entered
     * text values and quantity.
     */
    val selection = VariantSelector()
    /**
     * Typed for ProductOptionsSelectionQuery data, the query that loadProductVariant issues.
     */
    val optionsSubject = ResultSubject<ProductOptionsSelectionQuery.Data>()
    /**
     * One subject for the lifetime of this object: setProduct returns it, and loadProduct sends
     * either the built ProductResponse or the load error to it.
     */
    private val resultSubject = ResultSubject<ProductResponse>()
    /**
     * Starts empty rather than null, so the null guards in loadProduct and addToCart do not stop a
     * call made before setProduct; toggleOptionValue also checks the length before it loads a
     * variant.
     */
    var productSku: String? = ""
    /**
     * Null when no Context is given, in which case addToCart returns null instead of an
     * Observable.
     */
    private var cartService: CartRepository? = context?.let { CartRepository(it, clientProvider, ssoManager, sku) }
    /**
     * Customizable options of the loaded product, their dependency graph, rules, currency and the
     * picked value ids per option id.
     */
    val optionState = ProductCustomizationState()

    /**
     * Id of the first returned product; null if any link in the chain is missing, and a null id
     * makes both follow-up queries in loadProduct pass the response through unchanged.
     */
    private fun getProductId(response: ApolloResponse<ProductQuery.Data>?): Int? {
        return response?.data?.products?.items?.firstOrNull()?.productDetails?.id
    }

    /**
     * Drops only the customizable picks and the uids that refresh derived from them; configurable
     * picks in selection stay as they are.
     */
    override fun clearSelection() {
        selection.resultUids = emptyList()
        optionState.dependents.clear()
    }

    /**
     * Resets every selector field before loading, so no pick, option map, entered text or quantity
     * carries over from a previous product (quantity goes back to 1.0). The result arrives
     * asynchronously through the returned subject, which is the same instance on every call.
     */
    override fun setProduct(productSku: String): ResultSubject<ProductResponse> {
        this.productSku = productSku
        val selector = selection
        selector.selectedCode = null
        selector.optionsByCode = null
        selector.quantity = 1.0
        selector.selectedUids = null
        selector.resultUids = null
        selector.attributeCodes.clear()
        selector.selectedSku = productSku
        clearSelection()
        loadProduct()
        return resultSubject
    }

    /**
     * Has no upper bound: each call adds exactly 1.0.
     */
    override fun incrementQuantity(): Double {
        selection.quantity += 1.0
        return selection.quantity
    }

    /**
     * Floors at 1.0: from 3.0, calls return 2.0, then 1.0, then 1.0 again. The exact comparison
     * holds because quantity starts at 1.0 and changes only in whole steps here.
     */
    override fun decrementQuantity(): Double {
        val selector = selection
        val quantity = selector.quantity
        if (quantity == 1.0) {
            return quantity
        }
        selector.quantity = quantity - 1.0
        return selector.quantity
    }

    /**
     * Rebuilds the configurable-option map from the item and then recomputes which values are
     * available.
     */
    override fun applyProductItem(item: ProductQuery.Item?) {
        val selector = selection
        selector.item = item
        selector.selectedCode = item?.productDetails?.__typename
        // Options lacking a uid or a position are skipped; for a duplicate uid the later option
        // replaces the earlier one.
        val optionsByUid = HashMap<String, ConfigurableOptionState>()
        val config = item?.productDetails?.configurableProductDetails?.configurable_options ?: emptyList()
        for (configurableOption in config) {
            val uid = configurableOption?.uid
            val position = configurableOption?.position
            if (uid != null && position != null) {
                optionsByUid[uid] = ConfigurableOptionState(uid, position, configurableOption)
            }
        }
        selector.optionsByCode = optionsByUid
        // Computed only after optionsByCode has been replaced, so it reflects the new item's
        // options; the same list is then applied to every option.
        val selectedUids = selector.getAvailableUids()
        val iterator = selector.optionsByCode?.keys?.iterator()
        while (iterator != null && iterator.hasNext()) {
            selector.optionsByCode?.get(iterator.next())?.applyAvailability(selectedUids)
        }
    }

    override fun getConfigurableOptions(): HashMap<String, ConfigurableOptionState>? {
        return selection.optionsByCode
    }

    /**
     * Sums the prices of the picked customizable values. Example: if option 5 has picks {11} and
     * its values are 11 at 2.5 and 12 at 4.0, the total is 2.5; a value with a null price adds
     * 0.0.
     */
    override fun getVariant(): OptionsPrice {
        val state = optionState
        var total = 0.0
        val selected = state.dependents
        for (option in state.options) {
            val optionId = option.option_id
            if (selected.containsKey(optionId)) {
                val values = option.productCustomizationOptionValues
                if (values != null) {
                    values.filter { value -> selected[optionId]?.contains(value.option_type_id) == true }
                        .forEach { value -> total += value.price ?: 0.0 }
                }
            }
        }
        // With no picked option at all the money is null instead of a zero price; an option that
        // is present but has an empty pick set still gives a PriceMoney, here of 0.0.
        val money = if (selected.isNotEmpty()) PriceMoney(state.currency, total) else null
        return OptionsPrice(money)
    }

    /**
     * Builds the add-to-cart stream: fetch the cart, map it through CartRefreshAction to a string,
     * then add the product through AddConfigurableToCartAction. It returns null when there is no
     * cart repository or when getCart gives null.
     */
    override fun addToCart(analyticsInterface: kotlin.jvm.internal.h_2): Observable<*>? {
        // Without a SKU the caller gets an erroring Observable instead of null.
        val sku = productSku ?: return Observable.error<Any>(Throwable("Error"))

        // Configurable value uids come first and customizable value uids after them; resultUids is
        // filled only by refresh, so refresh must run before this call for the customization picks
        // to be sent.
        val selectedOptions = mutableListOf<String>().apply {
            selection.selectedUids?.let { addAll(it) }
            selection.resultUids?.let { addAll(it) }
        }

        // Each entered text becomes one EnteredOptionInput keyed by the option uid that setOption
        // stored.
        val enteredOptions = selection.attributeCodes.map { (key, value) -> EnteredOptionInput(key, value) }
        // SKU, option lists and quantity are all captured now, so changes made after this call do
        // not affect an add that is already in progress.
        val quantity = selection.quantity

        val cartRepository = cartService
        if (cartRepository != null) {
            val cartObservable = cartRepository.getCart()
            if (cartObservable != null) {
                val sessionMapper = CartRefreshAction(cartRepository)
                // The !! throws inside the stream if the cart emission is null, and that arrives
                // as an error on the returned Observable.
                val sessionObservable = cartObservable.flatMap { sessionMapper(it!!) as Observable<String> }
                if (sessionObservable != null) {
                    val addProductMapper =
                        AddConfigurableToCartAction(cartRepository, sku, selectedOptions, enteredOptions, quantity)
                    return sessionObservable.flatMap { addProductMapper(it) as Observable<Any?> }
                }
            }
        }
        return null
    }

    override fun setOption(optionUid: String, value: String) {
        // Keeps one text per option uid; a later call for the same uid replaces the earlier value.
        selection.attributeCodes[optionUid] = value
    }

    override fun setQuantity(quantity: Int?) {
        // Empties the picks of the option whose id is given; the key remains with an empty set,
        // which isAvailable treats the same as no pick.
        optionState.dependents[quantity]?.clear()
    }

    /**
     * Toggles one customizable value. The quantity argument is used as the option id throughout.
     * Single-selection options behave like radio buttons and also reset their dependent options;
     * multiple-selection options simply toggle; Input, None and null modes are ignored.
     */
    override fun setGallery(quantity: Int?, type: SelectionMode?, optionValue: CustomOptionValue) {
        val state = optionState
        val selected = state.dependents
        val valueId = optionValue.option_type_id
        when (type) {
            SelectionMode.SingleSelection -> {
                // The dependency graph is rebuilt on every single-selection change from
                // state.dependencies.
                val dependencies = state.dependencies
                // Maps each parent option to all options that depend on it, directly or indirectly
                var dependents: Map<Int, List<Int>> = LinkedHashMap()
                if (dependencies != null) {
                    // Each parent option id points to the ids of the options that list it as a
                    // parent, for example dependencies 2 and 3 with parents 1 and 2 give {1: [2],
                    // 2: [3]}.
                    val graph = LinkedHashMap<Int, MutableList<Int>>()
                    for (dependency in dependencies) {
                        val dependencyFragment = dependency?.productCustomizationOptionDependency
                        val optionId = dependencyFragment?.option_id
                        if (optionId != null) {
                            val parents = dependencyFragment.parents ?: continue
                            for (parent in parents) {
                                val parentId = parent?.option_id
                                if (parentId != null) {
                                    graph.computeIfAbsent(parentId) { ArrayList() }.add(optionId)
                                }
                            }
                        }
                    }
                    val resolved = LinkedHashMap<Int, List<Int>>()
                    // Shared between the roots, so collectDescendants can reuse closures it has
                    // already worked out; for the example above, dependents[1] becomes [2, 3].
                    val visited = LinkedHashMap<Int, Set<Int>>()
                    for (parentId in graph.keys) {
                        resolved[parentId] = (ProductCustomizationState.collectDescendants(visited, graph, parentId) as Set<Int>).toList()
                    }
                    dependents = resolved
                }
                if (quantity != null && valueId != null) {
                    // Clicking the value that is already picked deselects it.
                    if (selected[quantity]?.contains(valueId) == true) {
                        state.removeDependent(quantity, valueId)
                        val currentDependencies = state.dependencies
                        if (currentDependencies != null) {
                            // Looks up this option's own dependency record to reach its parents.
                            val dependency = currentDependencies.firstOrNull {
                                it?.productCustomizationOptionDependency?.option_id == quantity
                            }
                            val parents = dependency?.productCustomizationOptionDependency?.parents
                            if (parents != null) {
                                for (parent in parents) {
                                    ArrayList<Int>()
                                    val parentValues = parent?.values
                                    if (parentValues != null) {
                                        for (parentValue in parentValues) {
                                            // For each value id listed on a parent, if that id
                                            // also exists as an option key among the picks, the
                                            // clicked value id is removed from it as well.
                                            if (parentValue != null && ProductCustomizationState.containsOptionId(selected, parentValue)) {
                                                state.removeDependent(parentValue, valueId)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A new pick replaces the old one for this option, because single
                        // selection keeps at most one value.
                        selected[quantity]?.clear()
                        // Every descendant option loses its picks and its key, so a choice made
                        // under the old parent value cannot survive. Example: with dependents[1] =
                        // [2, 3], picking a new value in option 1 removes the entries for options
                        // 2 and 3.
                        val children = dependents[quantity]
                        if (children != null) {
                            for (childId in children) {
                                if (selected.containsKey(childId)) {
                                    selected[childId]?.clear()
                                    if (selected[childId]?.isEmpty() == true) {
                                        selected.remove(childId)
                                    }
                                }
                            }
                        }
                        // Added last, after the clearing steps, so the new pick is not erased by
                        // them.
                        state.addDependent(quantity, valueId)
                    }
                }
            }
            SelectionMode.MultipleSelection -> {
                if (quantity != null && valueId != null) {
                    val selectedValues = selected[quantity]
                    // A missing entry counts as not picked, so the first click adds the value.
                    if (selectedValues != null && selectedValues.contains(valueId)) {
                        state.removeDependent(quantity, valueId)
                    } else {
                        state.addDependent(quantity, valueId)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Toggles one value of a configurable option, recomputes availability for all options and then
     * reloads either the chosen variant or the base product.
     */
    override fun toggleOptionValue(productOptionUID: String, option: ConfigurableProductDetails.Value) {
        val selector = selection
        val configurableOption = selector.optionsByCode?.get(productOptionUID)
        if (configurableOption != null) {
            val uid = option.uid
            if (uid != null) {
                val valueStates = configurableOption.optionValue
                // The clicked value flips between Selected and Unselected; any other value that
                // was Selected becomes Unselected, and values in any other state are left alone,
                // so at most one value per option stays Selected.
                for (valueUid in valueStates.keys) {
                    val newState = if (uid == valueUid) {
                        if (valueStates[valueUid] != OptionItemView.OptionStatus.Selected) {
                            OptionItemView.OptionStatus.Selected
                        } else {
                            OptionItemView.OptionStatus.Unselected
                        }
                    } else {
                        if (valueStates[valueUid] != OptionItemView.OptionStatus.Selected) continue
                        OptionItemView.OptionStatus.Unselected
                    }
                    valueStates[valueUid] = newState
                }
            }
        }
        // Availability is recomputed after the toggle, because a change in one option can enable
        // or disable values in the others.
        val selectedUids = selector.getAvailableUids()
        val iterator = selector.optionsByCode?.keys?.iterator()
        while (iterator != null && iterator.hasNext()) {
            selector.optionsByCode?.get(iterator.next())?.applyAvailability(selectedUids)
        }
        val sku = productSku
        // A complete selection with a known SKU loads that variant; anything else, including a
        // deselection that leaves the selection incomplete, reloads the base product.
        if (sku != null && sku.length > 0 && selector.getCompleteSelection() != null) {
            loadProductVariant(selector.getCompleteSelection()!!)
        } else {
            loadProduct()
        }
    }

    /**
     * Converts the customizable picks (option id to value ids) into value uids for addToCart;
     * option ids not found among the options and values without a uid are skipped.
     */
    override fun refresh() {
        selection.resultUids = optionState.dependents.flatMap { (optionId, valueIds) ->
            optionState.options.find { it.option_id == optionId }
                ?.productCustomizationOptionValues?.filter { it.option_type_id in valueIds }
                ?.mapNotNull { it.uid } ?: emptyList()
        }
    }

    override fun getImages(): ArrayList<CustomOption> {
        // Returns the options that optionState chooses to show, in the order it gives them.
        return optionState.getOptionsToShow() as ArrayList<CustomOption>
    }

    override fun getProductDetails(): ProductDetails? {
        return optionState.productDetails
    }

    /**
     * Returns null for an unknown option uid and an empty string when no value of that option
     * matches the selected key; the option argument is not used.
     */
    override fun getOptionLabel(optionUID: String, option: ConfigurableProductDetails.Value): String? {
        val configurableOption = selection.optionsByCode?.get(optionUID) ?: return null
        val selectedUid = configurableOption.getSelectedKey()
        return configurableOption.optionValues?.find { it?.uid == selectedUid }?.label ?: ""
    }

    /**
     * False as soon as any shown option that is required, either by its own flag or by a rule, has
     * no pick or an empty pick set; for example a required option 4 with entry {4: []} fails.
     */
    override fun isAvailable(): Boolean {
        val state = optionState
        for (option in state.getOptionsToShow() as ArrayList<CustomOption>) {
            val optionId = option.option_id
            if (option.optionRequired != true && !option.optionRulesRequired) continue
            val selected = state.dependents
            if (!selected.containsKey(optionId) ||
                (selected.containsKey(optionId) && selected[optionId]?.isEmpty() == true)
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike isAvailable, this checks all options but only the required ones that already have an
     * entry: a required option with no key at all still passes, while one with an empty set fails.
     */
    override fun areDependenciesSatisfied(): Boolean {
        val state = optionState
        val requiredIds = state.options.filter { it.optionRequired == true }.mapNotNull { it.option_id }
        var satisfied = true
        for (id in requiredIds) {
            val selected = state.dependents
            if (selected.containsKey(id) && selected[id] != null) {
                satisfied = satisfied && selected[id]!!.size > 0
            }
        }
        return satisfied
    }

    /**
     * A configurable product needs a SKU and a complete option selection; a simple product needs
     * only a SKU; any other type code gives false.
     */
    override fun isReadyToAddFlag(): Boolean? {
        return if (selection.selectedCode == "ConfigurableProduct") {
            selection.selectedSku != null && selection.getCompleteSelection() != null
        } else {
            selection.selectedCode == "SimpleProduct" && selection.selectedSku != null
        }
    }

    override fun isReadyToAdd(): Boolean {
        // True whenever the loaded product has at least one configurable option, whatever has been
        // picked.
        return !selection.optionsByCode.isNullOrEmpty()
    }

    /**
     * Queries the variant for the chosen value uids. The success response goes to
     * ProductOptionsHandler and failures go to ApolloErrorHandler, both on the main scheduler.
     */
    private fun loadProductVariant(selectedOptions: List<String>) {
        disposables.flush()
        val disposable = clientProvider?.let { dataSource ->
            val sku = productSku!!
            // Without a client factory no query is made and nothing is added to the bag.
            val optionsFlowable = if (dataSource.getClientFactory() == null) {
                null
            } else {
                val client = dataSource.getClientFactory()?.createClient(null)
                Rx2Apollo.flowable(client!!.query(ProductOptionsSelectionQuery(sku, selectedOptions)))
            }
            if (optionsFlowable != null) {
                val scheduled = optionsFlowable
                    .subscribeOn(AppSchedulers.background)
                    .observeOn(AppSchedulers.main)
                val successHandler = ProductOptionsHandler(this)
                val errorHandler = ApolloErrorHandler(this)
                scheduled.subscribe({ response -> successHandler(response) }, { error -> errorHandler(error) })
            } else {
                null
            }
        }
        disposable?.let { disposables.add(it) }
    }

    /**
     * Loads the product, then its option dependencies, then its option rules, and only then builds
     * the customizable options, because the build step reads state.optionRules for each option.
     * The network work runs on the background scheduler and the build runs on the main one.
     */
    private fun loadProduct() {
        if (productSku == null) return
        disposables.flush()
        val disposable = clientProvider?.let { dataSource ->
            val sku = productSku!!
            val productFlowable = if (dataSource.getClientFactory() == null) {
                null
            } else {
                val client = dataSource.getClientFactory()?.createClient(null)
                Rx2Apollo.flowable(client!!.query(ProductQuery(sku)))
            }
            productFlowable
                ?.subscribeOn(AppSchedulers.background)
                ?.flatMap { response ->
                    val productId = getProductId(response)
                    if (productId == null) {
                        Flowable.just(response)
                    } else {
                        clientProvider?.let { source ->
                            val dependenciesFlowable = if (source.getClientFactory() == null) {
                                null
                            } else {
                                val client = source.getClientFactory()?.createClient(null)
                                Rx2Apollo.flowable(client!!.query(ProductCustomizationOptionDependenciesQuery(productId)))
                            }
                            if (dependenciesFlowable != null) {
                                // The updater is given the original product response, and its
                                // result is passed to the next stage.
                                val dependenciesHandler = CustomizationDependenciesUpdater(this, response)
                                dependenciesFlowable.map { dependenciesHandler(it) }
                            } else {
                                null
                            }
                        }
                    }
                }
                ?.flatMap { response ->
                    val productId = getProductId(response)
                    if (productId == null) {
                        Flowable.just(response)
                    } else {
                        clientProvider?.let { source ->
                            val rulesFlowable = if (source.getClientFactory() == null) {
                                null
                            } else {
                                val client = source.getClientFactory()?.createClient(null)
                                Rx2Apollo.flowable(client!!.query(ProductCustomizationOptionRulesQuery(productId)))
                            }
                            if (rulesFlowable != null) {
                                // Mapped in the same way as the dependencies stage, so the
                                // response that reaches subscribe is the one returned by the rules
                                // updater.
                                val rulesHandler = CustomizationRulesUpdater(this, response)
                                rulesFlowable.map { rulesHandler(it) }
                            } else {
                                null
                            }
                        }
                    }
                }
                ?.observeOn(AppSchedulers.main)
                ?.subscribe({ response ->
                    if (response != null) {
                        val items = response.data?.products?.items
                        if (items != null && items.isNotEmpty()) {
                            val item = items[0]
                            selection.selectedSku = item?.productDetails?.sku
                            val productUid = item?.productDetails?.uid
                            val currencyCode = item?.productDetails?.price_range?.productPricing?.minimum_price
                                ?.price?.final_price?.priceMoney?.currency?.rawValue
                            val finalPrice = item?.productDetails?.price_range?.productPricing?.minimum_price
                                ?.price?.final_price?.priceMoney?.value
                        }
                        val state = optionState
                        val options = state.options
                        // Cleared before rebuilding, so repeated loads do not pile up options from
                        // earlier products.
                        options.clear()
                        val currentItems = response.data?.products?.items
                        if (currentItems != null && !currentItems.isEmpty()) {
                            val firstItem = response.data!!.products!!.items!!.firstOrNull()
                            state.productDetails = firstItem?.productDetails
                            // The currency is taken from the regular price of the minimum price
                            // and is reused for every built option and for getVariant totals.
                            state.currency = firstItem?.productDetails?.price_range?.productPricing?.minimum_price
                                ?.price?.regular_price?.priceMoney?.currency
                            val productOptions = firstItem?.productDetails?.configurableProductDetails?.options
                            if (productOptions != null) {
                                for (option in productOptions) {
                                    val customizableOption = option?.customizableOption
                                    val typename = customizableOption?.__typename
                                    val uid = customizableOption?.uid
                                    val optionId = customizableOption?.option_id
                                    val required = customizableOption?.required
                                    // A missing rule or a rule whose required flag is null counts
                                    // as not required.
                                    val ruleRequired = if (optionId == null) {
                                        false
                                    } else {
                                        state.optionRules?.firstOrNull {
                                            it?.productCustomizationOptionRule?.option_id == optionId
                                        }?.productCustomizationOptionRule?.required
                                    }
                                    val isRuleRequired = ruleRequired ?: false
                                    val sortOrder = customizableOption?.sort_order
                                    val title = customizableOption?.title
                                    // The first fragment that is present decides the type; with
                                    // none present the option gets no values and the None
                                    // selection mode.
                                    val type = when {
                                        customizableOption?.onCustomizableDropDownOption != null ->
                                            CustomOptionType.CustomizableDropDownOption
                                        customizableOption?.onCustomizableRadioOption != null ->
                                            CustomOptionType.CustomizableRadioOption
                                        customizableOption?.onCustomizableCheckboxOption != null ->
                                            CustomOptionType.CustomizableCheckboxOption
                                        customizableOption?.onCustomizableMultipleOption != null ->
                                            CustomOptionType.CustomizableMultipleOption
                                        customizableOption?.onCustomizableAreaOption != null ->
                                            CustomOptionType.CustomizableAreaOption
                                        customizableOption?.onCustomizableFieldOption != null ->
                                            CustomOptionType.CustomizableFieldOption
                                        else -> null
                                    }
                                    val values = ArrayList<CustomOptionValue>()
                                    var selectionMode = SelectionMode.None
                                    when (type) {
                                        // Drop-down and radio values become SingleSelection
                                        // values; checkbox and multiple values become
                                        // MultipleSelection values, which is what setGallery
                                        // switches on.
                                        CustomOptionType.CustomizableDropDownOption -> {
                                            val singleValues = ArrayList<CustomOptionValue>()
                                            val dropDownValues = customizableOption?.onCustomizableDropDownOption?.dropDownValue
                                            if (dropDownValues != null) {
                                                for (value in dropDownValues) {
                                                    singleValues.add(
                                                        CustomOptionValue(
                                                            value?.uid,
                                                            value?.option_type_id,
                                                            value?.price,
                                                            value?.price_type,
                                                            value?.sku,
                                                            value?.sort_order,
                                                            value?.title,
                                                            retailProductCustomizationOptionType = SelectionMode.SingleSelection
                                                        )
                                                    )
                                                }
                                            }
                                            values.addAll(singleValues)
                                            selectionMode = SelectionMode.SingleSelection
                                        }
                                        CustomOptionType.CustomizableRadioOption -> {
                                            val singleValues = ArrayList<CustomOptionValue>()
                                            val radioValues = customizableOption?.onCustomizableRadioOption?.dropDownValue
                                            if (radioValues != null) {
                                                for (value in radioValues) {
                                                    singleValues.add(
                                                        CustomOptionValue(
                                                            value?.uid,
                                                            value?.option_type_id,
                                                            value?.price,
                                                            value?.price_type,
                                                            value?.sku,
                                                            value?.sort_order,
                                                            value?.title,
                                                            retailProductCustomizationOptionType = SelectionMode.SingleSelection
                                                        )
                                                    )
                                                }
                                            }
                                            values.addAll(singleValues)
                                            selectionMode = SelectionMode.SingleSelection
                                        }
                                        CustomOptionType.CustomizableCheckboxOption -> {
                                            val multipleValues = ArrayList<CustomOptionValue>()
                                            val checkboxValues = customizableOption?.onCustomizableCheckboxOption?.multipleValue
                                            if (checkboxValues != null) {
                                                for (value in checkboxValues) {
                                                    multipleValues.add(
                                                        CustomOptionValue(
                                                            value?.uid,
                                                            value?.option_type_id,
                                                            value?.price,
                                                            value?.price_type,
                                                            value?.sku,
                                                            value?.sort_order,
                                                            value?.title,
                                                            retailProductCustomizationOptionType = SelectionMode.MultipleSelection
                                                        )
                                                    )
                                                }
                                            }
                                            values.addAll(multipleValues)
                                            selectionMode = SelectionMode.MultipleSelection
                                        }
                                        CustomOptionType.CustomizableMultipleOption -> {
                                            val multipleValues = ArrayList<CustomOptionValue>()
                                            val optionValues = customizableOption?.onCustomizableMultipleOption?.multipleValue
                                            if (optionValues != null) {
                                                for (value in optionValues) {
                                                    multipleValues.add(
                                                        CustomOptionValue(
                                                            value?.uid,
                                                            value?.option_type_id,
                                                            value?.price,
                                                            value?.price_type,
                                                            value?.sku,
                                                            value?.sort_order,
                                                            value?.title,
                                                            retailProductCustomizationOptionType = SelectionMode.MultipleSelection
                                                        )
                                                    )
                                                }
                                            }
                                            values.addAll(multipleValues)
                                            selectionMode = SelectionMode.MultipleSelection
                                        }
                                        // Area and field options carry a single Input value with a
                                        // length limit and no option_type_id, so setGallery never
                                        // records a pick for them.
                                        CustomOptionType.CustomizableAreaOption -> {
                                            val inputValues = ArrayList<CustomOptionValue>()
                                            val fieldValue = customizableOption?.onCustomizableAreaOption?.fieldValue
                                            if (fieldValue != null) {
                                                inputValues.add(
                                                    CustomOptionValue(
                                                        uid = fieldValue.uid,
                                                        price = fieldValue.price,
                                                        price_type = fieldValue.price_type,
                                                        sku = fieldValue.sku,
                                                        max_characters = fieldValue.max_characters,
                                                        retailProductCustomizationOptionType = SelectionMode.Input
                                                    )
                                                )
                                            }
                                            values.addAll(inputValues)
                                            selectionMode = SelectionMode.Input
                                        }
                                        CustomOptionType.CustomizableFieldOption -> {
                                            val inputValues = ArrayList<CustomOptionValue>()
                                            val fieldValue = customizableOption?.onCustomizableFieldOption?.fieldValue
                                            if (fieldValue != null) {
                                                inputValues.add(
                                                    CustomOptionValue(
                                                        uid = fieldValue.uid,
                                                        price = fieldValue.price,
                                                        price_type = fieldValue.price_type,
                                                        sku = fieldValue.sku,
                                                        max_characters = fieldValue.max_characters,
                                                        retailProductCustomizationOptionType = SelectionMode.Input
                                                    )
                                                )
                                            }
                                            values.addAll(inputValues)
                                            selectionMode = SelectionMode.Input
                                        }
                                        else -> {}
                                    }
                                    // The matching rule, if any, is stored on the option itself,
                                    // next to the required flag taken from it.
                                    val rule = state.optionRules?.firstOrNull {
                                        it?.productCustomizationOptionRule?.option_id == optionId
                                    }?.productCustomizationOptionRule
                                    options.add(
                                        CustomOption(
                                            typename,
                                            uid,
                                            optionId,
                                            required,
                                            isRuleRequired,
                                            sortOrder,
                                            title,
                                            values,
                                            selectionMode,
                                            rule,
                                            state.currency
                                        )
                                    )
                                }
                            }
                        }
                        // Sent only after the option list has been fully rebuilt, so subscribers
                        // see the new options in optionState.
                        resultSubject.b(ProductResponse(response.data, state.options))
                    }
                }, { error -> resultSubject.onError(error) })
        }
        // Nothing is added when no data source or no client factory exists.
        disposable?.let { disposables.add(it) }
    }
}
