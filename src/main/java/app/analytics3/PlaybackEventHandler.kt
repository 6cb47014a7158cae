/*
 * Keeps playback analytics in step with player state, timed metadata and speed changes, with the
 * constructor id picking which of three reactions the callback a runs. State changes bracket
 * buffering: BUFFER_START is sent only while playing and sets bufferingStarted, and the next READY
 * sends the matching BUFFER_END and clears the flag. Metadata frames can carry a JSON sequenceId
 * that is copied into stats. A rate change copies the new rate to stats before SPEED is sent.
 */
package app.analytics3

import com.kaltura.playkit.h_2
import eventtypes.AnalyticsEventType
import json.JsonException
import json.JsonObject
import metadata.TextFrame
import playback.PlaybackState

class PlaybackEventHandler : com.kaltura.playkit.c.a_2 {

    val id: Int
    val pc: PlayerController

    constructor(pc: PlayerController, immId: Int) {
        this.id = immId
        this.pc = pc
    }

    override fun a(event: com.kaltura.playkit.c?) {
        when (id) {
            0 -> {

                (event as h_2.p_2).let {
                    val newState = event.k
                    when (newState) {
                        PlaybackState.BUFFERING -> {
                            pc.state = PlaybackState.BUFFERING
                            // Buffering before playback only updates state. No start time is
                            // stored and no event is sent, so the next READY sends no BUFFER_END
                            // either.
                            if (pc.playing) {
                                pc.stats!!.lastBufferStart = System.currentTimeMillis()
                                pc.sendEvent(AnalyticsEventType.BUFFER_START)
                                pc.bufferingStarted = true
                            }
                        }
                        PlaybackState.READY -> {
                            pc.state = PlaybackState.READY
                            // onBufferEnd runs on every READY, even when no BUFFER_START came
                            // before it.
                            pc.stats!!.onBufferEnd()
                            if (pc.bufferingStarted) {
                                pc.sendEvent(AnalyticsEventType.BUFFER_END)
                                pc.bufferingStarted = false
                            }
                        }
                    }
                }
            }

            1 -> {

                (event as h_2.i_2).let {
                    pc.logger.debug("metadataAvailable = " + event.a)
                    // Only TextFrame tags whose id equals metadataTagId are read; every other tag
                    // is skipped.
                    for (tag in event.k) {
                        if (tag !is TextFrame) {
                            continue
                        }
                        val id = tag.id
                        if (pc.metadataTagId != id) {
                            continue
                        }
                        val stats = pc.stats
                        try {
                            // A null value is skipped. A value that parses sets sequenceId, e.g.
                            // {"sequenceId":"abc"} stores abc, and the loop then moves on to the
                            // next tag.
                            if (tag.value != null) {
                                val json = JsonObject(tag.value)
                                val sequenceId = json.getString("sequenceId")
                                stats!!.sequenceId = sequenceId
                            }
                            continue
                        } catch (e: JsonException) {
                            pc.logger.error("Failed to parse the sequenceId from TEXT ID3 frame")
                        }
                        // Reached only after a JsonException: the error is logged and the rest of
                        // this event's tags are not read.
                        break
                    }
                }
            }

            else -> {
                (event as h_2.l_2?).let {
                    // A null event is ignored. Otherwise stats must be non-null or the assertion
                    // throws.
                    if (it != null) {
                        pc.stats!!.playbackRate = it.k
                        pc.sendEvent(AnalyticsEventType.SPEED)
                    }
                }
            }
        }
    }
}
