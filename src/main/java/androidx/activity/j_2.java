/*
 * Runnable that invokes one static action on its target, chosen by kind: 0 calls
 * ComponentActivity$onBackPressedDispatcher$2.b, 1 calls ComponentActivity.z2, and any other value
 * calls FullyDrawnReporter.a.
 */
package androidx.activity;

public final class j_2 implements Runnable{
    public final int a;
    public final Object b;

    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                ComponentActivity$onBackPressedDispatcher$2.b((ComponentActivity)target);
                return;
            case 1:
                ComponentActivity.z2((ComponentActivity)target);
                return;
            // Kinds of 2 and above, and negative kinds, land here, so target must be a
            // FullyDrawnReporter.
            default:
                FullyDrawnReporter.a((FullyDrawnReporter)target);
                return;
        }
    }
}
