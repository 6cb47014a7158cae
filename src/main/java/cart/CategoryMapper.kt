/*
 * Builds an ApiResponse of list items for a category page from a CategoryQuery response. It first
 * writes the first category's pagination and display mode into the repository, or resets the
 * repository's search state when the category list is empty or null. It then walks every category
 * in the list and builds its items in a fixed order: an image header, a top promo carousel, middle
 * carousel sections, compact sub-category menus, bottom carousel sections and, for product display
 * modes, product items. The repository is both written to and used to build product items, so each
 * call changes state shared with the other mappers that use it.
 */
package cart

import com.apollographql.apollo3.api.ApolloResponse
import app.retail.items.CategoryPromoItem
import app.retail.items.PromoCategoryItem
import app.retail.items.SubCategoryCompactItem
import app.retail.items.SubCategoryPromotionalCarouselItem
import model.ApiResponse
import othermedia.retail.apollo.CategoryQuery
import othermedia.retail.apollo.fragment.PromoCategory

class CategoryMapper(private val repository: RetailProductRepository) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?): Any? {
        // The unchecked cast throws for any input that is not an ApolloResponse, null included,
        // before any repository state is touched; a response whose data is null passes and yields
        // an empty item list.
        val resp = response as ApolloResponse<*>

        val categoryData =
            (resp.data as CategoryQuery.Data?)
                ?.categoryList

        // Only the first entry's page info and display mode are stored, even when several
        // categories come back.
        if (categoryData != null && categoryData.isNotEmpty()) {
            val firstCategory = categoryData[0]?.category
            val pageInfo = firstCategory?.products?.page_info?.pageInfo
            repository.setPageInfo(
                pageInfo?.current_page,
                pageInfo?.page_size,
                pageInfo?.total_pages,
                firstCategory?.display_mode
            )
        } else {
            // An empty or missing list clears the search terms and filter as well as the paging
            // counters.
            repository.searchState.run {
                searchTerms = ""
                currentPage = 0
                pageSize = 0
                totalPages = 0
                filter = ""
            }
        }

        // Product items from this mapper are always built with withFilters false.
        val withFilters = false

        // The title comes from the category with the smallest uid in string order, but categoryUid
        // on the next lines comes from the first list entry; for entries with uids "b" then "a",
        // the title is taken from "a" and the uid is "b".
        val category = (resp.data as CategoryQuery.Data?)?.categoryList?.mapNotNull { it?.category }
            ?.sortedBy { it.uid }
            ?.firstOrNull()

        val title = category?.name
        val categoryUid = (resp.data as CategoryQuery.Data?)?.categoryList?.getOrNull(0)?.category?.uid ?: ""

        // flatMap joins each category's item list in list order, so a null entry adds nothing, and
        // missing data gives an empty list through the elvis operator.
        val result = (resp.data as CategoryQuery.Data?)?.categoryList?.flatMap { categoryItem ->

            val cat = categoryItem?.category
            val promoItems = mutableListOf<Any>()

            if (cat != null) {
                val displayMode = cat.display_mode
                // The header promo item is added only when the image string is present and not
                // empty.
                cat.image?.takeIf { img -> img.isNotEmpty() }?.let {
                    promoItems.add(CategoryPromoItem(cat))
                }

                val promoList = mutableListOf<Any>()
                val promoMenus = mutableListOf<PromoCategory>()
                val promoTopItems = mutableListOf<PromoCategory>()
                val promoCarouselMiddle = mutableListOf<PromoCategory>()
                val promoCarouselBottom = mutableListOf<PromoCategory>()

                // Each child promo goes into at most one positional bucket by display_inline and
                // always into promoMenus, so a "promotional_top" promo appears both in the top
                // carousel and as a compact menu item; unknown values appear only as menu items.
                cat.children?.forEach { child ->
                    child?.promoCategory?.let { promo ->
                        when (promo.display_inline) {
                            "promotional_top" -> promoTopItems.add(promo)
                            "carousel_top" -> promoCarouselMiddle.add(promo)
                            "carousel_bottom" -> promoCarouselBottom.add(promo)
                        }
                        promoMenus.add(promo)
                    }
                }

                // Promo Menu top
                val carouselItems = promoTopItems.map { PromoCategoryItem(it) }
                // No carousel item is added when there are no top promos.
                if (carouselItems.size > 0) {
                    promoList.add(SubCategoryPromotionalCarouselItem(ArrayList(carouselItems)))
                }

                // carousel middle
                promoList.addAll(RetailProductRepository.toPromoSections(promoCarouselMiddle))

                // promo menu
                promoList.addAll(promoMenus.map { SubCategoryCompactItem(it) })

                // carousel bottom
                promoList.addAll(RetailProductRepository.toPromoSections(promoCarouselBottom))

                // add to final
                promoItems.addAll(promoList)


                // Products are placed after all promo items and only when the repository treats
                // the display mode as a product result.
                if (RetailProductRepository.isProductResultType(displayMode)) {

                    val items = cat.products?.items
                        ?.filterNotNull()
                        ?.filter {
                            // Only ConfigurableProduct and SimpleProduct typenames are kept; every
                            // other product type is dropped.
                            it.__typename == "ConfigurableProduct" ||
                                    it.__typename == "SimpleProduct"
                        }

                    val products = items?.map { it.productSummary } ?: emptyList()

                    val productItems = repository.buildProductItems(withFilters, products)
                    promoItems.addAll(productItems)
                }
            }

            promoItems
        } ?: emptyList()

        // A missing title falls back to an empty string, as the uid already does.
        return ApiResponse(
            uid = categoryUid,
            title = title ?: "",
            items = result
        )
    }

}
