// Stand-in for Kotlin's kotlin.ResultKt under its R8 name: b(result) is throwOnFailure(result),
// which throws the exception held by a failed kotlin.Result.
package yd;

import kotlin.ResultKt;

public final class p_2 {
    private p_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
