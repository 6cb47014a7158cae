// Stand-in for the video SDK's listener for the player's playhead updates (AMG PlayKit; no registry
// serves it): it keeps the position (in the player's currentPositionMs) for the controls.
package tracking

import com.brivolix.amg_playkit.AMGPlayKit
import com.kaltura.playkit.c
import com.kaltura.playkit.h_2

class TrackingEventHandler(private val kit: AMGPlayKit, private val kind: Int) : c.a_2 {
    override fun a(event: c) {
        kit.currentPositionMs = (event as h_2.m_2).k
    }
}
