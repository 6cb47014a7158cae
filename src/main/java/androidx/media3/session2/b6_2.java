/*
 * Captures a list, an index and a position so MediaSessionStub.v0 can run later as a session task,
 * with its result returned unchanged.
 */
package androidx.media3.session2;

import com.google.common.collect.ImmutableList;

import java.util.List;

// Session task carrying a list, an index and a position
public final class b6_2 implements MediaSessionStub.SessionTask {
    public final List a;
    public final int b;
    public final long c;

    /**
     * The parameter is an ImmutableList, so a never holds a mutable list unless a is reassigned
     * elsewhere, which the final modifier rules out.
     */
    public b6_2(ImmutableList trackGroups, int primaryIndex, long contentPositionMs) {
        this.a = trackGroups;
        this.b = primaryIndex;
        this.c = contentPositionMs;
    }

    @Override
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        return MediaSessionStub.v0(this.a, this.b, this.c, session, controllerInfo, sequenceNumber);
    }
}
