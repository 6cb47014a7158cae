// Stand-in for Picasso's com.squareup.picasso.Picasso under its R8 name; it wraps a real Picasso
// in `real` (its constructor is not open to subclasses): static d() is get(), e(path) load(path),
// a(target) cancelExistingRequest(target), f(key) quickMemoryCacheCheck(key),
// c(action) enqueueAndSubmit(action). Nested b_2 is Picasso.Builder: field b is the downloader,
// e the listener, g indicatorsEnabled (R8 dropped the unused fields before it, so the app's boolean
// g can only be indicatorsEnabled or loggingEnabled; both default to false, which is all the app
// sets), a() build(). Nested e is Picasso.LoadedFrom (an enum, so a copy with the same constants).
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

public final class u_2 {
    public final Picasso real;

    public u_2(Picasso real) {
        this.real = real;
    }

    public static u_2 d() {
        return new u_2(Picasso.get());
    }

    public RequestCreator e(String path) {
        return real.load(path);
    }

    public void a(Object target) {
        real.cancelExistingRequest(target);
    }

    public Bitmap f(String key) {
        return real.quickMemoryCacheCheck(key);
    }

    public void c(e0_2 action) {
        real.enqueueAndSubmit(action.real);
    }

    public static class b_2 extends Picasso.Builder {
        public Downloader b;
        public Picasso.Listener e;
        public boolean g;

        public b_2(Context context) {
            super(context);
        }

        public u_2 a() {
            if (b != null) {
                downloader(b);
            }
            if (e != null) {
                listener(e);
            }
            indicatorsEnabled(g);
            return new u_2(build());
        }
    }

    public enum e {
        MEMORY, DISK, NETWORK;

        public static e of(Picasso.LoadedFrom from) {
            return valueOf(from.name());
        }
    }
}
