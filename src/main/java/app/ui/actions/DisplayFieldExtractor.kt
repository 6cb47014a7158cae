/*
 * Maps an address field to its display value for presentation.
 */
package app.ui.actions

import addresslookup.AddressField

object DisplayFieldExtractor : (AddressField) -> String {
    override fun invoke(field: AddressField): String {
        return field.displayValue
    }
}
