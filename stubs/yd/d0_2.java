// Stand-in for Kotlin's kotlin.Unit under its R8 name: field a is Unit.INSTANCE. kotlin.Unit is a
// final object, so this is a type of its own with one value; the app only stores it in unused
// locals and returns it where Kotlin code ignores the value (the Unit result of a lambda).
package yd;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
