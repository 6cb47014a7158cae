/*
 * Holds one selectable value of a customization option. Every field has a default except the
 * required group type, and isSelected is the only var, so selection changes on the instance
 * itself.
 */
package retail.customization

import othermedia.retail.apollo.type.PriceTypeEnum

data class RetailProductCustomizationOptionValue(
    val uid: String? = null,
    val option_type_id: Int? = null,
    val price: Double? = null,
    val price_type: PriceTypeEnum? = null,
    val sku: String? = null,
    val sort_order: Int? = null,
    val title: String? = null,
    val max_characters: Int? = null,
    val retailProductCustomizationOptionType: OptionGroup,
    var isSelected: Boolean = false,
)
