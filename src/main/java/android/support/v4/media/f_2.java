// The app's own event-name helper that R8 merged under android.support.v4.media
// (the screens' Firebase view events). d(pattern, compileCheck, input, replacement, replaceCheck) is the
// inlined Pattern.compile(pattern).matcher(input).replaceAll(replacement); the two check strings
// are Kotlin's null-check messages and change nothing.
package android.support.v4.media;

import java.util.regex.Pattern;

public final class f_2 {
    private f_2() {
    }

    public static String d(String pattern, String compileCheck, String input, String replacement,
            String replaceCheck) {
        return Pattern.compile(pattern).matcher(input).replaceAll(replacement);
    }
}
