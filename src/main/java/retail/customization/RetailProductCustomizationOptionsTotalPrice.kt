/*
 * Wraps a nullable PriceMoney as the customization options' total price.
 */
package retail.customization

import othermedia.retail.apollo.fragment.PriceMoney

data class RetailProductCustomizationOptionsTotalPrice (
    val priceMoney: PriceMoney?
){
}
