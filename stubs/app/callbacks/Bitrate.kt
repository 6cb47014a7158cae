// Stand-in for the video SDK's bitrate entry (AMG PlayKit; no registry serves it): one choice of the
// standard controls' bitrate selector, in bits per second (0 means no cap).
package app.callbacks

data class Bitrate(val bitrate: Long, val label: String = "")
