/*
 * Describes, as Apollo compiled selections, the fields read for a configurable product: its
 * customizable options, its configurable attribute options with their values and swatches, and its
 * variants. The public __root is built from the private nested lists above it. The
 * customizable-option and variant branches reuse the root lists of CustomizableOptionSelections
 * and ConfigurableProductVariantSelections through fragments. Kotlin runs an object's property
 * initializers in declaration order, so each nested list must stay above the list that refers to
 * it.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.ConfigurableProductOptions
import othermedia.retail.apollo.type.ConfigurableProductOptionsValues
import othermedia.retail.apollo.type.ConfigurableVariant
import othermedia.retail.apollo.type.CustomizableOptionInterface
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.SwatchDataInterface

object ConfigurableProductDetailsSelections {
    /**
     * Selections for each entry of `options`. __typename is read first so the runtime can tell
     * which concrete type an entry is and whether the CustomizableOptionInterface fragment
     * applies. Eight concrete types are listed as possible, but CustomizableOptionSelections has
     * type-specific fragments for only six of them. A CustomizableDateOption or
     * CustomizableFileOption entry therefore gets only the shared fields, such as uid and title.
     */
    private val __options: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableOptionInterface",
                possibleTypes = listOf("CustomizableAreaOption", "CustomizableDateOption",
                    "CustomizableDropDownOption", "CustomizableMultipleOption",
                    "CustomizableFieldOption", "CustomizableFileOption",
                    "CustomizableRadioOption", "CustomizableCheckboxOption")).
            selections(CustomizableOptionSelections.__root)
            .build())

    /**
     * Swatch data is an interface with three listed implementations. __typename picks the concrete
     * type, and each of the three receives the fields in SwatchSelections.__root.
     */
    private val __swatch_data: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "SwatchDataInterface",
                possibleTypes = listOf("ImageSwatchData", "TextSwatchData",
                "ColorSwatchData")).
            selections(SwatchSelections.__root)
            .build())

    /**
     * Fields of one option value. None of them is wrapped in notNull(), and swatch_data nests the
     * interface selections declared above.
     */
    private val __values: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "default_label",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "label",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "use_default_value",
                type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "uid",
                type = GraphQLID.type
            ).build(),
            CompiledField.Builder(
                name = "swatch_data",
                type = SwatchDataInterface.type
            ).selections(__swatch_data)
            .build())

    /**
     * uid is the only field marked non-null here. The others may be null, including the values
     * list and each of its items.
     */
    private val __configurable_options: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "attribute_code",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "label",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "position",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "uid",
                type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "values",
                type =
                ConfigurableProductOptionsValues.type.list()
            ).selections(__values)
            .build())

    /**
     * Variants are read through a fragment whose only possible type is ConfigurableVariant. Once
     * __typename matches, the fields come from ConfigurableProductVariantSelections.__root.
     */
    private val __variants: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "ConfigurableVariant",
                possibleTypes = listOf("ConfigurableVariant")
            )
            .selections(ConfigurableProductVariantSelections.__root)
            .build())

    /**
     * Three top-level fields, each a list built with list() and no notNull(), so the list itself
     * and any element in it may be null.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "options",
                type = CustomizableOptionInterface.type.list()
            ).selections(__options)
            .build(),
            CompiledField.Builder(
                name = "configurable_options",
                type = ConfigurableProductOptions.type.list()
            ).selections(__configurable_options)
            .build(),
            CompiledField.Builder(
                name = "variants",
                type = ConfigurableVariant.type.list()
            ).selections(__variants)
            .build())
}
