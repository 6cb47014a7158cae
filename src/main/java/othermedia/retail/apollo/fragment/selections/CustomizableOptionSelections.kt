/*
 * Describes the fields read for one customizable product option: the shared fields in __root, then
 * one inline fragment per concrete option type that adds that type's `value` field. __typename
 * comes first in __root so the runtime can compare it with each fragment's typeCondition. Each
 * fragment lists only its own type, so at most one fragment applies to a given option. Each
 * fragment gives `value` an alias, so the result key depends on the option kind. Each alias has
 * its own nested field list declared above it, because the object's initializers run in
 * declaration order.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.CustomizableAreaValue
import othermedia.retail.apollo.type.CustomizableCheckboxValue
import othermedia.retail.apollo.type.CustomizableDropDownValue
import othermedia.retail.apollo.type.CustomizableFieldValue
import othermedia.retail.apollo.type.CustomizableMultipleValue
import othermedia.retail.apollo.type.CustomizableRadioValue
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLFloat
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.PriceTypeEnum

object CustomizableOptionSelections {
    /**
     * Fields of the single value object of an area option: the required uid plus nullable
     * max_characters, price, price_type and sku. __value1 repeats exactly this list for field
     * options, so changing what area and field options read means editing both lists.
     */
    private val __value: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "max_characters",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build())

    /**
     * Area options expose `value` as one object, not a list, under the key fieldValue. Field
     * options use the same key with the same shape, so both kinds put an object with identical
     * fields under fieldValue.
     */
    private val __onCustomizableAreaOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = CustomizableAreaValue.type
            ).alias("fieldValue")
            .selections(__value)
            .build())

    /**
     * Holds the same five fields as __value, here for field options.
     */
    private val __value1: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "max_characters",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build())

    /**
     * Field options also return `value` as a single object aliased fieldValue. For example, a
     * CustomizableFieldOption result carries its uid and max_characters under fieldValue.uid and
     * fieldValue.max_characters.
     */
    private val __onCustomizableFieldOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = CustomizableFieldValue.type
            ).alias("fieldValue")
            .selections(__value1)
            .build())

    /**
     * Fields of one drop-down choice. Unlike the area and field lists, it adds option_type_id,
     * sort_order and title and leaves out max_characters. __value3, __value4 and __value5 repeat
     * this list for radio, multiple and checkbox options.
     */
    private val __value2: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "option_type_id",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "sort_order",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type
            ).build())

    /**
     * Drop-down options return `value` as a nullable list of nullable choices, read under the key
     * dropDownValue.
     */
    private val __onCustomizableDropDownOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type =
                CustomizableDropDownValue.type.list()
            ).alias("dropDownValue")
            .selections(__value2)
            .build())

    /**
     * Identical to __value2, used by the radio fragment.
     */
    private val __value3: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "option_type_id",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "sort_order",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type
            ).build())

    /**
     * Radio options reuse the dropDownValue key. A radio option and a drop-down option both put
     * their list of choices under dropDownValue and differ only in __typename.
     */
    private val __onCustomizableRadioOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = CustomizableRadioValue.type.list()
            ).alias("dropDownValue")
            .selections(__value3)
            .build())

    /**
     * Identical to __value2, used by the multiple-select fragment.
     */
    private val __value4: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "option_type_id",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "sort_order",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type
            ).build())

    /**
     * Multiple-select options put their list of choices under the key multipleValue rather than
     * dropDownValue.
     */
    private val __onCustomizableMultipleOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = CustomizableMultipleValue.type.list()
            ).alias("multipleValue")
            .selections(__value4)
            .build())

    /**
     * Identical to __value2, used by the checkbox fragment.
     */
    private val __value5: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "option_type_id",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "price", type = GraphQLFloat.type
            ).build(),
            CompiledField.Builder(
                name = "price_type",
                type = PriceTypeEnum.type
            ).build(),
            CompiledField.Builder(
                name = "sku", type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "sort_order",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type
            ).build())

    /**
     * Checkbox options share the multipleValue key with multiple-select options. The three aliases
     * thus split the six kinds into pairs: area with field, drop-down with radio, and multiple
     * with checkbox.
     */
    private val __onCustomizableCheckboxOption: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "value",
                type = CustomizableCheckboxValue.type.list()
            ).alias("multipleValue")
            .selections(__value5)
            .build())

    /**
     * Shared fields read for every option, of which only __typename and uid are non-null, followed
     * by six fragments, one per concrete type, matched against __typename. A type with no fragment
     * here gets only these shared fields and no value key. CustomizableDateOption and
     * CustomizableFileOption, from the possible-type list in ConfigurableProductDetailsSelections,
     * are two such types.
     */
    val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "uid", type = GraphQLID.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "option_id",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "required",
                type = GraphQLBoolean.type
            ).build(),
            CompiledField.Builder(
                name = "sort_order",
                type = GraphQLInt.type
            ).build(),
            CompiledField.Builder(
                name = "title", type = GraphQLString.type
            ).build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableAreaOption",
                possibleTypes = listOf("CustomizableAreaOption")
            )
            .selections(__onCustomizableAreaOption)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableFieldOption",
                possibleTypes = listOf("CustomizableFieldOption")
            )
            .selections(__onCustomizableFieldOption)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableDropDownOption",
                possibleTypes = listOf("CustomizableDropDownOption")
            )
            .selections(__onCustomizableDropDownOption)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableRadioOption",
                possibleTypes = listOf("CustomizableRadioOption")
            )
            .selections(__onCustomizableRadioOption)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableMultipleOption",
                possibleTypes = listOf("CustomizableMultipleOption")
            )
            .selections(__onCustomizableMultipleOption)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "CustomizableCheckboxOption",
                possibleTypes = listOf("CustomizableCheckboxOption")
            )
            .selections(__onCustomizableCheckboxOption)
            .build())
}
