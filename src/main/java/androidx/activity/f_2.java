/*
 * Context-available listener that dispatches on kind: 0 calls ComponentActivity.y2, and any other
 * value calls FragmentActivity.G2.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class f_2 implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public f_2(ComponentActivity componentActivity, int kind) {
        this.a = kind;
        this.b = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.a) {
            case 0:
                ComponentActivity.y2(b, context);
                return;
            default:
                // Non-zero kinds need b to be a FragmentActivity; a plain ComponentActivity throws
                // ClassCastException here.
                FragmentActivity.G2(context, (FragmentActivity)b);
                return;
        }
    }
}
