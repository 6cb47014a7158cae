/*
 * Holds the result of an Apollo GraphQL fragment for a customizable product option. Fields shared
 * by every option kind sit at the top level. Each concrete kind adds its values through its own
 * nullable inline-fragment wrapper, so callers check __typename or test the wrappers for null,
 * then read the value classes nested below.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import othermedia.retail.apollo.type.PriceTypeEnum

/**
 * Apollo fills an inline-fragment property only when the returned __typename matches that
 * fragment's type condition; wrappers whose type does not match stay null.
 */
data class CustomizableOption(
    val __typename: String,
    val uid: String,
    val option_id: Int?,
    val required: Boolean?,
    val sort_order: Int?,
    val title: String?,
    // inline fragments
    val onCustomizableAreaOption: OnCustomizableAreaOption?,
    val onCustomizableFieldOption: OnCustomizableFieldOption?,
    val onCustomizableDropDownOption: OnCustomizableDropDownOption?,
    val onCustomizableRadioOption: OnCustomizableRadioOption?,
    val onCustomizableMultipleOption: OnCustomizableMultipleOption?,
    val onCustomizableCheckboxOption: OnCustomizableCheckboxOption?
) : Fragment.Data {

    /**
     * Area and field options each carry a single fieldValue rather than a list.
     */
    data class OnCustomizableAreaOption(
        val fieldValue: FieldValue?
    )

    data class OnCustomizableFieldOption(
        val fieldValue: FieldValue1?
    )

    /**
     * Both the list and each element in it may be null, so callers must handle both cases before
     * reading a value.
     */
    data class OnCustomizableDropDownOption(
        val dropDownValue: List<DropDownValue?>?
    )

    data class OnCustomizableRadioOption(
        val dropDownValue: List<DropDownValue1?>?
    )

    data class OnCustomizableMultipleOption(
        val multipleValue: List<MultipleValue?>?
    )

    data class OnCustomizableCheckboxOption(
        val multipleValue: List<MultipleValue1?>?
    )

    /**
     * FieldValue and FieldValue1 declare the same fields but are separate types, so data-class
     * equality never treats one as equal to the other. The DropDownValue and MultipleValue pairs
     * work the same way.
     */
    data class FieldValue(
        val uid: String,
        val max_characters: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?
    )

    data class FieldValue1(
        val uid: String,
        val max_characters: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?
    )

    data class DropDownValue(
        val uid: String,
        val option_type_id: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?,
        val sort_order: Int?,
        val title: String?
    )

    data class DropDownValue1(
        val uid: String,
        val option_type_id: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?,
        val sort_order: Int?,
        val title: String?
    )

    /**
     * Only uid is guaranteed non-null here; every other field, including price, may be absent.
     */
    data class MultipleValue(
        val uid: String,
        val option_type_id: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?,
        val sort_order: Int?,
        val title: String?
    )

    data class MultipleValue1(
        val uid: String,
        val option_type_id: Int?,
        val price: Double?,
        val price_type: PriceTypeEnum?,
        val sku: String?,
        val sort_order: Int?,
        val title: String?
    )
}
