/*
 * Shows a full-height bottom sheet where a shopper picks product personalisation options, passes
 * each pick to a CheckoutCartPresenter and draws what the presenter sends back. onCreateView finds
 * every required child view, builds the PersonalisationBinding and the presenter, and wires the
 * save and back buttons to navigate home. The presenter then calls the ProductDetailsView and
 * ProductListView methods, most of which read binding, so they only work between onCreateView and
 * onDestroyView. showImages keeps one OptionContainerView per option id and updates its buttons
 * and price in place. All prices go through the file-level toDisplayPrice extension.
 */
package app.shop.personalisation

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.allViews
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.R.id as ViewIds
import com.appsflyer.R.id as AppsFlyerViewIds
import app.common.LoadingSpinnerBinding
import app.checkout.CheckoutCartPresenter
import retail.ClubcastRetail as FensatroRetail
import app.contract.HomeNavigator
import app.contract.ProductDetailsView
import app.contract.ProductListView
import app.customization.input.OptionButtonPredicate
import app.customization.input.OptionButtonView
import app.customization.input.OptionContainerView
import app.images.ImageLoader
import app.viewbinding.ImageContainerBinding
import app.shop.personalisation.PersonalisationBinding
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.abs
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.retail.apollo.fragment.PriceMoney
import othermedia.retail.apollo.fragment.ProductDetails
import retail.customization.RetailProductCustomizationOption
import retail.customization.RetailProductCustomizationOptionValue
import retail.customization.RetailProductCustomizationOptionsTotalPrice
import retail.customization.OptionGroup

class ShopProductPersonalisationBottomSheet(
        private val personalisationSource: FensatroRetail,
        val onProductPersonalisationBottomSheet: HomeNavigator
) : BottomSheetDialogFragment(), ProductDetailsView, ProductListView {

    /**
     * Holds the resolved views from onCreateView until onDestroyView clears it; each binding!!
     * access throws outside that window.
     */
    private var binding: PersonalisationBinding? = null
    /**
     * Created in onCreateView, so the presenter-forwarding methods do nothing before the first
     * view is built.
     */
    private var presenter: CheckoutCartPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only reads the attribute code argument when the key is present; a missing arguments
        // bundle is skipped.
        arguments?.let { args ->
            if (args.containsKey(ARG_ATTRIBUTE_CODE)) {
                val attrCode = args.getString(ARG_ATTRIBUTE_CODE)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens the sheet fully expanded, and a peek height of 0 leaves no partly visible
        // collapsed position.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = 0
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the layout's root params are not applied until the dialog
        // attaches the view.
        val view = layoutInflater.inflate(R.layout.fragment_shop_product_personalisation_bottom_sheet_dialog, null, false)
        // Every lookup below throws from missingView with the resource name if the id is absent;
        // lookups whose result is discarded only check that the view exists.
        val backButton = ViewBindings.findChildViewById<ImageView>(view, ViewIds.back_button)
                ?: throw missingView(view, ViewIds.back_button)
        val root = view as ConstraintLayout
        ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.container_toolbar)
                ?: throw missingView(view, ViewIds.container_toolbar)
        val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, ViewIds.loading_spinner)
                ?: throw missingView(view, ViewIds.loading_spinner)
        val loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView)
        ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.media_container)
                ?: throw missingView(view, ViewIds.media_container)
        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, ViewIds.nestedScrollView)
                ?: throw missingView(view, ViewIds.nestedScrollView)
        ViewBindings.findChildViewById<LabelView>(view, ViewIds.option_label)
                ?: throw missingView(view, ViewIds.option_label)
        val productCustomOptionContainer = ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.product_custom_option_container)
                ?: throw missingView(view, ViewIds.product_custom_option_container)
        val saveButton = ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.save_button)
                ?: throw missingView(view, ViewIds.save_button)
        ViewBindings.findChildViewById<TextView>(view, AppsFlyerViewIds.title)
                ?: throw missingView(view, AppsFlyerViewIds.title)
        val totalPriceContainer = ViewBindings.findChildViewById<RelativeLayout>(view, ViewIds.total_price_container)
                ?: throw missingView(view, ViewIds.total_price_container)
        ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.total_price_external_container)
                ?: throw missingView(view, ViewIds.total_price_external_container)
        val totalPriceValue = ViewBindings.findChildViewById<LabelView>(view, ViewIds.total_price_value)
                ?: throw missingView(view, ViewIds.total_price_value)
        val imageContainerView = ViewBindings.findChildViewById<View>(view, ViewIds.view_shop_product_image)
                ?: throw missingView(view, ViewIds.view_shop_product_image)
        // The image and its card are searched inside the product image container, not the sheet
        // root.
        val imageView = ViewBindings.findChildViewById<ImageView>(imageContainerView, AppsFlyerViewIds.image)
                ?: throw missingView(imageContainerView, AppsFlyerViewIds.image)
        ViewBindings.findChildViewById<CardView>(imageContainerView, ViewIds.image_container)
                ?: throw missingView(imageContainerView, ViewIds.image_container)
        val imageContainer = ImageContainerBinding(imageContainerView as RelativeLayout, imageView)
        binding = PersonalisationBinding(
                root,
                backButton,
                loadingSpinner,
                nestedScrollView,
                productCustomOptionContainer,
                saveButton,
                totalPriceContainer,
                totalPriceValue,
                imageContainer
        )
        presenter = CheckoutCartPresenter(this, personalisationSource)
        // Save and back both end the flow through onFinish; showEmpty and showUnavailable later
        // swap the save listener.
        binding!!.saveButton.setOnClickListener { onFinish() }
        binding!!.backButton.setOnClickListener { onFinish() }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not kept alive by the fragment.
        binding = null
    }

    override fun onFinish() {
        onProductPersonalisationBottomSheet.navigateHome()
    }

    override fun onResume() {
        super.onResume()
        presenter?.let {
            it.render()
            // The model is read after render, and the flag picks which save button state is
            // applied.
            if (it.model.isAvailable == true) {
                it.view?.showUnavailable()
            } else {
                it.view?.showEmpty()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Make the bottom sheet expand to full screen
        val bottomSheet = (requireView().parent as? ViewGroup) ?: return
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bottomSheet = this.view?.parent as View
        // BottomSheetBehavior.from throws IllegalArgumentException if the parent does not carry a
        // BottomSheetBehavior in a CoordinatorLayout.
        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.addBottomSheetCallback(SheetStateListener(this))

        binding!!.nestedScrollView.setOnScrollChangeListener(ScrollDismissListener(this))
    }

    override fun showLoading() {
        binding!!.totalPriceContainer.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding!!.loadingSpinner.root.visibility = View.GONE
    }

    override fun showEmpty() {
        binding!!.saveButton.alpha = 0.5f
        // Replaces the onFinish listener set in onCreateView and dims the button to half opacity;
        // showUnavailable restores both.
        binding!!.saveButton.setOnClickListener(NoOpClickListener())
        Log.d("aaa", "disablePersonalisationButton")
    }

    override fun showSelectedVariant(price: RetailProductCustomizationOptionsTotalPrice?) {
        // A null price, or one without money, reaches toDisplayPrice as null and shows an empty
        // string.
        binding!!.totalPriceValue.text = price?.priceMoney.toDisplayPrice()
    }

    override fun showImages(options: List<RetailProductCustomizationOption>) {
        val context = requireContext()
        val container = binding!!.productCustomOptionContainer

        // The list index is also the insert position for a new option view, so views follow the
        // order of options.
        options.forEachIndexed { index, customizationOption ->
            // find existing view for this optionId (if any)
            val existingIndex = customizationOption.option_id?.let { optionId ->
                (0 until container.childCount).firstOrNull {
                    container[it] is OptionContainerView && (container[it] as OptionContainerView).option_id == optionId
                }
            }

            if (existingIndex != null) {
                val existingView = container[existingIndex] as OptionContainerView

                customizationOption.productCustomizationOptionValues?.forEach {
                    // Finds the button whose buttonId equals the value's option_type_id among the
                    // grid's views that pass OptionButtonPredicate; a value with no matching
                    // button is skipped.
                    val optionButtonView: OptionButtonView? = existingView.grid?.allViews
                            ?.filter(OptionButtonPredicate)
                            ?.find { view ->
                                val buttonView = view as OptionButtonView
                                it.option_type_id.takeIf { id -> buttonView.buttonId == id } != null
                            } as OptionButtonView?

                    optionButtonView?.updateStatus(if (it.isSelected) {
                        OptionButtonView.ButtonStatus.Selected
                    } else OptionButtonView.ButtonStatus.Unselected)
                }

                // Adds up the prices of the selected values, ignoring null prices; for example,
                // selected values priced 2.5 and 4.0 give 6.5, no selection gives 0.0, and a null
                // value list gives null.
                val totalPrice = customizationOption
                        .productCustomizationOptionValues
                        ?.filter { it.isSelected }
                        ?.mapNotNull { it.price }
                        ?.sum()
                // a total within 1e-7 of zero shows no price
                if (totalPrice != null && !(abs(totalPrice - 0.0) < 1e-7)) {
                    // Wraps the sum in the option's own currency so it formats like any other
                    // price.
                    val priceMoney = PriceMoney(customizationOption.currency, totalPrice)
                    existingView.optionValue?.text = priceMoney.toDisplayPrice()
                } else existingView.optionValue?.text = ""

                // Runs with the full options list after an in-place update, and before a new view
                // is inserted in the other branch.
                OptionViewPruner.pruneOptionViews(container, options)
            } else {
                OptionViewPruner.pruneOptionViews(container, options)
                // This fragment is passed in as the listener the option view reports selections
                // to.
                val optionContainerView = OptionContainerView(context, customizationOption, this, R.style.CustomSpinnerStyle, R.drawable.retail_personalisation_background_spinner)
                container.addView(optionContainerView, index)
            }
        }
    }

    override fun showProductDetails(product: ProductDetails?) {

        // Returns from the whole local function on the first gallery entry with a non-null url, so
        // later images are ignored; a null product or gallery gives null.
        fun getImageUrl(pdp: ProductDetails?): String? {
            // first gallery image that has a url
            pdp?.media_gallery?.forEach {
                val url = it?.galleryImage?.url
                if (url != null) {
                    return url
                }
            }
            return null
        }

        // The placeholder drawable is passed with the url, which may be null when no gallery image
        // has one.
        ImageLoader.load(
                binding!!.imageContainer.imageView,
                getImageUrl(product),
                R.drawable.ic_placeholder_image,
                null,
                null
        )
    }

    override fun showItemCount(itemCount: Int?) {
        // Passes the count on to the presenter and does nothing before the presenter exists.
        presenter?.showItemCount(itemCount)
    }

    override fun showProducts(optionId: Int?, optionGroup: OptionGroup?, option: RetailProductCustomizationOptionValue) {
        Log.d("aaa", "ShopProductPersonalisationActivity onCustomProductOptionSelected ${option.option_type_id} with $optionGroup")
        // Forwards the selected option value together with its option id and group to the
        // presenter.
        presenter?.showProducts(optionId, optionGroup, option)
    }

    override fun showSortOption(sortAs: String?, sortDirection: String?) {
        // Stores the sort settings on the presenter's model, with no view change here.
        presenter?.model?.setOption(sortAs, sortDirection)
    }

    override fun hideTotalPrice() {
        binding!!.totalPriceContainer.visibility = View.GONE
    }

    override fun showUnavailable() {
        binding!!.saveButton.alpha = 1f
        Log.d("aaa", "enableSavePersonalisationButton")
        // Puts back the onFinish listener that showEmpty replaced.
        binding!!.saveButton.setOnClickListener { onFinish() }
    }

    private fun missingView(parent: View, id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    companion object {
        // Bundle key checked in onCreate.
        private const val ARG_ATTRIBUTE_CODE = "AttributeCode"

        const val INITIAL_VALUE = 0
    }

}

// Formats the amount in its currency; falls back to the plain value if formatting fails
private fun PriceMoney?.toDisplayPrice(): String {
    // A null receiver leaves both value and currency code null, which falls through to the catch
    // and returns an empty string.
    val value = this?.value
    val currencyCode = this?.currency?.rawValue
    return try {
        // Uses the default locale's currency format, so symbol placement and separators follow the
        // device; for example, 12.5 in EUR shows as €12.50 in a US locale.
        val currencyInstance = NumberFormat.getCurrencyInstance()
        currencyInstance.maximumFractionDigits = 2
        // Currency.getInstance throws for a null or unknown code, which sends the value to the
        // plain toString fallback, for example 12.5 becomes "12.5".
        currencyInstance.currency = Currency.getInstance(currencyCode)
        value?.let { currencyInstance.format(it) } ?: ""
    } catch (e: Exception) {
        value?.toString() ?: ""
    }
}
