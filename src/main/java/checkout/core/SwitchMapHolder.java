/*
 * Built once at class load: ALL maps to 1, NONE to 2, other ordinals stay 0; a missing constant is
 * skipped through the caught NoSuchFieldError.
 */
package checkout.core;

public final class SwitchMapHolder {
    // Maps each d0.a_2 constant to its switch index.
    public static final int[] $SwitchMap$d0$a_2;

    static {
        int[] mapping = new int[d0.a_2.values().length];
        try {
            mapping[d0.a_2.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[d0.a_2.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$d0$a_2 = mapping;
    }
}
