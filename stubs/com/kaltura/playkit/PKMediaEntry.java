// Stand-in for Kaltura PlayKit's PKMediaEntry (fields under their R8 names; no registry serves
// PlayKit): a is the entry id, b its name, c its sources, f its type.
package com.kaltura.playkit;

import java.util.List;

public class PKMediaEntry {
    public String a;
    public String b;
    public List<PKMediaSource> c;
    public MediaEntryType f = MediaEntryType.Unknown;

    public enum MediaEntryType {
        Vod,
        Live,
        DvrLive,
        Unknown
    }
}
