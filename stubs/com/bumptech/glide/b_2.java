// Stand-in for Glide's com.bumptech.glide.Glide under its R8 name; it wraps a real Glide in `real`
// (its constructor is not open to subclasses): static e(view) is with(view), giving the request
// manager as a com.bumptech.glide.n_2.
package com.bumptech.glide;

import android.view.View;

public final class b_2 {
    public final Glide real;

    public b_2(Glide real) {
        this.real = real;
    }

    public static n_2 e(View view) {
        return new n_2(Glide.with(view));
    }
}
