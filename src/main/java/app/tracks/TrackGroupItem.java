package app.tracks;

/**
 * One row of a track list: the track at trackIndex of the track group at groupIndex.
 */
public final class TrackGroupItem {
    public final int groupIndex;
    public final int trackIndex;

    public TrackGroupItem(int groupIndex, int trackIndex) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }
}
