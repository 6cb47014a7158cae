// Stand-in for Kaltura PlayKit's PlayerState (no registry serves PlayKit): the states that the
// player's state-changed event (h_2.p_2) reports.
package com.kaltura.playkit;

public enum PlayerState {
    IDLE,
    LOADING,
    READY,
    BUFFERING,
    ERROR
}
