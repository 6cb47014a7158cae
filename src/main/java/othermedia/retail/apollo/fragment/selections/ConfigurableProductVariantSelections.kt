/*
 * Describes the fields read for one configurable variant: the attribute options that identify it
 * and the simple product it resolves to. ConfigurableProductDetailsSelections includes __root
 * through its ConfigurableVariant fragment. Both nested lists sit above __root, so they are
 * initialized before __root uses them.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.ConfigurableAttributeOption
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductStockStatus
import othermedia.retail.apollo.type.SimpleProduct

object ConfigurableProductVariantSelections {
    /**
     * Each attribute entry yields a nullable code and a required uid.
     */
    private val __attributes: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "code",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "uid",
                type = GraphQLID.type.notNull()
            ).build())

    /**
     * Only the sku and stock_status of the variant's simple product are read, and both may be
     * null.
     */
    private val __product: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "sku",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "stock_status",
                type = ProductStockStatus.type
            ).build())

    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "attributes",
                type =
                ConfigurableAttributeOption.type.list()
            ).selections(__attributes)
            .build(),
            CompiledField.Builder(
                name = "product", type = SimpleProduct.type
            ).selections(__product)
            .build())
}
