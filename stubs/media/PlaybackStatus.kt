// Stand-in for the playback status of Kaltura's Kava analytics plugin (no registry serves it): the
// state that the analytics core (player.PlayerCore) last saw the player in.
package media

enum class PlaybackStatus { IDLE, LOADING, READY, BUFFERING }
