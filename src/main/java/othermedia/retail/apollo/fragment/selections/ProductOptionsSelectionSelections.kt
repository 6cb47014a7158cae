/*
 * Describes a product together with the configurable option selection resolved for a set of option
 * value uids. It requests the product uid and sku plus configurable_product_options_selection,
 * whose argument is bound to the selectedOptionsUIDs variable. Inside that field, the resolved
 * variant reuses the product summary selection and the media gallery reuses the gallery image
 * selection. Helper lists are declared before the lists that read them, matching the top-to-bottom
 * initialization of object properties.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductOptionsSelectionSelections {
    /**
     * variant is declared as SimpleProduct, but the fragment is written on ProductInterface and
     * lists six implementing types. Any of those six returned here receives the full product
     * summary fields.
     */
    private val __variant = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "ProductInterface",
      possibleTypes = zd.ArrayListFactory.listOf("VirtualProduct",
      "SimpleProduct",
      "DownloadableProduct",
      "BundleProduct",
      "GroupedProduct",
      "ConfigurableProduct")).selections(ProductSummarySelections.__root).build(),
    )
    private val __media_gallery = zd.ArrayListFactory.listOf(
   CompiledField.Builder("__typename", type = othermedia.retail.apollo.type.GraphQLString.type.notNull()).build(),
   CompiledFragment.Builder(
      "MediaGalleryInterface",
      possibleTypes = zd.ArrayListFactory.listOf("ProductImage",
      "ProductVideo")).selections(GalleryImageSelections.__root).build(),
    )

    /**
     * Nested under configurable_product_options_selection; both entries are nullable, and
     * media_gallery is a list.
     */
    private val __configurable_product_options_selection = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledField>(
   CompiledField.Builder("variant", type = othermedia.retail.apollo.type.SimpleProduct.type
        ).selections(__variant).build(),
   CompiledField.Builder("media_gallery", type = othermedia.retail.apollo.type.MediaGalleryInterface.type.list()
        ).selections(__media_gallery).build(),
    )

    /**
     * configurableOptionValueUids has no literal value. It is filled from the operation's
     * selectedOptionsUIDs variable, so any operation that uses this fragment must declare that
     * variable.
     */
    val __root: List<CompiledSelection> = zd.ArrayListFactory.listOf<com.apollographql.apollo3.api.CompiledField>(
   CompiledField.Builder("uid", type = othermedia.retail.apollo.type.GraphQLID.type.notNull()).build(),
   CompiledField.Builder("sku", type = othermedia.retail.apollo.type.GraphQLString.type).build(),
   CompiledField.Builder("configurable_product_options_selection", type = othermedia.retail.apollo.type.ConfigurableProductOptionsSelection.type
        ).arguments(zd.ListOfSingle.listOf(com.apollographql.apollo3.api.CompiledArgument.Builder("configurableOptionValueUids",CompiledVariable("selectedOptionsUIDs")).build())).selections(__configurable_product_options_selection).build(),
    )
}
