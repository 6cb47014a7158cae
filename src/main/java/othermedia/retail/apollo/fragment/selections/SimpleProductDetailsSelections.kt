/*
 * Describes the detail fields for a simple product, which consist only of its customizable
 * options. Each option is read through CustomizableOptionSelections.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import othermedia.retail.apollo.type.CustomizableOptionInterface
import othermedia.retail.apollo.type.GraphQLString

object SimpleProductDetailsSelections {
    /**
     * The fragment covers eight concrete option types. __typename is selected so each option's
     * type can be checked against that list, and an option of any other type keeps only its
     * __typename.
     */
    private val options: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build(), CompiledFragment.Builder(
            typeCondition = "CustomizableOptionInterface", possibleTypes = listOf(
                "CustomizableAreaOption",
                "CustomizableDateOption",
                "CustomizableDropDownOption",
                "CustomizableMultipleOption",
                "CustomizableFieldOption",
                "CustomizableFileOption",
                "CustomizableRadioOption",
                "CustomizableCheckboxOption"
            )
        ).selections(
            selections = CustomizableOptionSelections.__root
        ).build()
    )

    /**
     * options is a nullable list whose elements may also be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "options", type = CustomizableOptionInterface.type.list()
        ).selections(
            selections = options
        ).build()
    )
}
