// Stand-in for RxJava 2's io.reactivex.internal.util.ExceptionHelper/Exceptions under its R8 name:
// a() is Exceptions.propagate (wraps a checked Throwable so it can be thrown).
package vc;

import io.reactivex.exceptions.Exceptions;

public final class d_2 {
    private d_2() {
    }

    public static RuntimeException a(Throwable t) {
        return Exceptions.propagate(t);
    }
}
