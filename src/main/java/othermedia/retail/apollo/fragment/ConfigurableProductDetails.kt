/*
 * Groups a configurable product's options, configurable options and variants, where each list and
 * each element may be null. Option, Variant and Swatch_data each pair a __typename with one nested
 * value. Each Configurable_option has a required uid and holds Value entries that may carry swatch
 * data.
 */
package othermedia.retail.apollo.fragment

data class ConfigurableProductDetails(
    val options: List<Option?>?,
    val configurable_options: List<Configurable_option?>?,
    val variants: List<Variant?>?
) : com.apollographql.apollo3.api.Fragment.Data {

    data class Option(
        val __typename: String,
        val customizableOption: CustomizableOption
    )

    data class Configurable_option(
        val attribute_code: String?,
        val label: String?,
        val position: Int?,
        val uid: String,
        val values: List<Value?>?
    )

    data class Value(
        val default_label: String?,
        val label: String?,
        val use_default_value: Boolean?,
        val uid: String?,
        val swatch_data: Swatch_data?
    )

    data class Variant(
        val __typename: String,
        val configurableProductVariant: ConfigurableProductVariant
    )

    data class Swatch_data(
        val __typename: String,
        val swatch: Swatch
    )

}
