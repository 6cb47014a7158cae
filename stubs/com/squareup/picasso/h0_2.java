// Stand-in for Picasso's com.squareup.picasso.Utils under its R8 name: a() is checkMain(),
// b(request) createKey(request).
package com.squareup.picasso;

public final class h0_2 {
    private h0_2() {
    }

    public static void a() {
        Utils.checkMain();
    }

    public static String b(Request request) {
        return Utils.createKey(request);
    }
}
