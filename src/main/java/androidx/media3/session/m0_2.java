/*
 * Runnable that releases the captured MediaController when run. Both branches of the switch call
 * release(), so the value of a does not change the outcome.
 */
package androidx.media3.session;

public final class m0_2 implements Runnable {

    public final int a;
    public final MediaController b;

    public m0_2(MediaController mediaController, int i) {
        this.a = i;
        this.b = mediaController;
    }

    @Override
    public final void run() {
        int i = this.a;
        MediaController mediaController = this.b;
        switch (i) {
            case 0:
                mediaController.release();
                break;
            default:
                mediaController.release();
                break;
        }
    }
}
