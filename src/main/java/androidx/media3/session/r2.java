/*
 * Captures a legacy controller, a shared AtomicInteger, two lists and an int when it is built.
 * When run, it passes all five unchanged to one static helper of MediaControllerImplLegacy, so it
 * can be posted to any executor or handler.
 */
package androidx.media3.session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class r2 implements Runnable {

    @Override
    public final void run() {
        MediaControllerImplLegacy.u(a, b, c, d, f);
    }

    public r2(MediaControllerImplLegacy mediaControllerImplLegacy, AtomicInteger atomicInteger, List list, ArrayList arrayList, int i) {
        this.a = mediaControllerImplLegacy;
        this.b = atomicInteger;
        this.c = list;
        this.d = arrayList;
        this.f = i;
    }

    public final MediaControllerImplLegacy a;

    public final AtomicInteger b;

    public final List c;

    public final List d;

    public final int f;
}
