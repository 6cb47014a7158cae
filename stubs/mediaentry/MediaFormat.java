// Stand-in for Kaltura PlayKit's PKMediaFormat (no registry serves PlayKit): a media source's format.
package mediaentry;

public enum MediaFormat {
    dash,
    hls,
    mp4,
    mp3
}
