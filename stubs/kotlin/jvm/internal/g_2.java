// Stand-in for Kotlin's kotlin.jvm.internal.FunctionReferenceImpl (the base of a compiled function
// reference such as receiver::method) under its R8 name; it is a real FunctionReferenceImpl. Java,
// as only the Kotlin standard library may declare Kotlin classes in package kotlin. Java declares
// FunctionReference a raw kotlin.Function, so to Kotlin it is a Function<Any?>: a Kotlin subclass
// implements Function1<P, Any?> (an invoke that returns Unit still overrides it).
package kotlin.jvm.internal;

public class g_2 extends FunctionReferenceImpl {
    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
