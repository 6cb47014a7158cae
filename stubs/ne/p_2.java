// Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its R8 name. It is a real Function2
// (invoke keeps its name), so the app classes that implement it are Kotlin functions.
package ne;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
