/*
 * Describes the full product detail selection. It covers common product fields, nested selections
 * for categories, description, gallery, price range and banners, and extra fields for two concrete
 * product types. Each object-typed field points at a private list that requests __typename and a
 * fragment on the field's type, handing off to another selection object such as the category
 * summary or pricing set. The root also requests __typename, so the two type-conditional fragments
 * at its end can be matched against the returned product type. The private lists precede __root
 * because the object initializes its properties in declaration order.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductDetailsSelections {
    /**
     * Applied to each element of categories. Only elements whose __typename is CategoryTree
     * receive the category summary fields; any other category implementation yields just its
     * typename.
     */
    private val __categories = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "CategoryTree",
      possibleTypes = zd.ListOfSingle.listOf("CategoryTree")).selections(CategorySummarySelections.__root).build(),
    )
    /**
     * This reference is fully qualified while its siblings use the short name; both forms resolve
     * to the same object in this package.
     */
    private val __description = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ComplexTextValue",
      possibleTypes = zd.ListOfSingle.listOf("ComplexTextValue")).selections(othermedia.retail.apollo.fragment.selections.HTMLContentSelections.__root).build(),
    )
    /**
     * The gallery fragment lists two implementations, ProductImage and ProductVideo, and both
     * receive the same gallery image selection. An element with any other typename gets only
     * __typename.
     */
    private val __media_gallery = zd.ArrayListFactory.listOf(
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
     * Typed as a list of CompiledSelection rather than CompiledField because it mixes plain fields
     * with two fragments. A SimpleProduct response gets the common fields plus
     * SimpleProductDetailsSelections, and a ConfigurableProduct gets
     * ConfigurableProductDetailsSelections instead. Any other product type gets only the common
     * fields. uid, price_range and __typename are the only non-null entries.
     */
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledSelection>(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledField.Builder("uid", type = othermedia.retail.apollo.type.GraphQLID.type.notNull()).build(),
   CompiledField.Builder("sku", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("id", type = othermedia.retail.apollo.type.GraphQLInt.type).build(),
   CompiledField.Builder("name", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("only_x_left_in_stock", type = othermedia.retail.apollo.type.GraphQLFloat.type).build(),
   CompiledField.Builder("stock_status", type = othermedia.retail.apollo.type.ProductStockStatus.type).build(),
   CompiledField.Builder("categories", type = othermedia.retail.apollo.type.CategoryInterface.type.list()
        ).selections(__categories).build(),
   CompiledField.Builder("meta_description", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("description", type = othermedia.retail.apollo.type.ComplexTextValue.type).selections(__description).build(),
   CompiledField.Builder("media_gallery", type = othermedia.retail.apollo.type.MediaGalleryInterface.type.list()
        ).selections(__media_gallery).build(),
   CompiledField.Builder("price_range", type = othermedia.retail.apollo.type.PriceRange.type.notNull()
        ).selections(__price_range).build(),
   CompiledField.Builder("banner", type = othermedia.retail.apollo.type.Banner.type.list()
        ).selections(__banner).build(),
   CompiledFragment.Builder(
      "SimpleProduct",
      possibleTypes = zd.ListOfSingle.listOf("SimpleProduct")).selections(SimpleProductDetailsSelections.__root).build(),
   CompiledFragment.Builder(
      "ConfigurableProduct",
      possibleTypes = zd.ListOfSingle.listOf("ConfigurableProduct")).selections(ConfigurableProductDetailsSelections.__root).build(),
    )
}
