package othermedia.android.clubcast_lib.fensatro_localisation

/** The texts of the club platform in one language; the built-in one keeps the app's own strings. */
open class TextLocalisation
