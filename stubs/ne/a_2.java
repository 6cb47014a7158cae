// Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its R8 name. It is a real Function0
// (invoke keeps its name), so the app classes that implement it are Kotlin functions.
package ne;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
