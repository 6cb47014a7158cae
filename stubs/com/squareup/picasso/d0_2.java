// Stand-in for Picasso's com.squareup.picasso.Target under its R8 name: a(bitmap, from) is
// onBitmapLoaded, b(e, errorDrawable) onBitmapFailed; R8 removed the app's empty onPrepareLoad.
// An app class that implements it is a real Target.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface d0_2 extends Target {
    void a(Bitmap bitmap, u_2.e from);

    void b(Exception e, Drawable errorDrawable);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        a(bitmap, u_2.e.of(from));
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        b(e, errorDrawable);
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
