// Stand-in for Kaltura PlayKit's PKEvent (under its R8 name; no registry serves PlayKit): an event the
// player stand-in (i_2) posts; eventType() tells its kind. a_2 is PKEvent.Listener, whose a(event)
// the player calls for each event it was added for.
package com.kaltura.playkit;

public interface c {

    Object eventType();

    interface a_2 {
        void a(c event);
    }
}
