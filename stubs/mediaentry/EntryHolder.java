// Stand-in for the holder of Kaltura PlayKit's media entry in the video SDK (AMG PlayKit; no registry
// serves it): the entry that the player loads.
package mediaentry;

import com.kaltura.playkit.PKMediaEntry;

public final class EntryHolder {
    public PKMediaEntry mediaEntry;
}
