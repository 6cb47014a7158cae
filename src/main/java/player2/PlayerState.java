/*
 * Lists fourteen player states spanning playback, pausing, ads, loading, buffering, errors and end
 * of media.
 */
package player2;

/**
 * Player state
 */
public enum PlayerState {
    Stopped,
    Playing,
    Error,
    Ad_Started,
    Ad_Ended,
    Ended,
    Loaded,
    Play,
    Stop,
    Pause,
    Idle,
    Loading,
    Buffering,
    Ready,
}
