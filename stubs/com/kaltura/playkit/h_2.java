// Stand-in for Kaltura PlayKit's PlayerEvent (under its R8 names; no registry serves PlayKit): the
// player events that the app listens for. The static fields are the event types that listeners are
// added for by type (i_2.h); the nested classes are the events with a payload k, listened for by
// class (i_2.g): p_2 state changed, d_2 duration changed, i_2 metadata available, l_2 playback rate
// changed, m_2 playhead updated, n_2 seeking, s_2 text track changed, k_2 video track changed,
// t_2 volume changed, e error.
package com.kaltura.playkit;

import java.util.Collections;
import java.util.List;

public class h_2 implements c {

    public enum Type {
        STATE_CHANGED, DURATION_CHANGE, METADATA_AVAILABLE, PLAYBACK_RATE_CHANGED, PLAYHEAD_UPDATED,
        SEEKING, TEXT_TRACK_CHANGED, VIDEO_TRACK_CHANGED, VOLUME_CHANGED, ERROR,
        CAN_PLAY, PLAY, PLAYING, PAUSE, ENDED, STOPPED
    }

    public static final Type c = Type.CAN_PLAY;
    public static final Type e = Type.PAUSE;
    public static final Type f = Type.PLAYING;
    public static final Type g = Type.ENDED;

    /** The event's type. */
    public final Type a;

    public h_2(Type type) {
        this.a = type;
    }

    @Override
    public Object eventType() {
        return a;
    }

    public static class p_2 extends h_2 {
        public final PlayerState j;
        public final PlayerState k;

        public p_2(PlayerState newState, PlayerState oldState) {
            super(Type.STATE_CHANGED);
            this.k = newState;
            this.j = oldState;
        }
    }

    public static class d_2 extends h_2 {
        public final long k;

        public d_2(long duration) {
            super(Type.DURATION_CHANGE);
            this.k = duration;
        }
    }

    public static class i_2 extends h_2 {
        public final List<Object> k;

        public i_2(List<Object> metadata) {
            super(Type.METADATA_AVAILABLE);
            this.k = metadata == null ? Collections.emptyList() : metadata;
        }
    }

    public static class l_2 extends h_2 {
        public final float k;

        public l_2(float rate) {
            super(Type.PLAYBACK_RATE_CHANGED);
            this.k = rate;
        }
    }

    public static class m_2 extends h_2 {
        public final long k;
        public final long j;

        public m_2(long position, long bufferPosition) {
            super(Type.PLAYHEAD_UPDATED);
            this.k = position;
            this.j = bufferPosition;
        }
    }

    public static class n_2 extends h_2 {
        public final long k;

        public n_2(long targetPosition) {
            super(Type.SEEKING);
            this.k = targetPosition;
        }
    }

    public static class s_2 extends h_2 {
        /** The selected text track's language, null for none. */
        public final String k;

        public s_2(String language) {
            super(Type.TEXT_TRACK_CHANGED);
            this.k = language;
        }
    }

    public static class k_2 extends h_2 {
        /** The selected video track's bitrate. */
        public final long k;

        public k_2(long bitrate) {
            super(Type.VIDEO_TRACK_CHANGED);
            this.k = bitrate;
        }
    }

    public static class t_2 extends h_2 {
        public final float k;

        public t_2(float volume) {
            super(Type.VOLUME_CHANGED);
            this.k = volume;
        }
    }

    public static class e extends h_2 {
        /** The error's message. */
        public final String k;

        public e(String message) {
            super(Type.ERROR);
            this.k = message;
        }
    }
}
