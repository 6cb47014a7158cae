package retail.customization

/**
 * How a customisation option's values are chosen: one of them, several, typed in, or (for an
 * option of an unknown type) none.
 */
enum class OptionGroup {
    None,
    SingleSelection,
    MultipleSelection,
    Input
}
