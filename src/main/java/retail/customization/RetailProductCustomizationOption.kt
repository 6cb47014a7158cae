/*
 * Holds one product customization option: its ids, title, order, required flags, selectable
 * values, group type, optional rule and currency.
 */
package retail.customization

import othermedia.retail.apollo.fragment.ProductCustomizationOptionRule
import othermedia.retail.apollo.type.CurrencyEnum

/**
 * Only optionRulesRequired and the option type are non-null, so every instance must supply both.
 */
data class RetailProductCustomizationOption (
    val __typename: String?,
    val uid: String?,
    val option_id: Int?,
    val optionRequired: Boolean?,
    val optionRulesRequired: Boolean,
    val sort_order: Int?,
    val title: String?,
    val productCustomizationOptionValues: List<RetailProductCustomizationOptionValue>?,
    val retailProductCustomizationOptionType: OptionGroup,
    val productCustomizationOptionRule: ProductCustomizationOptionRule?,
    val currency: CurrencyEnum?,
){

}
