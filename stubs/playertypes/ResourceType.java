// Stand-in for the video SDK's media type (AMG PlayKit; no registry serves it): what kind of entry
// the player loads. Live kinds play as DVR live, the rest as video on demand.
package playertypes;

public enum ResourceType {
    VOD,
    Live,
    Audio,
    Live_Audio
}
