// Stand-in for the video SDK's player state enum (AMG PlayKit; no registry serves it). The
// standard controls' stand-in reports playing or paused from its player's state.
package playerstatus

enum class PlayerStatus { playing, paused }
