// Stand-in for Glide's com.bumptech.glide.RequestManager under its R8 name; it wraps the real
// manager in `real` (Glide hands out its own): field a is glide (as a com.bumptech.glide.b_2),
// field b context.
package com.bumptech.glide;

import android.content.Context;

public final class n_2 {
    public final RequestManager real;
    public final b_2 a;
    public final Context b;

    public n_2(RequestManager real) {
        this.real = real;
        this.a = new b_2(real.glide);
        this.b = real.context;
    }
}
