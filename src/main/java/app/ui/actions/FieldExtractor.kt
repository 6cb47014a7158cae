/*
 * Maps an address field to its display value as a string.
 */
package app.ui.actions

import addresslookup.AddressField

object FieldExtractor : (AddressField) -> String {
    override fun invoke(field: AddressField): String {
        return field.displayValue
    }
}
