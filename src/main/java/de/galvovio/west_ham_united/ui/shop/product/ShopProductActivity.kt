/*
 * Runs a product detail screen that acts as the view for a ProductPresenter, which calls back into
 * the many show and hide methods here to toggle containers, fill labels, raise toasts and open
 * blocking dialogs. onCreate inflates the layout, checks that each required child exists, builds
 * the binding, creates the ClubcastRetail model and the presenter, and stores the "productSku"
 * extra in presenter.stateHolder. onResume hands that value to interactor.setProduct and
 * subscribes: products go to ProductQueryHandler, errors to ErrorForwarder, and the subscription
 * joins presenter.disposables, which onDestroy disposes. binding and imageCarouselAdapter are only
 * set in onCreate, so presenter callbacks must not arrive earlier. The personalisation sheet
 * shares the same model as the presenter.
 */
package de.galvovio.west_ham_united.ui.shop.product

import app.ui.actions.ClickListener2
import app.retail.adapter.FilterAdapter
import app.analytics.AnalyticsConfig
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.allViews
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewbinding.ViewBindings
import app.retail.adapter.RetailCategoryAdapter
import app.checkout.view.ButtonClickListener
import app.checkout.view.MenuClickListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import app.common.LoadingSpinnerBinding
import app.contract.AttributeSelectionView
import app.contract.CatalogView
import app.contract.HomeNavigator
import retail.customization.RetailProductCustomizationOptionsTotalPrice
import app.viewbinding.ProductDetailsBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.settings.SettingsActivity
import de.galvovio.west_ham_united.ui.shop.cart.ShopCartActivity
import app.ui.clicks.ClickDispatcher
import app.feed3.ConsumerDelegate2
import app.images.ImageLoader
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs
import links.ExternalLinkListener
import app.rx.ConsumerObserver
import app.product.options.ProductOptionModel
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ConfigurableOptionView
import othermedia.android.fensatro_lib.fensatro_retail.customViews.OptionItemView
import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.ConfigurableProductDetails
import dialogs.DismissClickListener
import app.shop.personalisation.FilterConfig
import app.shop.personalisation.PersonalisationRequiredClickListener
import app.shop.personalisation.ShopProductPersonalisationBottomSheet as PersonalisationSheet
import app.customization.input.QuantityListener
import retail.ClubcastRetail
import app.rx.functions.RxFunctions
import rxschedulers.BackgroundSchedulers
import app.firebase.AnalyticsHolder
import app.analytics.ReportStore
import app.shop.personalisation.SearchPageMapper
import app.checkout.ConsumerDispatcher
import app.checkout.ErrorForwarder
import app.checkout.ProductPresenter
import app.checkout.ProductQueryHandler
import mainthread.MainScheduler
import app.util.DensityUtils

class ShopProductActivity : AppCompatActivity(), CatalogView, AttributeSelectionView, ExternalLinkListener, QuantityListener, HomeNavigator {

    /**
     * Set in onCreate after the views are bound; showImages before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageCarouselAdapter: FilterAdapter
    /**
     * Built by hand in onCreate from the looked-up children; every show and hide method reads it.
     */
    lateinit var binding: ProductDetailsBinding
    /**
     * Every use goes through safe calls, so while this is null, presenter-driven actions and
     * onResume loading do nothing.
     */
    var presenter: ProductPresenter? = null
    /**
     * Holds the sheet most recently opened by showStock, so that hideAddToCart can dismiss it. A
     * later showStock replaces the reference without dismissing the earlier sheet.
     */
    var personalisationSheet: PersonalisationSheet? = null
    /**
     * The same ClubcastRetail instance the presenter receives in onCreate. showStock unwraps it
     * with !!.
     */
    var personalisationModel: ClubcastRetail? = null

    /**
     * Paired with showLoading, which sets the same root view back to GONE.
     */
    override fun showRetry() {
        binding.detailsBinding.root.visibility = View.VISIBLE
    }

    /**
     * Inverse of showDatePicker, which hides both containers again.
     */
    override fun showEmptyState() {
        binding.priceContainer.visibility = View.VISIBLE
        binding.descriptionContainer.visibility = View.VISIBLE
    }

    /**
     * The first block goes through the presenter's view, refreshing the personalisation price from
     * the interactor's variant. The direct call after it dismisses the sheet here even when the
     * presenter or its view is null.
     */
    override fun navigateHome() {
        presenter?.view?.apply {
            hideAddToCart()
            showVariant(presenter?.interactor?.getVariant())
        }
        hideAddToCart()
    }

    /**
     * Called by the quantity selector, whose listener is set in onCreate. The interactor returns
     * the new quantity, and showRating writes it back to the selector.
     */
    override fun onDecrement() {
        presenter?.view?.showRating(presenter?.interactor?.decrementQuantity())
    }

    override fun showLoading() {
        binding.detailsBinding.root.visibility = View.GONE
    }

    /**
     * Fixed English text, not a string resource, unlike the network toast below.
     */
    override fun showCategoryList() {
        Toast.makeText(this, "Added to Cart", Toast.LENGTH_SHORT).show()
    }

    override fun hideEmptyState() {
        Toast.makeText(this, getText(R.string.retailErrorNoNetwork), Toast.LENGTH_SHORT).show()
    }

    override fun showBrandName(sku: String?) {
        binding.ratingLabel.text = sku
    }

    override fun showPrice(price: String?) {
        binding.reviewLabel.text = price
    }

    /**
     * The cast does not check element types at runtime, so non-String items would only fail later,
     * when the adapter reads them.
     */
    override fun showImages(imagesUrls: ArrayList<*>?) {
        imageCarouselAdapter.setItems(imagesUrls as MutableList<String?>?)
    }

    /**
     * Sends one screen-view event to each analytics backend whose flag is on; the two are
     * independent. Null uid, sku and title are left off the event, while price is always sent.
     */
    override fun showProductSummary(uid: String?, sku: String?, title: String?, price: String) {
        val flags = AnalyticsConfig.flags
        if (flags.fensatroEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "screens", "shop_product", "view")
            uid?.let { data.identifier1 = it }
            sku?.let { data.identifier2 = it }
            // If no ReportStore instance exists, the event is silently dropped.
            ReportStore.instance?.report(data)
        }

        if (flags.firebaseEnabled) {
            val params = Bundle()
            title?.let { params.putString("Name", it) }
            params.putString("Price", price)
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_shop_product", params)
        }
    }

    /**
     * Loads the given string into productImage through ImageLoader, showing the placeholder
     * drawable meanwhile.
     */
    override fun showShippingNote(sku: String?) {
        ImageLoader.load(binding.productImage, sku, R.drawable.ic_image_placeholder)
    }

    override fun onIncrement() {
        presenter?.view?.showRating(presenter?.interactor?.incrementQuantity())
    }

    /**
     * Prefixes the value, e.g. "£30.00" becomes "WAS £30.00". Null leaves the previous text in
     * place.
     */
    override fun showCategoryName(categoryLabel: String?) {
        categoryLabel?.let {
            binding.skuLabel.text = "WAS $it"
        }
    }

    override fun showSkuLabel(sku: String?) {
        binding.brandLabel.text = sku
    }

    /**
     * Enabled state: full opacity and a real click handler. showWishlistButton sets the dimmed 0.5
     * alpha and a handler that asks for personalisation first.
     */
    override fun showAddToCart() {
        binding.actionsContainer.setOnClickListener(ClickListener2(this, 15))
        binding.actionsContainer.alpha = 1f
    }

    override fun hideAddToCart() {
        personalisationSheet?.dismissAllowingStateLoss()
    }

    override fun showWishlistButton() {
        binding.actionsContainer.setOnClickListener(PersonalisationRequiredClickListener())
        binding.actionsContainer.alpha = 0.5f
    }

    override fun hideStock() {
        binding.productImage.visibility = View.GONE
    }

    /**
     * A null description keeps the current title, which starts as "Product" from onCreate.
     */
    override fun showDescription(description: String?) {
        description?.let { binding.toolbar.title = it }
    }

    /**
     * Parsed as legacy-mode HTML, so markup and entities render, e.g. "Home &amp; Away" shows as
     * "Home & Away".
     */
    override fun showTitle(title: String) {
        binding.productTitleLabel.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun showBreadcrumb() {
        binding.productCard.visibility = View.VISIBLE
    }

    override fun hideBreadcrumb() {
        // This dialog and the five built the same way below are non-cancelable and show fixed text
        // through showErrorDialog.
        showErrorDialog(this, "Error", "Please check your network connection and try again.")
    }

    override fun showReviews() {
        binding.bottomContainer.visibility = View.GONE
    }

    override fun hideReviews() {
        binding.imagePagerIndicator.visibility = View.VISIBLE
    }

    override fun showRelated() {
        showErrorDialog(this, "Personalisation Incomplete", "Please complete all personalisation options to add to your basket.")
    }

    override fun hideRelated() {
        showErrorDialog(this, "Error", "The product is out of stock. Please try again later.")
    }

    override fun hideRetry() {
        showErrorDialog(this, getString(R.string.error_generic_title), "Please check your network connection and try again.")
    }

    override fun showDatePicker() {
        binding.priceContainer.visibility = View.GONE
        binding.descriptionContainer.visibility = View.GONE
    }

    override fun showStock() {
        // Throws NullPointerException if called before onCreate has set personalisationModel.
        val sheet = PersonalisationSheet(personalisationModel!!, this)
        personalisationSheet = sheet
        // The tag lets the fragment manager tell this sheet apart from other fragments.
        sheet.show(supportFragmentManager, "bottomSheetDialog")
    }

    override fun showFilterPanel() {
        showErrorDialog(this, "Error", "The product can not be sold. Please try again later.")
    }

    override fun hideFilterPanel() {
        showErrorDialog(this, "Error", "The product can not be found. Please try again later.")
    }

    override fun hideCategoryList() {
        binding.brandLabel.visibility = View.VISIBLE
    }

    override fun showVariantPicker() {
        binding.bottomContainer.visibility = View.VISIBLE
    }

    override fun hideVariantPicker() {
        binding.productCard.visibility = View.GONE
    }

    /**
     * An empty string hides the container. Otherwise the HTML is reduced to plain text, e.g.
     * "<b>Red</b>" becomes "Red", and stored in a shared static field on SearchPageMapper.
     */
    override fun showColor(color: String) {
        if (color.isEmpty()) {
            binding.addToCartContainer.visibility = View.GONE
        } else {
            binding.addToCartContainer.visibility = View.VISIBLE
            SearchPageMapper.currentDescription = HtmlCompat.fromHtml(color, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
    }

    override fun showSize(size: String?) {
        binding.priceLabel.text = size
    }

    /**
     * A null price object or a null priceMoney both mean no personalisation yet. That case shows
     * the add label and icon and hides the price line and its container; otherwise the edit label
     * and icon are shown with the surcharge.
     */
    override fun showVariant(personalisationPrice: RetailProductCustomizationOptionsTotalPrice?) {
        if (personalisationPrice?.priceMoney == null) {
            binding.quantityLabel.text = getString(R.string.addPersonalisation)
            DensityUtils.tintImage(binding.quantityIcon, R.drawable.ic_add, R.color.fill_primary)
            binding.stockLabel.visibility = View.GONE
            binding.quantityContainer.visibility = View.GONE
        } else {
            binding.quantityLabel.text = getString(R.string.editPersonalisation)
            DensityUtils.tintImage(binding.quantityIcon, R.drawable.ic_edit, R.color.fill_primary)
            binding.stockLabel.visibility = View.VISIBLE
            binding.quantityContainer.visibility = View.VISIBLE

            // A zero surcharge is shown as free
            val value = personalisationPrice?.priceMoney?.value
            // Compares against a tolerance instead of exact equality, so a tiny floating value
            // such as 1e-9 also counts as free.
            val isFree = value != null && abs(value - 0.0) < 1e-07
            if (isFree) {
                binding.stockLabel.text = getString(R.string.free)
            } else {
                val money = personalisationPrice?.priceMoney
                val amount = money?.value
                val currencyCode = money?.currency?.rawValue
                // Uses the device locale's currency pattern with at most two fraction digits.
                // Currency.getInstance throws for a null or unknown code; the catch then shows the
                // raw double, e.g. 5.5 becomes "+5.5".
                val formatted = try {
                    val currencyFormat = NumberFormat.getCurrencyInstance()
                    currencyFormat.maximumFractionDigits = 2
                    currencyFormat.currency = Currency.getInstance(currencyCode)
                    amount?.let { currencyFormat.format(it) } ?: ""
                } catch (e: Exception) {
                    amount.toString()
                }
                binding.stockLabel.text = "+$formatted"
            }
        }
    }

    override fun showRating(quantity: Double?) {
        // Truncates, not rounds: 2.9 shows as 2. Null falls back to 1.
        binding.quantitySelector.quantity = quantity?.toInt() ?: 1
    }

    /**
     * One snapshot of all descendants of attributesContainer is taken before the loop. For each
     * option, rows are matched by comparing optionUID with the option's optionName, not with the
     * map key, and the match is case-sensitive. Inside a matched row, only buttons whose buttonUID
     * is a key in optionValue are updated; the others keep their status. A null map does nothing.
     */
    override fun showAttributeOptions(attributeOptions: HashMap<String, ProductOptionModel>?) {
        binding.attributesContainer.allViews.toList().also { allRows ->
            attributeOptions?.keys?.forEach { optionUID ->
                attributeOptions[optionUID]?.apply {
                    // A null optionName becomes "", which only matches a row whose optionUID is
                    // also "".
                    val optionId = optionName ?: ""
                    optionValue.let { states ->
                        allRows.filterIsInstance<ConfigurableOptionView>()
                            .onEach { row ->
                                if (row.optionUID?.let { it.equals(optionId, false) } == true) {
                                    row.allViews.toList().filterIsInstance<OptionItemView>()
                                        .forEach { button ->
                                            if (states.containsKey(button.buttonUID)) {
                                                button.updateStatus(states[button.buttonUID])
                                            }
                                        }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds all rows from scratch. removeAllViews runs first so repeated calls do not stack
     * duplicate rows, and rows appear in FilterConfig's comparator order. A null map leaves the
     * container empty.
     */
    override fun showSelectedAttributes(selectedAttributes: HashMap<String, ProductOptionModel>?) {
        binding.attributesContainer.apply {
            removeAllViews()

            selectedAttributes?.values?.let {
                it.sortedWith(FilterConfig()).forEach { optionModel ->
                    addView(ConfigurableOptionView(this@ShopProductActivity, optionModel, this@ShopProductActivity))
                }
            }
        }
    }

    override fun selectAttributeValue(optionUID: String, optionName: String?, option: ConfigurableProductDetails.Value) {
        // Forwards the chosen value to the presenter; nothing happens while presenter is null.
        presenter?.selectAttributeValue(optionUID, optionName, option)
    }

    /**
     * Finds rows by a case-sensitive optionUID match and sets their value text. A null priceRange
     * clears the text to "".
     */
    override fun showPriceRange(optionUID: String, priceRange: String?) {
        binding.attributesContainer.allViews.toList().also { allRows ->
            allRows.filterIsInstance<ConfigurableOptionView>().onEach { row ->
                if (row.optionUID?.let { it.equals(optionUID, false) } == true) {
                    row.optionValue?.text = priceRange ?: ""
                }
            }
        }
    }

    override fun showWarning() {
        binding.imagePagerIndicator.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent, so the root's layout params come from setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_shop_product, null, false)

        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val bannerImage = requireChild<CcImageView>(R.id.bannerImage)
        val bannerImageContainer = requireChild<CardView>(R.id.bannerImageContainer)
        val bannerLabel = requireChild<LabelView>(R.id.bannerLabel)
        val basketButton = requireChild<RelativeLayout>(R.id.basket_button)
        // Lookups whose result is discarded still make onCreate fail early if that view is missing
        // from the layout.
        requireChild<LinearLayout>(R.id.bottom_container)
        val category = requireChild<LabelView>(R.id.category)
        requireChild<RelativeLayout>(R.id.container_toolbar)
        val descriptionMenuItem = requireChild<RelativeLayout>(R.id.description_menu_item)
        val imageCarousel = requireChild<RecyclerView>(R.id.image_carousel)
        val imageCarouselPagerIndicator = requireChild<IndefinitePagerIndicator>(R.id.image_carousel_pager_indicator)
        val loadingSpinner = LoadingSpinnerBinding.bind(requireChild<View>(R.id.loading_spinner))
        val mediaGalleryContainer = requireChild<RelativeLayout>(R.id.media_gallery_container)
        val personalisationButton = requireChild<RelativeLayout>(R.id.personalisationButton)
        val personalisationButtonContainer = requireChild<RelativeLayout>(R.id.personalisationButtonContainer)
        val personalisationButtonIcon = requireChild<ImageView>(R.id.personalisationButtonIcon)
        requireChild<LabelView>(R.id.personalisationButtonLabel)
        val personalisationButtonTitle = requireChild<TextView>(R.id.personalisationButtonTitle)
        requireChild<RelativeLayout>(R.id.personalisationButtonTitleContainer)
        val personalisationButtonTotalPrice = requireChild<TextView>(R.id.personalisationButtonTotalPrice)
        requireChild<RelativeLayout>(R.id.price_container)
        requireChild<LinearLayout>(R.id.price_container_wrapper)
        val productDescription = requireChild<LabelView>(R.id.product_description)
        val productName = requireChild<LabelView>(R.id.product_name)
        val productOptionContainer = requireChild<LinearLayout>(R.id.product_option_container)
        val productPrice = requireChild<LabelView>(R.id.product_price)
        val productPriceDiscount = requireChild<LabelView>(R.id.product_price_discount)
        val quantitySelector = requireChild<ProductQuantitySelector>(R.id.quantity_selector)
        val removePersonalisationButton = requireChild<RelativeLayout>(R.id.removePersonalisationButton)
        requireChild<RelativeLayout>(R.id.removePersonalisationButtonIcon)
        requireChild<LabelView>(R.id.removePersonalisationButtonLabel)
        val toolbar = requireChild<Toolbar>(R.id.toolbar)

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val root = view as RelativeLayout
        binding = ProductDetailsBinding(
            root, bannerImage, bannerImageContainer, bannerLabel,
            basketButton, category, descriptionMenuItem, imageCarousel,
            imageCarouselPagerIndicator, loadingSpinner, mediaGalleryContainer, personalisationButton,
            personalisationButtonContainer, personalisationButtonIcon, personalisationButtonTitle,
            personalisationButtonTotalPrice, productDescription,
            productName, productOptionContainer, productPrice, productPriceDiscount,
            quantitySelector, removePersonalisationButton, toolbar
        )
        setContentView(root)

        // Placeholder title until showDescription supplies a non-null one.
        binding.toolbar.title = "Product"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        val model = ClubcastRetail(this)
        personalisationModel = model
        presenter = ProductPresenter(this, model)

        // Without the extra, stateHolder keeps the presenter's own initial value, which onResume
        // then passes to setProduct.
        intent?.getStringExtra("productSku")?.let {
            presenter?.stateHolder = it
        }

        val retailAdapter = RetailCategoryAdapter(this, this)
        imageCarouselAdapter = FilterAdapter(retailAdapter)
        binding.imagesRecyclerView.adapter = imageCarouselAdapter
        binding.imagePagerIndicator.attachToRecyclerView(binding.imagesRecyclerView)
        // With PagerSnapHelper, each swipe settles on exactly one image, which keeps the attached
        // pager indicator in step with the visible page.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.imagesRecyclerView)

        // The carousel is forced to the full screen height reported by DensityUtils, whatever the
        // layout declares.
        val screenHeight = DensityUtils.screenHeight()
        val layoutParams = binding.imagesRecyclerView.layoutParams
        layoutParams.height = screenHeight
        binding.imagesRecyclerView.layoutParams = layoutParams

        binding.quantitySelector.listener = this

        binding.addToCartContainer.setOnClickListener(ClickDispatcher(this, 11))
        binding.descriptionContainer.setOnClickListener(ButtonClickListener(this, 15))
        binding.quantityContainer.setOnClickListener(MenuClickListener(this, 14))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shop, menu)

        // Tint toolbar icons with primary color
        val iconColor = ContextCompat.getColor(this, R.color.fill_primary)
        // mutate makes the drawable stop sharing state with other uses of the same resource, so
        // the tint applied here stays on this menu.
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            val drawable: Drawable? = item.icon
            drawable?.let {
                val wrapped = DrawableCompat.wrap(it)
                it.mutate()
                DrawableCompat.setTint(wrapped, iconColor)
                item.icon = it
            }
        }

        // Returning true is what makes the inflated menu appear.
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // Each branch starts its screen, but the method still returns whatever the superclass
            // returns.
            android.R.id.home -> finish()

            R.id.action_cart -> {
                val i = Intent(this, ShopCartActivity::class.java)
                startActivity(i)
            }
            R.id.action_settings -> {
                val i = Intent(this, SettingsActivity::class.java)
                startActivity(i)
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Runs on every resume, so the product reloads each time the screen comes back. Each run adds
     * another subscription to the presenter's disposables, and these build up until onDestroy.
     */
    override fun onResume() {
        super.onResume()
        presenter?.let { activePresenter ->
            // Load the product in the background and deliver the result on the main thread
            val source = activePresenter.interactor.setProduct(activePresenter.stateHolder)
            // When setProduct returns null, nothing is subscribed and nothing is tracked.
            val observer = if (source != null) {
                val scheduled = source.p(BackgroundSchedulers.io).l(MainScheduler.mainThread())
                // Successful results go to ProductQueryHandler and errors to ErrorForwarder, both
                // bound to this presenter. Completion runs the empty action.
                val onProduct = ConsumerDelegate2(29, ProductQueryHandler(activePresenter) as (Any?) -> Unit)
                val onError = ConsumerDispatcher(ErrorForwarder(activePresenter), 5)
                ConsumerObserver<Any?>(onProduct, onError, RxFunctions.emptyAction).also { scheduled.c(it) }
            } else {
                null
            }
            if (observer != null) {
                // Tracked in the presenter's disposables, which onDestroy disposes together with
                // the others it holds.
                activePresenter.disposables.add(observer)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription onResume added, so results cannot reach a destroyed
        // activity's views.
        presenter?.disposables?.dispose()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Exposed as a real static method for Java callers. setCancelable(false) stops back
         * presses and outside taps from closing the dialog, leaving the dismiss button as the only
         * way out.
         */
        @JvmStatic
        fun showErrorDialog(
            activity: ShopProductActivity,
            title: String?,
            message: String?
        ) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            builder.setPositiveButton(
                activity.getString(R.string.dismiss),
                DismissClickListener()
            )
            builder.show()
        }
    }
}
