/*
 * Runnable that, depending on a, either releases a MediaController or hands a
 * MediaControllerImplLegacy to its static x method. The constructor takes the target first and the
 * selector second.
 */
package androidx.media3.session;

public final class l2_2 implements Runnable {

    public final int a;
    public final Object b;

    public l2_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        // A value of 0 expects b to be a MediaController, and any other value expects a
        // MediaControllerImplLegacy.
        switch (kind) {
            case 0:
                ((MediaController) target).release();
                break;
            default:
                MediaControllerImplLegacy.x((MediaControllerImplLegacy) target);
                break;
        }
    }
}
