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
     * it up again (after a server error or an upload with no answer, or at start for uploads cut
     * short).
     */
    public static void n(java.io.File report) {
        String path = report.getPath();
        if (path.endsWith("_lock")) {
            report.renameTo(new java.io.File(path.substring(0, path.length() - "_lock".length())));
        }
    }

    /**
     * Keeps a full-screen notification screen's content clear of the status and navigation bars:
     * the layout's root takes the system bars' insets as padding (called after setContentView).
     */
    public static void l(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content.getChildAt(0), (view, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
