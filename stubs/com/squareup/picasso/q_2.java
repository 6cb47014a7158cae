// Stand-in for Picasso's com.squareup.picasso.MemoryPolicy under its R8 name: a(memoryPolicy) is
// shouldReadFromMemoryCache(memoryPolicy).
package com.squareup.picasso;

public final class q_2 {
    private q_2() {
    }

    public static boolean a(int memoryPolicy) {
        return MemoryPolicy.shouldReadFromMemoryCache(memoryPolicy);
    }
}
