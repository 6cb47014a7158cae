// Stand-in for Kaltura PlayKit's player (the loaded player with its plugins, under its R8 name; no
// registry serves PlayKit). It renders nothing. It keeps the media entry it is given and its
// position, and posts the events the app listens for on its message bus (c_3): prepare(media,
// start) posts LOADING, BUFFERING, the duration and READY (later, on the main thread, as the real
// player does); play posts PLAY and PLAYING, pause PAUSE; seekTo posts seeking and the playhead. g(group, eventClass, listener) and h(group, type, listener)
// add listeners; c() and f() pause and resume with the app; i(config, name) updates a plugin's
// configuration (d holds the loaded plugins by name, pluginConfigs their configurations).
package com.kaltura.playkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class i_2 {

    /** PlayKit's log. */
    public static final Logger g = new Logger();

    public static final class Logger {
        public void f(String message) {
            Log.w("PlayKit", message);
        }
    }

    /** The message bus: each posted event goes to the listeners added for its class or type. */
    public static final class MessageBus {
        private final List<Object[]> listeners = new ArrayList<>();

        public void add(Object group, Object key, c.a_2 listener) {
            listeners.add(new Object[] {group, key, listener});
        }

        public void post(c event) {
            for (Object[] entry : new ArrayList<>(listeners)) {
                if (entry[1] == event.getClass() || entry[1] == event.eventType()) {
                    ((c.a_2) entry[2]).a(event);
                }
            }
        }
    }

    public Object a;
    public final Context b;
    public final MessageBus c_3 = new MessageBus();
    public final HashMap<String, Object> d = new HashMap<>();
    public final HashMap<String, Object> pluginConfigs = new HashMap<>();
    public engine.PlayerEngineController e;

    /** The player's settings: those of its engine controller (e), as PlayKit's Player.getSettings(). */
    public Object getSettings() {
        return e == null ? null : e.getSettings();
    }
    public View view;

    private Object media;
    private long position;
    private boolean playing;
    private boolean wasPlaying;

    public i_2(Context context) {
        this.b = context;
        this.view = new View(context);
    }

    public void g(Object group, Class<?> eventClass, c.a_2 listener) {
        c_3.add(group, eventClass, listener);
    }

    public void h(Object group, h_2.Type type, c.a_2 listener) {
        c_3.add(group, type, listener);
    }

    public void i(Object config, String pluginName) {
        pluginConfigs.put(pluginName, config);
    }

    /** Like the real player, the load is reported later, on the main thread. */
    public void prepare(Object media, long startPosition) {
        this.media = media;
        this.position = Math.max(startPosition, 0L);
        new Handler(Looper.getMainLooper()).post(() -> {
            c_3.post(new h_2.p_2(PlayerState.LOADING, PlayerState.IDLE));
            c_3.post(new h_2.p_2(PlayerState.BUFFERING, PlayerState.LOADING));
            c_3.post(new h_2.d_2(0L));
            c_3.post(new h_2.p_2(PlayerState.READY, PlayerState.BUFFERING));
            c_3.post(new h_2(h_2.Type.CAN_PLAY));
        });
    }

    public Object getMedia() {
        return media;
    }

    public void play() {
        if (media == null || playing) {
            return;
        }
        playing = true;
        c_3.post(new h_2(h_2.Type.PLAY));
        c_3.post(new h_2(h_2.Type.PLAYING));
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        c_3.post(new h_2(h_2.Type.PAUSE));
    }

    public void seekTo(long target) {
        c_3.post(new h_2.n_2(target));
        position = Math.max(target, 0L);
        c_3.post(new h_2.m_2(position, position));
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getCurrentPosition() {
        return position;
    }

    /** The app went to the background: playback pauses and resumes in f(). */
    public void c() {
        wasPlaying = playing;
        pause();
    }

    /** The app came back: playback resumes if it was playing before c(). */
    public void f() {
        if (wasPlaying) {
            play();
        }
    }
}
