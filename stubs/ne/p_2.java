// Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its R8 name. It is a real Function2
// (invoke keeps its name), so the app classes that implement it are Kotlin functions. Its only
// implementers are suspend lambdas (fe.i_2, a Function<Object>), which take and return Objects;
// it has no type parameters, so that those raw implementers inherit kotlin.Function only as
// Function<Object>.
package ne;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}
