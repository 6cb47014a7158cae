/*
 * Describes the response of a query that looks up categories by uid. __root selects categoryList
 * as a nullable list and nests __categoryList, which adds __typename and the shared
 * CategorySelections fragment.
 */
package othermedia.retail.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.fragment.selections.CategorySelections
import othermedia.retail.apollo.type.CategoryTree
import othermedia.retail.apollo.type.GraphQLString

public object CategoryQuerySelections {
  private val __categoryList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CategoryTree",
      possibleTypes = listOf("CategoryTree")
    ).selections(CategorySelections.__root)
    .build()
  )

  /**
   * The filters argument is an object literal rather than a single variable. Only the inner eq
   * value is bound, to categoryUID, which gives filters: { category_uid: { eq: $categoryUID } }.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryList",
      type = CategoryTree.type.list()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf<String, Any>(
          "category_uid" to mapOf<String, Any>(
            "eq" to CompiledVariable("categoryUID")
          )
        )
      ).build()
    )).selections(__categoryList)
    .build()
  )
}
