// Stand-in for the video SDK's player listener (AMG PlayKit's AMGPlayKitListener; no registry
// serves it): what the player stand-in (com.brivolix.amg_playkit.AMGPlayKit) reports to the app.
package playerevents;

import java.util.ArrayList;

import player2.AMGPlayKitError;
import player2.AMGPlayKitState;

public interface PlaybackListener {
    void onPlayerStateChanged(AMGPlayKitState state);

    void onTracksChanged(ArrayList tracksInfo);

    void onPlayerStateUpdated(AMGPlayKitState state);

    void onPlaybackEnded(AMGPlayKitState state);

    void onErrorOccurred(AMGPlayKitError playerError);

    void onSeekCompleted(AMGPlayKitState state);

    void onPlayerReleased();
}
