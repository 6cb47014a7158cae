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

/**
 * Every member delegates to one of three nullable collaborators. While that collaborator is null,
 * setters and actions do nothing and getters return null.
 */
open class CartFacade(context: Context) : ShippingRepository, ProductDetailsRepository, LocalStore, ProductRepository, OrderRepository, ShoppingCartRepository, CartApi, ProductOptions, ProductFilterView {
    /**
     * Cart, order, shipping, search and Apollo calls go to service. The fields are read on every
     * access, so replacing one takes effect at once.
     */
    var service: CartRepository? = null
    /**
     * Filter, sort, paging and stored key/value calls go to primaryRepository.
     */
    var primaryRepository: RetailProductRepository? = null
    /**
     * Product detail, option, gallery and quantity calls go to secondaryRepository.
     */
    var secondaryRepository: ProductConfigurator? = null

    override val productDetails: ProductDetails?
        get() = secondaryRepository?.optionState?.productDetails

    override val cartStore: x_2?
        get() = service?.getCartStore()

    /**
     * A new SsoManager is created on each access. With the base createSsoManager this getter
     * always throws.
     */
    override val disposableScope: SsoManager
        get() = createSsoManager()

    override val apolloClient: f_2?
        get() = service?.getApolloClient()

    override val isEnabled: Boolean?
        get() = secondaryRepository?.isEnabled

    override val variant: RetailProductCustomizationOptionsTotalPrice?
        get() = secondaryRepository?.variant

    override val optionCache: HashMap<String, ProductOptionModel>?
        get() = secondaryRepository?.selection?.optionCache

    override val isAvailable: Boolean?
        get() = secondaryRepository?.isAvailable

    override val hasDiscount: Boolean?
        get() = secondaryRepository?.hasDiscount

    override val isConfigurable: Boolean?
        get() = secondaryRepository?.isConfigurable

    override val isFilterActive: Boolean?
        get() = primaryRepository?.isFilterActive()

    override val filterState: r0_2?
        get() = primaryRepository?.getFilterState()

    override val images: ArrayList<String>?
        get() = secondaryRepository?.getImages()

    override fun getShippingCost(): Double? {
        return secondaryRepository?.shippingCost
    }

    override fun refresh() {
        secondaryRepository?.refresh()
    }

    override fun getDiscount(): Double? {
        return secondaryRepository?.getDiscount()
    }

    /**
     * Only clears the sort input; no other filter state is touched here.
     */
    override fun showFilterSheet() {
        primaryRepository?.sortInput = null
    }

    /**
     * Only sets hasNextPage to true on primaryRepository.
     */
    override fun showFilterError() {
        primaryRepository?.hasNextPage = true
    }

    /**
     * null is a valid argument and clears the sort, the same as showFilterSheet.
     */
    override fun setSortOrder(sortInput: ProductAttributeSortInput?) {
        primaryRepository?.sortInput = sortInput
    }

    /**
     * A null result means there is no service, not an empty cart.
     */
    override fun addItem(item: ShoppingCart.Item?): l_2<ShoppingCart?>? {
        return service?.addItem(item)
    }

    override fun addProduct(item: ProductQuery.Item?) {
        secondaryRepository?.addProduct(item)
    }

    override fun observeAnalytics(analyticsInterface: h_2): l_2<Any?>? {
        return secondaryRepository?.observeAnalytics(analyticsInterface)
    }

    override fun applyCoupon(carrierCode: String, methodCode: String?): l_2<ShoppingCart?>? {
        return service?.applyCoupon(carrierCode, methodCode)
    }

    override fun removeFilter(searchTerm: String) {
        primaryRepository?.removeFilter(searchTerm)
    }

    override fun getOrders(): l_2<CustomerOrder>? {
        return service?.getOrders()
    }

    override fun selectFilter(filter: String?) {
        primaryRepository?.selectFilter(filter)
    }

    override fun searchProducts(searchText: String?, sortField: String?, sortOrder: String?, filters: List<*>?, pageSize: String?, currentPage: String?, categoryUid: String?): l_2<*>? {
        return service?.searchProducts(searchText, sortField, sortOrder, filters, pageSize, currentPage, categoryUid)
    }

    override fun fetchProductsByCategory(categoryId: String?, sortField: String?, sortOrder: String?, pageSize: String?, currentPage: String?, skus: List<String>?): l_2<*>? {
        return service?.fetchProductsByCategory(categoryId, sortField, sortOrder, pageSize, currentPage, skus)
    }

    override fun loadCategoryOptions(searchTerms: String): r_2? {
        return primaryRepository?.loadCategoryOptions(searchTerms)
    }

    override fun fetchProduct(productSku: String): b_2<ProductResponse>? {
        return secondaryRepository?.fetchProduct(productSku)
    }

    override fun getOrder(orderId: String?): l_2<CustomerOrder>? {
        return service?.getOrder(orderId)
    }

    override fun updateQuantity(itemUid: String?, quantity: Double): l_2<ShoppingCart>? {
        return service?.updateQuantity(itemUid, quantity)
    }

    override fun getOrdersByDate(key: String?, data: String): l_2<CustomerOrder?>? {
        return service?.getOrdersByDate(key, data)
    }

    /**
     * Returns null, not false, when primaryRepository is unset.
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

    override fun getStoredItems(key: String?): ArrayList<String>? {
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

    override fun refreshProducts() {
        primaryRepository?.refreshProducts()
    }

    override fun loadNextPage() {
        primaryRepository?.loadNextPage()
    }

    override fun loadAvailability(inStock: Boolean?): r_2? {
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

    override fun loadAttributeOptions(attributeCode: String?): r_2? {
        return primaryRepository?.loadAttributeOptions(attributeCode)
    }

    override fun setQuantity(quantity: Int?) {
        secondaryRepository?.setQuantity(quantity)
    }

    override fun reset() {
        secondaryRepository?.reset()
    }

    override fun getOptionLabel(optionUID: String, option: ConfigurableProductDetails.Value): String? {
        return secondaryRepository?.getOptionLabel(optionUID, option)
    }

    /**
     * Not part of any implemented interface; it exposes secondaryRepository's subject directly.
     */
    fun optionsSubject(): b_2<ProductOptionsSelectionQuery.Data>? {
        return secondaryRepository?.optionsSubject

    }

    override fun setOption(optionUid: String?, valueUid: String?) {
        secondaryRepository?.setOption(optionUid, valueUid)
    }

    override fun setOptionValue(optionUID: String, option: ConfigurableProductDetails.Value) {
        secondaryRepository?.setOptionValue(optionUID, option)
    }

    override fun loadStockOptions(inStock: Boolean?): r_2? {
        return primaryRepository?.loadStockOptions(inStock)
    }

    override fun loadPriceOptions(query: String?): r_2? {
        return primaryRepository?.loadPriceOptions(query)
    }

    /**
     * Always throws NullPointerException, so a subclass must override it before disposableScope is
     * read.
     */
    open fun createSsoManager(): SsoManager {
        throw NullPointerException()
    }
}
