package androidx.activity.result;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/**
 * The app's own code that R8 merged under an AndroidX name: a repository's mapper as RxJava's
 * Function for map. {@code kind} named the merged lambda (3 metaconfiguration, 4 Opta response,
 * 13 league standings, 14 stream session key); every kind hands the value to {@code action}.
 */
public final class a_2<T, R> implements Function<T, R> {
    public final int kind;
    public final Function1<? super T, ? extends R> action;

    public a_2(int kind, Function1<? super T, ? extends R> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public R apply(T value) {
        return action.invoke(value);
    }
}
