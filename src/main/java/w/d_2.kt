/*
 * Runs card type detection with the stored repository and inputs, and logs a debug message first
 * when that level is enabled. It then sends any non-null result through the repository's c_3.
 */
package w

import com.adyen.checkout.card.internal.data.api.DefaultDetectCardTypeRepository
import com.adyen.checkout.core.CardBrand
import kotlinx.coroutines.CoroutineScope

class d_2(
    val c: DefaultDetectCardTypeRepository,
    val d: String,
    val f: String,
    val g: List<CardBrand>,
    val i: String,
    val j: String,
) {

    suspend fun invoke(scope: CoroutineScope) {
        val level = o0.a_2.DEBUG
        if (o0.b_2.a_2.b.b(level)) {
            // Tag is the outer class's simple name without a trailing "Kt"
            val name = scope.javaClass.name
            val outerName = name.substringBefore('$')
            val simpleName = outerName.substringAfterLast('.', outerName)
            // For example, a.b.FooKt$x$1 gives outer a.b.FooKt, simple name FooKt, and tag CO.Foo.
            val tag = "CO." + if (simpleName.isEmpty()) name else simpleName.removeSuffix("Kt")
            o0.b_2.a_2.b.a(level, tag, "Emitting new detectedCardTypes", null)
        }
        // A null detection result is dropped, and nothing is sent.
        DefaultDetectCardTypeRepository.c(c, d, f, g, i, j)?.let {
            c.c_3.send(it)
        }
    }
}
