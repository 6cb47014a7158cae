/*
 * Saved-state provider whose saveState picks its target by kind: 0 saves through
 * ComponentActivity.A2, and any other value goes through FragmentManager.d. Object b must match
 * the chosen branch's type, or the cast throws ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class e implements SavedStateRegistry.SavedStateProvider{
    public final int a;
    public final Object b;

    public e(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                return ComponentActivity.A2((ComponentActivity)this.b);
            default:
                return FragmentManager.d((FragmentManager)this.b);
        }
    }
}
