// Stand-in for Picasso's com.squareup.picasso.TargetAction (final) under its R8 name; it wraps the
// real action in `real`. R8 removed the constructor's constant arguments (memory and network
// policy 0, no error drawable, no tag).
package com.squareup.picasso;

public final class e0_2 {
    final TargetAction real;

    public e0_2(u_2 picasso, Target target, Request data, String key, int errorResId) {
        this.real = new TargetAction(picasso.real, target, data, 0, 0, null, key, null, errorResId);
    }
}
