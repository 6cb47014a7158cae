// Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its R8 name. It is a real Function1
// (invoke keeps its name), so the app classes that implement it are Kotlin functions.
package ne;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
}
