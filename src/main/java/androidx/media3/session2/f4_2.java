package androidx.media3.session2;

// Runs a session action or releases a controller, selected by a
public final class f4_2 implements Runnable {
    public final Object b;
    /**
     * 0 runs the session call; every other value releases b as a MediaController.
     */
    public final int a;

    public f4_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                MediaSessionImpl.E((MediaSessionImpl) this.b);
                break;
            default:
                ((MediaController) this.b).release();
                break;
        }
    }
}
