package app.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the included loading spinner; the screens only show and hide its root. */
public final class LoadingSpinnerBinding implements ViewBinding {
    @NonNull
    public final View root;

    private LoadingSpinnerBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LoadingSpinnerBinding bind(@NonNull View view) {
        return new LoadingSpinnerBinding(view);
    }
}
