package customization

/**
 * The kinds of customisable option the retail API sends, one a fragment of CustomizableOption.
 */
enum class CustomOptionType {
    CustomizableDropDownOption,
    CustomizableRadioOption,
    CustomizableCheckboxOption,
    CustomizableMultipleOption,
    CustomizableAreaOption,
    CustomizableFieldOption
}
