/*
 * Executor that hands every runnable, together with the captured library session, to
 * MediaLibrarySessionImpl.N. Both branches of the switch make the same call, so the value of a
 * never changes where work runs.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class o3_2 implements Executor {

    public final int a;
    public final MediaLibrarySessionImpl b;

    public o3_2(MediaLibrarySessionImpl mediaLibrarySessionImpl, int i) {
        this.a = i;
        this.b = mediaLibrarySessionImpl;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.a;
        MediaLibrarySessionImpl mediaLibrarySessionImpl = this.b;
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.N(mediaLibrarySessionImpl, runnable);
                break;
            default:
                MediaLibrarySessionImpl.N(mediaLibrarySessionImpl, runnable);
                break;
        }
    }
}
