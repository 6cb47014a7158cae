/*
 * Normalizes language tags to two-letter ISO 639 codes. The constructor builds a
 * three-letter-to-two-letter map and a set of two-letter codes from the JVM's ISO language list.
 * normalize() then checks the tag's first segment against one of these, returning null for unknown
 * or wrongly sized codes.
 */
package app.locale

import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class LanguageCodeMapper(localization: Locale) {

  val locale: Locale
  val isoLanguageMap: HashMap<String, String>
  val languageSet: HashSet<String>

  init {
    this.locale = localization
    val iso = Locale.getISOLanguages()
    isoLanguageMap = HashMap(iso.size)
    languageSet = HashSet()
    iso.forEach { lang ->
      val locale = Locale(lang, "")
      isoLanguageMap[locale.getISO3Language()] = locale.getLanguage()
      languageSet.add(locale.getLanguage())
    }
  }

  // Returns the two-letter code for a known two- or three-letter language prefix, else null.
  fun normalize(language: String): String? {
    val code = parseLocale(language).first
    // "deu-DE" yields "deu", which the map turns into "de". "de_AT" returns "de" from the set, and
    // "germ" fails the length check.
    if (null == code || 2 != code.length && 3 != code.length) return null
    return if (code.length == 2) {
      if (languageSet.contains(code)) code else null
    } else {
      isoLanguageMap[code]
    }
  }

  companion object {
    @JvmStatic
    fun parseLocale(from: String): Triple<String?, String?, String?> {
      // Lowercases, then splits on both hyphen and underscore, so "EN_us" gives ("en", "us",
      // null). Missing parts become null, and an empty string gives an empty first part.
      val parts = from.lowercase(Locale.ROOT).split("-", "_")
      return Triple(parts.getOrNull(0), parts.getOrNull(1), parts.getOrNull(2))
    }
  }
}
