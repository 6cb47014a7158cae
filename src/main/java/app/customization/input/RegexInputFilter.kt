/*
 * An input filter that strips every match of the pattern from newly entered text; null input
 * yields null, which keeps the text unchanged.
 */
package app.customization.input

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class RegexInputFilter(val pattern: String) : InputFilter {
    override fun filter(charSequence: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val subSequence = charSequence?.subSequence(start, end) ?: return null
        return Pattern.compile(pattern!!).matcher(subSequence).replaceAll("")
    }
}
