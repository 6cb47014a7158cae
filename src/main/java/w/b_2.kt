/*
 * Holds the given q0.d_2, typed as q0.a_2, together with the IO dispatcher.
 */
package w

import androidx.annotation.RestrictTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class b_2(
    a: q0.d_2,
) {
    val a: q0.a_2 = a
    val b: CoroutineDispatcher = Dispatchers.IO
}
