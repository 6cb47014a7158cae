/*
 * Wires an AMGPlayKit to a player object by hand and records the states the kit reports to a
 * PlaybackListener. Four handlers built on the kit are passed to the player's g and h methods with
 * the numbers 0 to 3. The Recorder keeps state-changed and state-updated states in separate lists.
 * The test checks what is reported right after the media call, what follows once the main looper
 * runs its queued tasks, and the states after play and pause.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brivolix.amg_playkit.AMGPlayKit;
import com.kaltura.playkit.h_2;
import com.kaltura.playkit.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import player2.AMGPlayKitError;
import player2.AMGPlayKitState;
import player2.PlayerMedia;
import player2.PlayerState;
import playerevents.PlaybackListener;
import playerlisteners.KitEventHandler;
import playertypes.ResourceType;
import tracking.TrackingPlaybackHandler;

/**
 * The video player: an entry loaded into the kit is reported, through the handlers the player
 * fragment adds, as loading, buffering, its duration and ready; play and pause reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayKitEventsTest {

    /**
     * Records only the two state streams the test checks; the other callbacks do nothing.
     */
    private static final class Recorder implements PlaybackListener {
        final List<PlayerState> changed = new ArrayList<>();
        final List<PlayerState> updated = new ArrayList<>();

        @Override public void onPlayerStateChanged(AMGPlayKitState state) { changed.add(state.state); }
        @Override public void onTracksChanged(ArrayList tracksInfo) { }
        @Override public void onPlayerStateUpdated(AMGPlayKitState state) { updated.add(state.state); }
        @Override public void onPlaybackEnded(AMGPlayKitState state) { }
        @Override public void onErrorOccurred(AMGPlayKitError playerError) { }
        @Override public void onSeekCompleted(AMGPlayKitState state) { }
        @Override public void onPlayerReleased() { }
    }

    @Test
    public void loadedEntryReportsItsStatesAndPlayPause() {
        Context context = RuntimeEnvironment.getApplication();
        AMGPlayKit kit = new AMGPlayKit(context);
        i_2 player = new i_2(context);
        kit.setB(player);
        player.g(kit, h_2.p_2.class, new KitEventHandler(kit, 0));
        player.g(kit, h_2.d_2.class, new PlayerEventHandler(kit, 3));
        player.h(kit, h_2.f, new TrackingPlaybackHandler(kit, 1));
        player.h(kit, h_2.e, new PlayerCommandHandler(kit, 2));
        Recorder recorder = new Recorder();
        kit.setPlayKitListener(recorder);

        // Right after this call, only one Loading has been reported; the rest waits on the main
        // looper.
        kit.l(new PlayerMedia("https://media.example", 2001, "0_abc1", null, "", ResourceType.VOD), ResourceType.VOD, -1L);
        assertEquals(Arrays.asList(PlayerState.Loading), recorder.changed);

        // Running the queued main-looper tasks brings a second Loading, then Buffering, then
        // Ready, and the single Loaded update.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(PlayerState.Loading, PlayerState.Loading, PlayerState.Buffering, PlayerState.Ready), recorder.changed);
        assertEquals(Arrays.asList(PlayerState.Loaded), recorder.updated);

        kit.play();
        kit.pause();
        // Indices 4 and 5 follow the four states above, so play and pause each add exactly one
        // change, in that order.
        assertEquals(PlayerState.Playing, recorder.changed.get(4));
        assertEquals(PlayerState.Pause, recorder.changed.get(5));
        // After pause, the kit's current state reads Stopped, while the last change reported was
        // Pause.
        assertEquals(PlayerState.Stopped, kit.getCurrentPlayerState());
    }
}
