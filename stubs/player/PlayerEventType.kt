// Stand-in for the event types of Kaltura's Kava analytics plugin (no registry serves it) that the
// player's event handlers send through player.PlayerCore.
package player

enum class PlayerEventType { IMPRESSION, PLAY_REQUEST, PLAY, RESUME, PAUSE, BUFFER_START, BUFFER_END, SPEED, CAPTIONS, ERROR }
