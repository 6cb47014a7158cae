// Stand-in for Media3's androidx.media3.exoplayer.trackselection.DefaultTrackSelector under the name
// the app gives it (app.tracks' adapters read its parameters); it is a real DefaultTrackSelector.
package player;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TrackSelector2 extends DefaultTrackSelector {
    public TrackSelector2(Context context) {
        super(context);
    }
}
