// Stand-in for Kotlin's kotlin.coroutines.jvm.internal.SuspendLambda (the base of a suspend
// lambda's class) under its R8 name. It is a real SuspendLambda; create, invoke and invokeSuspend
// keep their names. SuspendLambda is internal in Kotlin, so this is Java.
package fe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda {
    protected i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
