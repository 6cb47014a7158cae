// Stand-in for Kotlin's kotlin.Unit under the name the decompiled Java code uses; INSTANCE is Kotlin's own.
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
