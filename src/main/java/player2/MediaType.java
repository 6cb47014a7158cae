/*
 * Names four media kinds: video, audio, text and image.
 */
package player2;

public enum MediaType {
    VIDEO,
    AUDIO,
    TEXT,
    IMAGE;
}
