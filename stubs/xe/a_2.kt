// Stand-in for Kotlin's kotlin.text.Charsets under its R8 name: field b is UTF_8.
package xe

import java.nio.charset.Charset

object a_2 {
    @JvmField
    val b: Charset = Charsets.UTF_8
}
