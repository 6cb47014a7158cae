package kotlin.jvm.internal;

/**
 * The app's own code that R8 merged under a Kotlin name (not a Kotlin class): the club code of the
 * analytics reports. The start sets {@code b} ("wh") when the Fensatro analytics provider is on,
 * and the report upload sends it; LanguagePathResolver holds an instance.
 */
public final class g0_2 {
    /** The club code; null until the start sets it. */
    public static String b;

    public g0_2() {
    }
}
