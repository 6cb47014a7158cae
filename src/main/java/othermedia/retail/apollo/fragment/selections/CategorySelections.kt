/*
 * Describes the fields read for a category, including its direct children and a page of its
 * products, as data Apollo's runtime can walk. Children are read through PromoCategorySelections
 * and not through this object, so the tree goes only one level deep here. Product items are read
 * through ProductSummarySelections, and page info through PageInfoSelections. The products field
 * takes a sort argument from the operation's variables.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.CategoryProducts
import othermedia.retail.apollo.type.CategoryTree
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductInterface
import othermedia.retail.apollo.type.SearchResultPageInfo

public object CategorySelections {
  /**
   * __typename is selected beside the CategoryTree fragment so the runtime can match a child's
   * type before it applies the PromoCategorySelections fields.
   */
  private val __children: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "CategoryTree",
        possibleTypes = listOf("CategoryTree")
      ).selections(PromoCategorySelections.__root).build())

  private val __page_info: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "SearchResultPageInfo",
        possibleTypes = listOf("SearchResultPageInfo")
      ).selections(PageInfoSelections.__root).build())

  private val __items: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "ProductInterface",
        possibleTypes = listOf("VirtualProduct","SimpleProduct","DownloadableProduct","BundleProduct","GroupedProduct","ConfigurableProduct")
      ).selections(ProductSummarySelections.__root).build())

  /**
   * page_info, total_count and items are all nullable. Each item is read with
   * ProductSummarySelections when its __typename is one of the six product types listed.
   */
  private val __products: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "page_info",
        type = SearchResultPageInfo.type
      ).selections(__page_info).build(), CompiledField.Builder(
        name = "total_count",
        type = GraphQLInt.type
      ).build(), CompiledField.Builder(
        name = "items",
        type = ProductInterface.type.list()
      ).selections(__items).build())

  /**
   * Only uid is non-null. products carries an argument that is read from the operation's variable
   * named "sort" when the field is resolved. Apollo's normalized cache keys a field by its
   * arguments, so results for different sort values are stored apart.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "meta_description",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "image",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "level",
        type = GraphQLInt.type
      ).build(), CompiledField.Builder(
        name = "position",
        type = GraphQLInt.type
      ).build(), CompiledField.Builder(
        name = "display_mode",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "children",
        type = CategoryTree.type.list()
      ).selections(__children).build(), CompiledField.Builder(
        name = "products",
        type = CategoryProducts.type
      ).arguments(listOf(CompiledArgument.Builder(
        name = "sort",
        value = CompiledVariable("sort")
      ).build())).selections(__products).build())
}
