package app.retail.base;

/** The row kinds of the shop lists; RetailCategoryAdapter uses the ordinals as view types. */
public enum RetailItemType {
    RetailCategoryPromo,
    RetailSubCategoryPromotionalItem,
    RetailSubCategoryCompact,
    RetailSubCategoryCarousel,
    RetailSubCategoryPromotionalCarousel,
    RetailGridItem,
    RetailCategoryMultiColumnItem,
    RetailCategoryItem,
    RetailCategoryItemInCarousel,
    RetailCartItem,
    RetailCartOrderTotal,
    RetailMediaGalleryItem,
    RetailSearchTermItem,
    RetailFilterAggregationItem,
    RetailFilterOptionItem,
    RetailSortAndFilterButtonsItem
}
