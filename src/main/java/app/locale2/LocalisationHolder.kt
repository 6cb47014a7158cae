package app.locale2

import othermedia.android.clubcast_lib.fensatro_localisation.TextLocalisation

/** The active text localisation; the application falls back to the built-in one. */
object LocalisationHolder {
    @JvmField
    var current: TextLocalisation? = null

    @JvmField
    val fallback = TextLocalisation()
}
