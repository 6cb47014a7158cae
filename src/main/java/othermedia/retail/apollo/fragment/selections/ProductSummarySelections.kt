/*
 * Describes a lighter product selection than the details set: identity, stock, categories,
 * description, a single thumbnail, the price range and banners. Unlike the details set, it has no
 * root __typename and no per-product-type fragments. Object fields go through private lists that
 * each pair __typename with a fragment on one expected type, reusing the category summary, HTML
 * content, gallery image, pricing and banner selections. It is itself reused as the variant
 * selection in the configurable options selection.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductSummarySelections {
    /**
     * A category whose __typename is not CategoryTree matches no fragment and contributes only its
     * typename.
     */
    private val __categories = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "CategoryTree",
      possibleTypes = zd.ListOfSingle.listOf("CategoryTree")).selections(CategorySummarySelections.__root).build(),
    )
    private val __description = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ComplexTextValue",
      possibleTypes = zd.ListOfSingle.listOf("ComplexTextValue")).selections(HTMLContentSelections.__root).build(),
    )
    /**
     * thumbnail is declared as ProductImage, while this list uses the gallery interface fragment,
     * whose possibleTypes include ProductImage. An image thumbnail therefore receives the gallery
     * image fields.
     */
    private val __thumbnail = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "MediaGalleryInterface",
      possibleTypes = zd.ArrayListFactory.listOf("ProductImage",
      "ProductVideo")).selections(GalleryImageSelections.__root).build(),
    )
    private val __price_range = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "PriceRange",
      possibleTypes = zd.ListOfSingle.listOf("PriceRange")).selections(ProductPricingSelections.__root).build(),
    )
    private val __banner = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "Banner",
      possibleTypes = zd.ListOfSingle.listOf("Banner")).selections(ProductBannerSelections.__root).build(),
    )

    /**
     * uid is the only non-null scalar and price_range the only non-null object field; everything
     * else may be null. The private lists above must stay declared first, since object properties
     * initialize in declaration order and a reference placed earlier would read them
     * uninitialized.
     */
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledField>(
   CompiledField.Builder("uid", type = othermedia.retail.apollo.type.GraphQLID.type.notNull()).build(),
   CompiledField.Builder("sku", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("name", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("only_x_left_in_stock", type = othermedia.retail.apollo.type.GraphQLFloat.type).build(),
   CompiledField.Builder("stock_status", type = othermedia.retail.apollo.type.ProductStockStatus.type).build(),
   CompiledField.Builder("categories", type = othermedia.retail.apollo.type.CategoryInterface.type.list()
        ).selections(__categories).build(),
   CompiledField.Builder("meta_description", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("description", type = othermedia.retail.apollo.type.ComplexTextValue.type).selections(__description).build(),
   CompiledField.Builder("thumbnail", type = othermedia.retail.apollo.type.ProductImage.type).selections(__thumbnail).build(),
   CompiledField.Builder("price_range", type = othermedia.retail.apollo.type.PriceRange.type.notNull()
        ).selections(__price_range).build(),
   CompiledField.Builder("banner", type = othermedia.retail.apollo.type.Banner.type.list()
        ).selections(__banner).build(),
    )
}
