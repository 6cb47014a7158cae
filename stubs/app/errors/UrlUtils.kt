// Stand-in for Youbora's URL helper (NPAW plugin library, not served by Maven Central).
// Members: hostPattern, the scheme part of a host ("http://", "https://", "//").
package app.errors

import java.util.regex.Pattern

object UrlUtils {
    @JvmField
    val hostPattern: Lazy<Pattern> = lazy { Pattern.compile("^(?:.*?:)?//", Pattern.CASE_INSENSITIVE) }
}
