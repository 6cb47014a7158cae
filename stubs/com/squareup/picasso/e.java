// Stand-in for Picasso's com.squareup.picasso.Callback.EmptyCallback under its R8 name: a() is
// onSuccess(). An app subclass is a real Callback.
package com.squareup.picasso;

public class e extends Callback.EmptyCallback {
    public void a() {
    }

    @Override
    public void onSuccess() {
        a();
    }
}
