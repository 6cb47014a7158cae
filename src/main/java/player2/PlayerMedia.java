/*
 * Builds a single-source Kaltura PKMediaEntry for one entry ID, pointing at an HLS playManifest
 * URL, and stores it in an EntryHolder; live resource types become DVR live entries, and all
 * others become VOD.
 */
package player2;

import com.kaltura.playkit.PKMediaEntry;
import com.kaltura.playkit.PKMediaSource;

import listutil.Lists;
import mediaentry.EntryHolder;
import mediaentry.MediaFormat;
import playertypes.ResourceType;

/**
 * Contains Kaltura Player entry holder
 */
public final class PlayerMedia {

    public final String baseUrl;
    public final int partnerId;
    public final String entryId;
    public final String ks;

    public final EntryHolder entryHolder;

    public PlayerMedia(String baseUrl, int partnerId, String entryId, String ks, String entryName, ResourceType resourceType) {

        // config
        this.baseUrl = baseUrl;
        this.partnerId = partnerId;
        this.entryId = entryId;
        this.ks = ks;

        this.entryHolder = new EntryHolder();

        PKMediaEntry entry = new PKMediaEntry();

        // set entry ID
        entry.a = entryId;
        if (entryName != null)
            entry.b = entryName;

        // set entry source
        PKMediaSource source = new PKMediaSource();

        source.a = entryId;
        // The partner ID appears twice, the second time followed by "00": base B, partner 7 and
        // entry e give B/p/7/sp/700/playManifest/entryId/e/format/applehttp/protocol/https/a.m3u8.
        source.b = baseUrl + "/p/" + partnerId + "/sp/" + partnerId + "00/playManifest/entryId/" + entryId +
                "/format/applehttp/protocol/https/a.m3u8";

        // A non-null ks is appended as the only query parameter, so ks "k" adds "?ks=k".
        if (ks != null)
            source.b += "?ks=" + ks;

        source.c = MediaFormat.hls;

        entry.c = Lists.listOf(source);

        // set entry type
        PKMediaEntry.MediaEntryType entryType;

        // Only Live and Live_Audio map to DvrLive; every other ResourceType yields Vod.
        switch (resourceType) {

            case Live:
            case Live_Audio:
                entryType = PKMediaEntry.MediaEntryType.DvrLive;
                break;

            default:
                entryType = PKMediaEntry.MediaEntryType.Vod;
        }

        entry.f = entryType;

        // set entry
        this.entryHolder.mediaEntry = entry;
    }
}
