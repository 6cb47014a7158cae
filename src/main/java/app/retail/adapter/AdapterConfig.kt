/*
 * Turns a list row's view type into an inflated row and its holder. createViewHolder reads the
 * RetailItemType by ordinal, layoutOf picks the layout, and holderOf wraps the inflated view. At
 * construction it also builds a registry of per-platform binders, which ItemTypeAdapter exposes as
 * its registry field.
 */
package app.retail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.retail.base.RetailItemType
import app.ui.RetailCartTotalsBinder
import app.viewholders.CarouselViewHolder
import app.viewholders.CartItemViewHolder
import app.viewholders.CartSummaryViewHolder
import app.viewholders.ContentViewHolder
import app.viewholders.CountLabelViewHolder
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
import recycler.ViewHolderBase

/**
 * The shop lists' row setup: the binder registered for each platform, and the layout and holder
 * of each RetailItemType.
 */
class AdapterConfig(context: Context) {
    /**
     * Platform.Retail is the only key, mapped to a RetailCartTotalsBinder built from the same
     * context. Every adapter sharing this config sees that one binder instance.
     */
    val registry = Registry(mapOf(Platform.Retail to RetailCartTotalsBinder(context)))

    class Registry(private val binders: Map<Platform, Any>) {
        // A platform with no entry gives null. Values are typed Any, so callers cast to the binder
        // they expect.
        fun find(platform: Platform): Any? = binders[platform]
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // viewType must be a RetailItemType ordinal, as FilterAdapter's getItemViewType returns;
        // any other number throws ArrayIndexOutOfBoundsException. For example, 9 gives
        // RetailCartItem, which inflates retail_cart_item and gets a CartItemViewHolder.
        val type = RetailItemType.values()[viewType]
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutOf(type), parent, false)
        return holderOf(type, view)
    }

    /**
     * This when has no else branch, so a new RetailItemType value fails compilation until it has a
     * branch here and in holderOf.
     */
    private fun layoutOf(type: RetailItemType): Int = when (type) {
        RetailItemType.RetailCategoryPromo -> R.layout.retail_category_promo
        RetailItemType.RetailSubCategoryPromotionalItem -> R.layout.retail_subcategory_promotional_item
        RetailItemType.RetailSubCategoryCompact -> R.layout.retail_subcategory_compact
        RetailItemType.RetailSubCategoryCarousel -> R.layout.retail_subcategory_carousel
        // This type and RetailGridItem share retail_recycler_row but get different holders,
        // CarouselViewHolder and RecyclerListViewHolder. Likewise, the two product item types
        // share retail_product_item.
        RetailItemType.RetailSubCategoryPromotionalCarousel -> R.layout.retail_recycler_row
        RetailItemType.RetailGridItem -> R.layout.retail_recycler_row
        RetailItemType.RetailCategoryMultiColumnItem -> R.layout.retail_multi_column_item
        RetailItemType.RetailCategoryItem -> R.layout.retail_product_item
        RetailItemType.RetailCategoryItemInCarousel -> R.layout.retail_product_item
        RetailItemType.RetailCartItem -> R.layout.retail_cart_item
        RetailItemType.RetailCartOrderTotal -> R.layout.retail_cart_order_total
        RetailItemType.RetailMediaGalleryItem -> R.layout.retail_media_gallery_item
        RetailItemType.RetailSearchTermItem -> R.layout.retail_search_term_item
        RetailItemType.RetailFilterAggregationItem -> R.layout.retail_filter_aggregation_item
        RetailItemType.RetailFilterOptionItem -> R.layout.retail_filter_option_item
        RetailItemType.RetailSortAndFilterButtonsItem -> R.layout.retail_sort_and_filter_buttons_item
    }

    /**
     * Each holder must match the layout layoutOf gives the same type, since it wraps that inflated
     * view.
     */
    private fun holderOf(type: RetailItemType, view: View): ViewHolderBase = when (type) {
        RetailItemType.RetailCategoryPromo -> PromoViewHolder(view)
        RetailItemType.RetailSubCategoryPromotionalItem -> PromoCcImageViewHolder(view)
        RetailItemType.RetailSubCategoryCompact -> TitleViewHolder(view)
        RetailItemType.RetailSubCategoryCarousel -> TitleRecyclerViewHolder(view)
        RetailItemType.RetailSubCategoryPromotionalCarousel -> CarouselViewHolder(view)
        RetailItemType.RetailGridItem -> RecyclerListViewHolder(view)
        RetailItemType.RetailCategoryMultiColumnItem -> ContentViewHolder(view)
        RetailItemType.RetailCategoryItem -> ProductGridViewHolder(view)
        RetailItemType.RetailCategoryItemInCarousel -> ProductCarouselViewHolder(view)
        RetailItemType.RetailCartItem -> CartItemViewHolder(view)
        RetailItemType.RetailCartOrderTotal -> CartSummaryViewHolder(view)
        RetailItemType.RetailMediaGalleryItem -> ImageViewHolder(view)
        RetailItemType.RetailSearchTermItem -> SearchTermViewHolder(view)
        RetailItemType.RetailFilterAggregationItem -> LabelValueViewHolder(view)
        RetailItemType.RetailFilterOptionItem -> CountLabelViewHolder(view)
        RetailItemType.RetailSortAndFilterButtonsItem -> FilterSortViewHolder(view)
    }
}
