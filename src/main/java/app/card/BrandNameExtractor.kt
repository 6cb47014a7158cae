/*
 * Function object that maps a CardBrand to the string in its a property.
 */
package app.card

import com.adyen.checkout.core.CardBrand

object BrandNameExtractor : (CardBrand) -> String {
    override fun invoke(brand: CardBrand): String = brand.a
}
