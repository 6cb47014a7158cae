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

    /**
     * Unlocks a CCA report file that an upload renamed to "..._lock", so that the next send picks
     * it up again (after a server error, or at start for uploads cut short).
     */
    public static void n(java.io.File report) {
        String path = report.getPath();
        if (path.endsWith("_lock")) {
            report.renameTo(new java.io.File(path.substring(0, path.length() - "_lock".length())));
        }
    }
}
