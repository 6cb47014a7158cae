package app.locale2

import android.os.LocaleList
import app.cache.MetaconfigurationRepository
import kotlin.jvm.internal.g0_2

/**
 * Builds a clean prefix like "es/" for supported, non-default languages.
 * Skips unsupported or default ones.
 */
open class LanguagePathResolver {

    val localeHelper = g0_2()

    /**
     * The base returns null, so languagePrefix yields "" unless this is overridden.
     */
    open fun loadMetaConfig(): MetaconfigurationRepository? {
        return null
    }

    /**
     * Combines device locale with supported/default languages to generate prefix like "es/"
     */
    fun languagePrefix(): String {
        // Only the first device locale is considered.
        val deviceLang = LocaleList.getDefault().get(0).language
        val defaultLang = loadMetaConfig()?.feed?.default_language
        val supported = loadMetaConfig()?.feed?.supported_language

        val finalLang =
            if (defaultLang != null && supported != null && deviceLang != defaultLang && supported.contains(
                    deviceLang
                )
            ) {
                deviceLang
            } else null

        // Example: device "es", default "en", supported containing "es" gives "es/"; missing
        // config gives "".
        return finalLang?.plus("/") ?: ""
    }

}
