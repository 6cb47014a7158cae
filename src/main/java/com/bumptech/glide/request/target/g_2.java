package com.bumptech.glide.request.target;

import io.reactivex.exceptions.Exceptions;

/**
 * Small functions of the app that R8 merged into this class.
 */
public final class g_2 {
    /** Rethrows an error that no callback may swallow (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void m(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
