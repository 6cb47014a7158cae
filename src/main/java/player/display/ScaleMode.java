/*
 * Enumerates five display scaling modes: fit, fixedWidth, fixedHeight, fill and zoom.
 */
package player.display;

public enum ScaleMode
{
    fit,
    fixedWidth,
    fixedHeight,
    fill,
    zoom
}
