/*
 * Empty subclass of MediaSessionCompat.a_2 that adds no members or behavior.
 */
package android.support.v4.media.session;

public final class e extends MediaSessionCompat.a_2 {
}
