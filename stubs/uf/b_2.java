// Stand-in for OkHttp's okhttp3.internal.Util under its R8 name: field a is EMPTY_BYTE_ARRAY (the
// app reads it only for the class initialisation R8 kept).
package uf;

import okhttp3.internal.Util;

public final class b_2 {
    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;

    private b_2() {
    }
}
