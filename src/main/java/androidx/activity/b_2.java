/*
 * Lifecycle observer that forwards every state change to ComponentActivity.C2, together with the
 * captured back-press dispatcher and activity.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class b_2 implements LifecycleEventObserver {
    public final OnBackPressedDispatcher a;

    public final ComponentActivity b;

    /**
     * Arguments arrive activity first, but field a holds the dispatcher.
     */
    public b_2(ComponentActivity activity, OnBackPressedDispatcher dispatcher) {
        this.a = dispatcher;
        this.b = activity;
    }

    @Override public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.C2(a, b, lifecycleOwner, event);
    }
}
