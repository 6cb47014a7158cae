/*
 * Describes, as Apollo compiled selections, the fields fetched for a promotional category: the
 * category summary fragment, three promotional strings and a first page of its products. The
 * nested lists are built bottom-up: pageInfo and items feed products, which feeds __root. Object
 * properties initialize in declaration order, so each list must stay above the list that uses it.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.type.CategoryProducts
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.SearchResultPageInfo

object PromoCategorySelections {
    /**
     * __typename is selected next to the fragment so the runtime can match the object's type
     * against possibleTypes before applying PageInfoSelections.
     */
    private val pageInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "SearchResultPageInfo",
            possibleTypes = listOf("SearchResultPageInfo")
        ).selections(
            selections = PageInfoSelections.__root
        ).build()
    )

    /**
     * ProductSummarySelections is applied only to the six product types listed here. An item whose
     * __typename is not among them keeps just its __typename.
     */
    private val items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "ProductInterface", possibleTypes = listOf(
                "VirtualProduct",
                "SimpleProduct",
                "DownloadableProduct",
                "BundleProduct",
                "GroupedProduct",
                "ConfigurableProduct"
            )
        ).selections(
            selections = ProductSummarySelections.__root
        ).build()
    )

    /**
     * page_info, total_count and the items list are all nullable, and so is each element of the
     * list.
     */
    private val products: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "page_info", type = SearchResultPageInfo.type
        ).selections(
            selections = pageInfo
        ).build(), CompiledField.Builder(
            name = "total_count", type = GraphQLInt.type
        ).build(), CompiledField.Builder(
            name = "items", type = ProductInterface.type.list()
        ).selections(
            selections = items
        ).build()
    )

    /**
     * products is always requested with pageSize 10, so total_count can exceed the number of items
     * fetched: a category with 25 products reports 25 but asks for only 10 items. The argument is
     * part of the field's cache key, so changing the value reads and writes a different cached
     * field.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "CategoryTree", possibleTypes = listOf("CategoryTree")
        ).selections(
            selections = CategorySummarySelections.__root
        ).build(), CompiledField.Builder(
            name = "display_inline", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "promotional_text", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "promotional_image", type = GraphQLString.type
        ).build(), CompiledField.Builder(
            name = "products", type = CategoryProducts.type
        ).arguments(
            listOf(CompiledArgument.Builder(
                name = "pageSize", value = 10
            ).build())
        ).selections(
            selections = products
        ).build()
    )
}
