/*
 * Presents one object behind many interfaces by forwarding each call to one of three mutable,
 * nullable collaborators. Cart, order, search and shipping calls go to service. Filter, sort and
 * stored-value calls go to primaryRepository. Product detail, option, gallery and quantity calls
 * go to secondaryRepository. The fields must be assigned before use: until then each query returns
 * null and each command does nothing. getSchedulerProvider is the one method not forwarded to a
 * field; it calls createSsoManager instead.
 */
package cart

import android.content.Context
import app.auth.SsoManager
import app.contract.CartApi
import app.contract.LocalStore
import app.contract.OrderRepository
import app.contract.ProductDetailsRepository
import app.contract.ProductFilterView
import app.contract.ProductOptions
import app.contract.ProductRepository
import app.contract.ShippingRepository
import app.contract.ShoppingCartRepository
import app.product.options.ProductOptionModel
import io.reactivex.Observable
import io.reactivex.l_2
import kotlin.jvm.internal.h_2
import othermedia.retail.apollo.ProductOptionsSelectionQuery
import othermedia.retail.apollo.ProductQuery
import othermedia.retail.apollo.fragment.ConfigurableProductDetails
import othermedia.retail.apollo.fragment.CustomerOrder
import othermedia.retail.apollo.fragment.ProductDetails
import othermedia.retail.apollo.fragment.ShoppingCart
import othermedia.retail.apollo.type.ProductAttributeSortInput
import pc.f_2
import pc.r_2
import pc.x_2
import product.ProductResponse
import retail.customization.OptionGroup
import retail.customization.RetailProductCustomizationOptionValue
import retail.customization.RetailProductCustomizationOptionsTotalPrice
import ud.b_2
import zd.r0_2

open class CartFacade(context: Context) : ShippingRepository, ProductDetailsRepository, LocalStore, ProductRepository, OrderRepository, ShoppingCartRepository, CartApi, ProductOptions, ProductFilterView {
    /**
     * Target of the cart, order, search and shipping calls. While it is null, every one of those
     * calls returns null.
     */
    var service: CartRepository? = null
    /**
     * Target of the filter, sort, category option and stored-value calls.
     */
    var primaryRepository: RetailProductRepository? = null
    /**
     * Target of the product detail, option, gallery and quantity calls. Several getters read
     * nested properties through it, so a null at any step yields null.
     */
    var secondaryRepository: ProductConfigurator? = null

    /**
     * Null when secondaryRepository, its optionState, or that state's productDetails is null.
     */
    override fun getProductDetails(): ProductDetails? =
        secondaryRepository?.optionState?.productDetails

    override fun getCartStore(): l_2<*>? =
        service?.getCartStore()

    /**
     * Not forwarded to any field; returns whatever createSsoManager gives on this call.
     */
    override fun getSchedulerProvider(): SsoManager =
        createSsoManager()

    override fun getApolloClient(): l_2<ShoppingCart?>? =
        service?.getApolloClient()

    /**
     * For these Boolean? results, null means secondaryRepository is unset, so callers must not
     * treat null as false.
     */
    override fun isReadyToAddFlag(): Boolean? =
        secondaryRepository?.isReadyToAddFlag()

    override fun getVariant(): RetailProductCustomizationOptionsTotalPrice? =
        secondaryRepository?.variant

    /**
     * Options keyed by code, read from the selection held by secondaryRepository; null if either
     * is missing.
     */
    override fun getConfigurableOptions(): HashMap<String, ProductOptionModel>? =
        secondaryRepository?.selection?.optionsByCode

    override fun isAvailable(): Boolean? =
        secondaryRepository?.isAvailable()

    override fun areDependenciesSatisfied(): Boolean? =
        secondaryRepository?.areDependenciesSatisfied()

    override fun isReadyToAdd(): Boolean? =
        secondaryRepository?.isReadyToAdd()

    override fun isFilterActive(): Boolean? =
        primaryRepository?.isFilterActive()

    override fun getFilterState(): r0_2<*>? =
        primaryRepository?.getFilterState()

    override fun getImages(): ArrayList<*>? =
        secondaryRepository?.getImages()

    /**
     * Returns secondaryRepository's result unchanged, or null when it is unset; decrementQuantity
     * works the same way.
     */
    override fun incrementQuantity(): Double? {
        return secondaryRepository?.incrementQuantity()
    }

    override fun refresh() {
        secondaryRepository?.refresh()
    }

    override fun decrementQuantity(): Double? {
        return secondaryRepository?.decrementQuantity()
    }

    override fun showFilterSheet() {
        primaryRepository?.showFilterSheet()
    }

    override fun showFilterError() {
        primaryRepository?.showFilterError()
    }

    /**
     * Sorting goes to primaryRepository, while the search and category fetches themselves go to
     * service.
     */
    override fun setSortOrder(sortInput: ProductAttributeSortInput?) {
        primaryRepository?.setSortOrder(sortInput)
    }

    override fun addItem(item: ShoppingCart.Item?): l_2<ShoppingCart?>? {
        return service?.addItem(item)
    }

    override fun applyProductItem(item: ProductQuery.Item?) {
        secondaryRepository?.applyProductItem(item)
    }

    /**
     * analyticsInterface is passed through untouched; the Observable is null when
     * secondaryRepository is unset.
     */
    override fun addToCart(analyticsInterface: h_2): Observable<*>? {
        return secondaryRepository?.addToCart(analyticsInterface)
    }

    override fun applyCoupon(carrierCode: String, methodCode: String): l_2<ShoppingCart?>? {
        return service?.applyCoupon(carrierCode, methodCode)
    }

    override fun removeFilter(searchTerm: String) {
        primaryRepository?.removeFilter(searchTerm)
    }

    override fun getOrders(): l_2<CustomerOrder?>? {
        return service?.getOrders()
    }

    override fun selectFilter(filter: String?) {
        primaryRepository?.selectFilter(filter)
    }

    /**
     * All paging and sort arguments are strings and reach service in the same order they arrive
     * here.
     */
    override fun searchProducts(searchText: String, sortField: String, sortOrder: String, filters: List<*>, pageSize: String, currentPage: String, categoryUid: String): l_2<*>? {
        return service?.searchProducts(searchText, sortField, sortOrder, filters, pageSize, currentPage, categoryUid)
    }

    override fun fetchProductsByCategory(categoryId: String, sortField: String, sortOrder: String, pageSize: String, currentPage: String, skus: List<*>): l_2<*>? {
        return service?.fetchProductsByCategory(categoryId, sortField, sortOrder, pageSize, currentPage, skus)
    }

    override fun loadCategoryOptions(searchTerms: String): r_2<*>? {
        return primaryRepository?.loadCategoryOptions(searchTerms)
    }

    override fun setProduct(productSku: String): b_2<ProductResponse>? {
        return secondaryRepository?.setProduct(productSku)
    }

    /**
     * Order lookups, by id or by key and data, go to service like the cart calls.
     */
    override fun getOrder(orderId: String): l_2<CustomerOrder?>? {
        return service?.getOrder(orderId)
    }

    override fun updateQuantity(itemUid: String, quantity: Double): l_2<ShoppingCart?>? {
        return service?.updateQuantity(itemUid, quantity)
    }

    override fun getOrdersByDate(key: String, data: String): l_2<CustomerOrder?>? {
        return service?.getOrdersByDate(key, data)
    }

    /**
     * Stored-value calls go to primaryRepository; hasStoredValue yields null, not false, when it
     * is unset.
     */
    override fun hasStoredValue(key: String?): Boolean? {
        return primaryRepository?.hasStoredValue(key)
    }

    override fun getStoredValue(key: String?): String? {
        return primaryRepository?.getStoredValue(key)
    }

    override fun storeValue(key: String?, value: String?) {
        primaryRepository?.storeValue(key, value)
    }

    override fun getStoredItems(key: String?): ArrayList<*>? {
        return primaryRepository?.getStoredItems(key)
    }

    override fun removeStoredItem(item: String?) {
        primaryRepository?.removeStoredItem(item)
    }

    override fun clearStoredValue(key: String?) {
        primaryRepository?.clearStoredValue(key)
    }

    override fun clearFilters() {
        primaryRepository?.clearFilters()
    }

    override fun applyFilters() {
        primaryRepository?.applyFilters()
    }

    override fun resetFilters() {
        primaryRepository?.resetFilters()
    }

    override fun loadAvailability(inStock: Boolean?): r_2<*>? {
        return primaryRepository?.loadAvailability(inStock)
    }

    override fun estimateShipping(amount: Double?): l_2<ShoppingCart?>? {
        return service?.estimateShipping(amount)
    }

    override fun fetchCart(): l_2<ShoppingCart?>? {
        return service?.fetchCart()
    }

    override fun setGallery(position: Int?, group: OptionGroup?, optionValue: RetailProductCustomizationOptionValue) {
        secondaryRepository?.setGallery(position, group, optionValue)
    }

    override fun loadAttributeOptions(attributeCode: String?): r_2<*>? {
        return primaryRepository?.loadAttributeOptions(attributeCode)
    }

    override fun setQuantity(quantity: Int?) {
        secondaryRepository?.setQuantity(quantity)
    }

    override fun clearSelection() {
        secondaryRepository?.clearSelection()
    }

    override fun getOptionLabel(optionUID: String, option: ConfigurableProductDetails.Value): String? {
        return secondaryRepository?.getOptionLabel(optionUID, option)
    }

    /**
     * Not part of any implemented interface; exposes the optionsSubject property of
     * secondaryRepository, or null.
     */
    fun optionsSubject(): b_2<ProductOptionsSelectionQuery.Data>? {
        return secondaryRepository?.optionsSubject

    }

    override fun setOption(optionUid: String, valueUid: String) {
        secondaryRepository?.setOption(optionUid, valueUid)
    }

    override fun toggleOptionValue(optionUID: String, option: ConfigurableProductDetails.Value) {
        secondaryRepository?.toggleOptionValue(optionUID, option)
    }

    override fun loadStockOptions(inStock: Boolean?): r_2<*>? {
        return primaryRepository?.loadStockOptions(inStock)
    }

    override fun loadPriceOptions(query: String): r_2<*>? {
        return primaryRepository?.loadPriceOptions(query)
    }

    /** The shared session's sign-in state; null while no session has been created. */
    open fun createSsoManager(): SsoManager {
        // The base method always throws NullPointerException, so getSchedulerProvider fails unless
        // a subclass overrides createSsoManager.
        throw NullPointerException()
    }
}
