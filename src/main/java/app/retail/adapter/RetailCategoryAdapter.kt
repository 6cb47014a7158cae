/*
 * Binds retail list rows into their view holders, one row kind per view type: category promos,
 * subcategory tiles, carousels and grids, product cards, cart lines and totals, gallery images,
 * search terms, and filter and sort controls. A single bindViewHolder override switches on the
 * RetailItemType ordinal, casts the generic item and holder to the concrete pair for that kind,
 * and fills the views. Every branch first looks up a RetailCartTotalsBinder from the inherited
 * registry and uses its context for strings, colours and inflation. Carousel and grid rows build a
 * nested FilterAdapter backed by a fresh RetailCategoryAdapter, so their child rows pass through
 * this same method. Clicks go to listener objects that receive this adapter and the row's item.
 */
package app.retail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.RetailCartTotalsBinder
import app.ui.click.ClickActionListener
import app.ui.click.DispatchingClickListener
import app.ui.click.ItemClickListener
import app.ui.listeners.FilterClickListener
import app.ui.listeners.LinkClickListener
import app.ui.actions.ClickListener
import app.click.ActionClickListener
import app.ui.clicks.ClickDispatcher
import app.customization.input.CartOptionsPreDrawListener
import app.retail.items.CartItem2
import app.retail.items.CartOrderTotal
import app.retail.items.CategoryPromoItem
import app.retail.items.EmptyItem
import app.retail.items.FilterAggregationItem
import app.retail.items.FilterOptionItem
import app.retail.items.GridItem
import app.retail.items.MediaGalleryItem
import app.retail.items.ProductItem
import app.retail.items.PromoCategoryItem
import app.retail.items.SearchTermItem
import app.retail.items.SortAndFilterButtonsItem
import app.retail.items.SubCategoryCarouselItem
import app.retail.items.SubCategoryCompactItem
import app.retail.items.SubCategoryPromotionalCarouselItem
import app.retail.items.CarouselProductItem
import app.viewholders.CartItemViewHolder
import app.viewholders.CartSummaryViewHolder
import app.viewholders.ContentViewHolder
import app.viewholders.CountLabelViewHolder
import app.viewholders.CarouselViewHolder
import app.viewholders.FilterSortViewHolder
import app.viewholders.ImageViewHolder
import app.viewholders.LabelValueViewHolder
import app.viewholders.ProductCarouselViewHolder
import app.viewholders.ProductGridViewHolder
import app.viewholders.PromoCcImageViewHolder
import app.viewholders.PromoViewHolder
import app.viewholders.RecyclerListViewHolder
import app.viewholders.SearchTermViewHolder
import app.viewholders.TitleRecyclerViewHolder
import app.viewholders.TitleViewHolder
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import app.util.DensityUtils
import viewutils.RoundedOutlineProvider
import recycler.ViewHolderBase
import links.ExternalLinkListener
import app.retail.base.FilterOption2
import app.retail.base.RetailItemType
import app.pricing.CartFormatUtils
import othermedia.retail.apollo.fragment.CartItemCustomizableOption
import othermedia.retail.apollo.fragment.CartProduct

/**
 * Adapter whose only override is the per-type binding below; configuration and the link listener
 * are handed to ItemTypeAdapter, and the listener is later read back as linkListener and passed to
 * nested adapters.
 */
class RetailCategoryAdapter(context: Context, listener: ExternalLinkListener?)
    : ItemTypeAdapter(context, AdapterConfig(context), listener)
{    override fun bindViewHolder(holder: ViewHolderBase, viewType: Int, item: FilterOption2?)
    {
        // Each case matches viewType against a RetailItemType ordinal, so the holder created for
        // that type must be the class cast to here; a non-null item of a different class makes the
        // `as` cast throw, while a null item is allowed and just leaves fields empty. A viewType
        // with no case binds nothing.
        when (viewType)
        {
            RetailItemType.RetailCategoryPromo.ordinal ->
            {
                val categoryPromoItem = item as CategoryPromoItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val vh = holder as PromoViewHolder
                val category = categoryPromoItem?.category

                // The image is loaded only when the category has one; otherwise the view keeps
                // whatever it showed before.
                category?.image?.let { ImageLoader.loadImage(vh.promoImage, it, R.drawable.ic_image_placeholder, null, null) }
                vh.nameText.isVisible = false

                // An empty string counts as no description: "" becomes null, so the view is set to
                // GONE and takes no space, rather than showing a blank line.
                val description = category?.meta_description?.takeIf { it.isNotEmpty() }
                vh.promoDescription.apply {
                    if (description != null) text = description
                    isGone = description == null
                }
            }
            RetailItemType.RetailSubCategoryPromotionalItem.ordinal ->
            {
                // Unlike the promo case, a missing binder skips only the view filling below; the
                // click listener at the end of the case is still attached.
                val subCategoryItem = item as PromoCategoryItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    val vh = holder as PromoCcImageViewHolder
                    val category = subCategoryItem?.promoCategory

                    // Unlike loadImage, this call receives the possibly null promotional image
                    // directly, so the placeholder covers a missing URL.
                    ImageLoader.loadImageOrPlaceholder(vh.promoImage, category?.promotional_image, R.drawable.ic_image_placeholder)
                    vh.nameText.apply {
                        // An empty name is treated like a missing one, so the name view is hidden
                        // instead of showing blank text.
                        val name = category?.categorySummary?.name?.takeIf { it.isNotEmpty() }
                        if (name != null) text = name
                        isVisible = name != null
                    }

                    val promoDescription = subCategoryItem?.promoCategory?.promotional_text?.takeIf { it.isNotEmpty() }
                    vh.promoDescription.apply {
                        if (promoDescription != null) text = promoDescription
                        isGone = promoDescription == null
                    }
                }
                // Attached on every bind, which replaces the listener a recycled row carried for
                // its previous item.
                holder.itemView.setOnClickListener(DispatchingClickListener(5, this, subCategoryItem))
            }
            RetailItemType.RetailSubCategoryCompact.ordinal ->
            {
                val subCategoryItem = item as SubCategoryCompactItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    with(holder as TitleViewHolder) {
                        // A missing name yields an empty title rather than leaving the previous
                        // row's text.
                        title.text = subCategoryItem?.promoCategory?.categorySummary?.name ?: ""
                    }
                }
                // Set outside the binder check, so the tile stays clickable even when the Retail
                // binder is absent.
                holder.itemView.setOnClickListener(
                    ClickListener(5, this, subCategoryItem)
                )
            }
            RetailItemType.RetailSubCategoryCarousel.ordinal ->
            {
                val subCategoryItem = item as SubCategoryCarouselItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    // Copied into a local because inside the with block the receiver is the view
                    // holder, and the listener is needed for the nested adapter.
                    val listener = linkListener
                    with(holder as TitleRecyclerViewHolder) {
                        title.text = subCategoryItem?.promoCategory?.categorySummary?.name ?: ""
                        // Each bind creates a new nested adapter built on a new
                        // RetailCategoryAdapter with the same link listener, so child items are
                        // bound by this same method and their clicks reach the same listener.
                        val adapter = FilterAdapter(RetailCategoryAdapter(retailAppBinder.context, listener))
                        adapter.submit(subCategoryItem?.items)
                        recyclerView.adapter = adapter
                        // Horizontal, not reversed: children scroll left to right in submission
                        // order.
                        recyclerView.layoutManager = LinearLayoutManager(retailAppBinder.context, RecyclerView.HORIZONTAL, false)
                        recyclerView.setHasFixedSize(false)
                        recyclerView.isNestedScrollingEnabled = false
                        // SnapHelper.attachToRecyclerView throws IllegalStateException when the
                        // RecyclerView already has a fling listener, so a recycled holder that was
                        // snapped on an earlier bind must not get a second helper.
                        if (recyclerView.onFlingListener == null)
                        {
                            LinearSnapHelper().attachToRecyclerView(recyclerView)
                        }

                        val itemCount = if (subCategoryItem != null && subCategoryItem.items != null) subCategoryItem.items?.size else null
                        // The "All" button appears only for more than one child: a null list gives
                        // no count and hides it, 1 item hides it, 3 items show it.
                        if (itemCount != null && (subCategoryItem?.items?.size ?: 0) > 1){ containerButton?.isVisible = true }
                        else{ containerButton?.isVisible = false }
                    }
                }

                // The button label is built from the category name, e.g. "Shirts" gives "All
                // Shirts"; with no name the label text is left unchanged.
                subCategoryItem?.promoCategory?.categorySummary?.name?.let {
                    (holder as TitleRecyclerViewHolder).buttonLabel?.text = "All " + it
                }
                (holder as TitleRecyclerViewHolder).containerButton?.setOnClickListener(ClickActionListener(7, this, subCategoryItem))
            }

            RetailItemType.RetailSubCategoryPromotionalCarousel.ordinal ->
            {
                val subCategoryItem = item as SubCategoryPromotionalCarouselItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val listener = linkListener
                with(holder as CarouselViewHolder) {
                    val adapter = FilterAdapter(RetailCategoryAdapter(retailAppBinder.context, listener))
                    adapter.submit(subCategoryItem?.items)
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = LinearLayoutManager(retailAppBinder.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.setHasFixedSize(false)
                    recyclerView.isNestedScrollingEnabled = false
                    // Same guard as in the subcategory carousel: attaching a second snap helper to
                    // a RecyclerView that already has one throws.
                    if (recyclerView.onFlingListener == null)
                    {
                        LinearSnapHelper().attachToRecyclerView(recyclerView)
                    }

                }
            }
            RetailItemType.RetailGridItem.ordinal ->
            {
                val gridItem = item as GridItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val listener = linkListener
                with(holder as RecyclerListViewHolder) {
                    val adapter = FilterAdapter(RetailCategoryAdapter(retailAppBinder.context, listener))
                    adapter.submit(gridItem?.items)
                    recyclerView.adapter = adapter
                    // The nested items are laid out in two columns, filling rows left to right.
                    recyclerView.layoutManager = GridLayoutManager(retailAppBinder.context, 2)
                    recyclerView.setHasFixedSize(false)
                    // Nested scrolling is off, so drags on the inner list are handled by the outer
                    // scrolling container.
                    recyclerView.isNestedScrollingEnabled = false
                }
            }

            RetailItemType.RetailCategoryMultiColumnItem.ordinal ->
            {
                val categoryMultiColumnItem = item as EmptyItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val vh = holder as ContentViewHolder
                val listener = linkListener as RecyclerViewRetailCategory

                // Only clears any child views left in the content container from an earlier bind;
                // nothing is added back here.
                vh.containerContent.removeAllViews()
            }

            RetailItemType.RetailCategoryItem.ordinal ->
            {
                val categoryItem = item as ProductItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    val vh = holder as ProductGridViewHolder
                    val productSummary = categoryItem?.product

                    // The product card below mirrors the carousel product card; both read the same
                    // product summary fields.
                    vh.nameText.text = productSummary?.name
                    productSummary?.thumbnail?.galleryImage?.url?.let { ImageLoader.loadImage(vh.image, it, R.drawable.ic_image_placeholder, null, null) }
                    vh.headerText.text = CartFormatUtils.formatCategories(productSummary?.categories)
                    // The shown price is the minimum price range's final price, so products with
                    // variants display their lowest final price.
                    vh.priceText.text = CartFormatUtils.formatPrice(productSummary?.price_range?.productPricing?.minimum_price?.price?.final_price?.priceMoney)
                    vh.oldPriceText.apply {
                        // A null result from formatOldPrice hides the old price; otherwise it is
                        // prefixed, e.g. "£20.00" is shown as "Was £20.00".
                        val oldPriceText = CartFormatUtils.formatOldPrice(productSummary?.price_range)
                        if (oldPriceText != null) {
                            text = "Was $oldPriceText"
                            isVisible = true
                        } else {
                            isVisible = false
                        }
                    }
                    vh.bannerImageContainer.apply {
                        // Only the first banner in the list is used. Its label and image are
                        // toggled independently, so a banner with a label but no image shows the
                        // label and hides the image container; with no banner both are hidden.
                        productSummary?.banner?.firstOrNull()?.productBanner?.let { banner ->
                            banner.label?.let {
                                vh.bannerLabel.isVisible = true
                                vh.bannerLabel.text = it
                            } ?: run { vh.bannerLabel.isVisible = false }

                            banner.image_url?.let {
                                vh.bannerImageContainer.isVisible = true
                                ImageLoader.loadImage(vh.bannerImage, it, R.drawable.ic_image_placeholder, null, null)
                            } ?: run { vh.bannerImageContainer.isVisible = false }
                        } ?: run { vh.bannerLabel.isVisible = false ; vh.bannerImageContainer.isVisible = false }
                    }
                }
                // Attached regardless of the binder lookup, so the card opens the product even if
                // the views were not refreshed.
                holder.itemView.setOnClickListener(ItemClickListener(4, this, categoryItem))
            }
            RetailItemType.RetailCategoryItemInCarousel.ordinal ->
            {
                val carouselItem = item as CarouselProductItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    val vh = holder as ProductCarouselViewHolder
                    val productSummary = carouselItem?.product
                    vh.nameText.text = productSummary?.name
                    // Same field mapping as the grid product card, applied to the carousel holder
                    // type.
                    productSummary?.thumbnail?.galleryImage?.url?.let { ImageLoader.loadImage(vh.image, it, R.drawable.ic_image_placeholder, null, null) }
                    vh.headerText.text = CartFormatUtils.formatCategories(productSummary?.categories)
                    vh.priceText.text = CartFormatUtils.formatPrice(productSummary?.price_range?.productPricing?.minimum_price?.price?.final_price?.priceMoney)
                    vh.oldPriceText.apply {
                        // Same rule as the grid card: null hides the view, otherwise the text is
                        // "Was " plus the formatted old price.
                        val oldPriceText = CartFormatUtils.formatOldPrice(productSummary?.price_range)
                        if (oldPriceText != null) {
                            text = "Was $oldPriceText"
                            isVisible = true
                        } else {
                            isVisible = false
                        }
                    }
                    vh.bannerImageContainer.apply {
                        // As in the grid card, only the first banner counts, and a missing label
                        // or image hides just its own view.
                        productSummary?.banner?.firstOrNull()?.productBanner?.let { banner ->
                            banner.label?.let {
                                vh.bannerLabel.isVisible = true
                                vh.bannerLabel.text = it
                            } ?: run { vh.bannerLabel.isVisible = false }

                            banner.image_url?.let {
                                vh.bannerImageContainer.isVisible = true
                                ImageLoader.loadImage(vh.bannerImage, it, R.drawable.ic_image_placeholder, null, null)
                            } ?: run { vh.bannerImageContainer.isVisible = false }
                        } ?: run { vh.bannerLabel.isVisible = false ; vh.bannerImageContainer.isVisible = false }
                    }
                }
                // The carousel card uses a different click listener class than the grid card,
                // though both receive this adapter and the item.
                holder.itemView.setOnClickListener(
                    ActionClickListener(3, this, carouselItem)
                )
            }
            RetailItemType.RetailCartItem.ordinal ->
            {
                val cartItemItem = item as CartItem2?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    with(holder as CartItemViewHolder) {
                        // The cart product is reached through the generated GraphQL fragments; a
                        // null at any step leaves the name and option lists empty.
                        val product = cartItemItem?.item?.cartItem?.product?.cartProduct
                        nameText.text = product?.name
                        // Unit price and row total are formatted separately; the row total is the
                        // line price for the whole quantity as sent by the server.
                        finalPriceText.text = CartFormatUtils.formatPrice(cartItemItem?.item?.cartItem?.prices?.price?.priceMoney)
                        val rowPrice = cartItemItem?.item?.cartItem?.prices?.row_total.let { rowTotal -> CartFormatUtils.formatPrice(rowTotal?.priceMoney) }
                        totalPriceText.text = rowPrice
                        // The quantity is converted to Int before being substituted into the
                        // R.string.x format, so a fractional quantity such as 2.0 is shown as 2; a
                        // null quantity passes null to the format.
                        quantityText.text = retailAppBinder.context.getString(R.string.x, cartItemItem?.item?.cartItem?.quantity?.toInt()?.toString())

                        val cartItem = cartItemItem?.item?.cartItem

                        // Collects the value uids chosen for this cart item, dropping null
                        // entries; the result is null when the item is not a configurable cart
                        // item.
                        val selectedConfigurableOptions = cartItem?.onConfigurableCartItem?.configurable_options?.mapNotNull {
                            it?.configurable_product_option_value_uid
                        }?.let { arrayListOf<String>().apply { addAll(it) } }

                        // Only the option values that were picked for this cart item are shown
                        val configurableOptions = cartItem?.product?.cartProduct?.onConfigurableProduct?.configurable_options?.let {
                            // Options are ordered by ConfigurableOptionComparator, their value
                            // lists flattened, and only values whose uid was selected kept. For
                            // Size [S, M, L] and Colour [Red, Blue] with M and Blue selected, the
                            // result is [M, Blue] in option order; with no selection list every
                            // value is filtered out.
                            it.sortedWith(ConfigurableOptionComparator()).mapNotNull { it?.values }.flatten().filter {
                                it?.uid?.let { uid -> selectedConfigurableOptions?.contains(uid) } ?: false
                            }
                        }?.let { arrayListOf<CartProduct.Value?>().apply { addAll(it) } }

                        configurableOptionsContainer.apply {
                            // The selected values are handed to the container, and a
                            // CartOptionsPreDrawListener is registered on its ViewTreeObserver so
                            // it runs just before the next draw, after the container has been
                            // measured and laid out.
                            optionButtons = configurableOptions
                            viewTreeObserver?.addOnPreDrawListener(CartOptionsPreDrawListener(this@apply))
                        }

                        // Loads the cart product's thumbnail; the URL may be null, in which case
                        // the loader is given null with the placeholder.
                        ImageLoader.loadImage(
                            image,
                            cartItemItem?.item?.cartItem?.product?.cartProduct?.thumbnail?.galleryImage?.url,
                            R.drawable.ic_image_placeholder,
                            null,
                            null
                        )

                        val contentLayout = customOptionsContainer
                        // Customizable options from the simple and configurable cart item shapes
                        // are merged into one list, simple ones first; null entries and a missing
                        // list on either side add nothing.
                        val customOptions = arrayListOf<CartItemCustomizableOption>().run {
                            addAll(cartItem?.onSimpleCartItem?.customizable_options?.mapNotNull { it?.cartItemCustomizableOption } ?: arrayListOf())
                            addAll(cartItem?.onConfigurableCartItem?.customizable_options?.mapNotNull { it?.cartItemCustomizableOption } ?: arrayListOf())
                            this
                        }

                        with(contentLayout) {
                            // Clears option rows from the previous bind, since the holder is
                            // recycled and rows are added with addView below.
                            removeAllViews()

                            customOptions.forEach { option ->
                                val optionLabel = option.label?.let { "$it:" } ?: ""
                                // A value whose label is blank after trimming contributes its raw
                                // value; any other value contributes its label, if non-empty,
                                // followed by a space. Labels "Red" and "Large" give "Red Large ",
                                // a blank label with value "ABC" gives "ABC", and a null label
                                // adds only a space.
                                val optionValue = buildString {
                                    option.values?.forEach {
                                        if (it?.label?.trim()?.isEmpty() == true)
                                        {
                                            append(it.value)
                                        }
                                        else
                                        {
                                            if ((it?.label?.length ?: 0) > 0) { append(it?.label) }
                                            append(" ")
                                        }
                                    }
                                }

                                // Inflated against the container so its layout params apply, but
                                // with attachToRoot false because the view is added explicitly
                                // once its texts are set.
                                val optionView = LayoutInflater.from(retailAppBinder.context).inflate(R.layout.retail_customization_option_cart_item, contentLayout, false)
                                optionView.findViewById<TextView>(R.id.option_label).apply {
                                    // fromHtml followed by toString decodes entities and drops
                                    // markup, e.g. "S &amp; M" becomes "S & M".
                                    text = if (optionLabel != null) HtmlCompat.fromHtml(optionLabel, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() else ""
                                }
                                optionView.findViewById<TextView>(R.id.option_value).apply {
                                    // The built value string goes through the same HTML decoding
                                    // as the label, so entities in option values are shown as
                                    // characters.
                                    text = HtmlCompat.fromHtml(optionValue, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                                }
                                // Rows are added in the merged order, simple options before
                                // configurable ones.
                                addView(optionView)
                            }
                        }
                        errorCardContainer?.run {
                            // Only an exact stock status of "IN_STOCK" hides the error card; any
                            // other status, or a missing product or status, shows it.
                            val isInStock = cartItemItem?.item?.cartItem?.product?.cartProduct?.stock_status?.rawValue == "IN_STOCK"
                            isGone = isInStock
                        }
                    }
                }
                (holder as CartItemViewHolder).moreButton?.setOnClickListener(CartItemClickListener(this, holder, cartItemItem))
            }
            RetailItemType.RetailCartOrderTotal.ordinal ->
            {
                val cartOrderTotal = item as CartOrderTotal?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val vh = holder as CartSummaryViewHolder

                // All cart total fields are filled by the binder itself; this case only resolves
                // the types and hands them over.
                retailAppBinder.bindTotals(cartOrderTotal, vh)
            }
            RetailItemType.RetailMediaGalleryItem.ordinal ->
            {
                val mediaGalleryItem = item as MediaGalleryItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder? ?: return
                val vh = holder as ImageViewHolder
                // The 8dp radius is converted to pixels for the current screen density before
                // being used for the outline.
                val cornerRadius = DensityUtils.dpToPx(8f)
                val image = vh.image

                with (image)
                {
                    outlineProvider = RoundedOutlineProvider(cornerRadius)
                    // clipToOutline makes the view clip its drawing to the outline from the
                    // provider, so the loaded image itself gets rounded corners, not just the
                    // shadow.
                    clipToOutline = true
                    ImageLoader.loadImage(image, mediaGalleryItem?.url, R.drawable.ic_image_placeholder, null, null)
                }
            }
            RetailItemType.RetailSearchTermItem.ordinal ->
            {
                val searchTermItem = item as SearchTermItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    val vh = holder as SearchTermViewHolder

                    // The search term text is set only when present; a null term leaves the text
                    // view as it was.
                    searchTermItem?.term?.let { vh.searchTerm.text = it }
                }
                // The row and its delete button get different listener classes, so tapping the
                // term and deleting it are handled separately.
                holder.itemView.setOnClickListener(DispatchingClickListener(6, this, searchTermItem))
                (holder as SearchTermViewHolder).delete?.setOnClickListener(LinkClickListener(5, this, searchTermItem))
            }
            RetailItemType.RetailFilterAggregationItem.ordinal ->
            {
                val filterAggregationItem = item as FilterAggregationItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    with(holder as LabelValueViewHolder) {
                        // The aggregation's value fills the label view, while its display text
                        // fills the value view.
                        filterAggregationItem?.value?.let { label.text = it }
                        filterAggregationItem?.displayText?.let { displayText ->
                            value.text = if (displayText.isEmpty()) retailAppBinder.context.getText(R.string.all) else displayText
                        }
                    }
                }
                holder.itemView.setOnClickListener(FilterClickListener(6, this, filterAggregationItem))
            }
            RetailItemType.RetailFilterOptionItem.ordinal ->
            {
                val filterOptionItem = item as FilterOptionItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    with(holder as CountLabelViewHolder) {
                        filterOptionItem?.label?.let { label.text = it }
                        // The count is wrapped in parentheses, e.g. 12 is shown as "(12)".
                        filterOptionItem?.count?.let {  count.text = "($it)" }
                        // The tick is made invisible rather than gone, so it keeps its space and
                        // labels stay aligned; it shows only when selected is exactly true, so
                        // null counts as unselected.
                        tick?.isInvisible = filterOptionItem?.selected != true
                        itemView.setOnClickListener(ActionClickListener(6, filterOptionItem, this))
                    }
                }
                holder.itemView.setOnClickListener(ClickListener(6, this, filterOptionItem))
            }
            RetailItemType.RetailSortAndFilterButtonsItem.ordinal ->
            {
                val sortAndfilterButtonsItem = item as SortAndFilterButtonsItem?
                val retailAppBinder = registry?.find(Platform.Retail) as RetailCartTotalsBinder?
                if (retailAppBinder != null)
                {
                    with(holder as FilterSortViewHolder) {
                        // The same fill_primary colour tints the icon in both states; only the
                        // drawable changes.
                        val grey = ContextCompat.getColor(retailAppBinder.context, R.color.fill_primary)
                        // showFilter equal to true picks the active filters icon; false or null
                        // picks the not-selected icon.
                        sortAndfilterButtonsItem?.showFilter.let {
                            if (it == true) {
                                DensityUtils.setTintedIcon(filterButtonIcon, R.drawable.filters_active, grey)
                            } else {
                                DensityUtils.setTintedIcon(filterButtonIcon, R.drawable.filters_not_selected, grey)
                            }
                        }
                    }
                }
                (holder as FilterSortViewHolder).apply {
                    // Both buttons are wired outside the binder check, so they react to taps even
                    // when the icon was not updated.
                    filterButton.setOnClickListener(ClickDispatcher(this@RetailCategoryAdapter, 8))
                    sortButton.setOnClickListener(FilterClickListener(5, sortAndfilterButtonsItem, this@RetailCategoryAdapter))
                }
            }
        }
    }
}
