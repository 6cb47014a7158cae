package app.payment

import org.json.JSONArray

/** What the Google Pay button offers: the card authentication methods and networks accepted. */
object GooglePayConstants {
    val allowedAuthMethods: JSONArray get() = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

    val allowedCardNetworks: JSONArray get() = JSONArray(listOf("AMEX", "MASTERCARD", "VISA"))
}
