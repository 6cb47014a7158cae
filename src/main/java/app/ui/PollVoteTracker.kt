/*
 * Finishes a poll vote on screen and records it for analytics. The spinner is always hidden, and
 * analytics run only for a response code of 200. The choice's type picks the event category:
 * "cc_polls_choice" logs a poll vote and "cc_polls_player_choice" a player poll vote. Any other
 * type logs nothing. Each branch can write to two sinks, gated separately by
 * AnalyticsConfig.flags: a CcaEventData saved to ReportStore and a Firebase Analytics event with a
 * bundle.
 */
package app.ui

import android.os.Bundle
import android.view.View
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.garbefen.MatchCenterAdapter.PollViewHolder
import app.analytics.ReportStore
import app.analytics.AnalyticsConfig
import app.firebase.AnalyticsHolder
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice

/**
 * Hides the poll progress and reports a successful vote to analytics.
 */
class PollVoteTracker(
        val viewHolder: PollViewHolder,
        val code: Int?,
        val choice: FieldCcPollsChoice,
        val pollId: Long
) : Runnable {

    override fun run() {
        // This runs before the status check, so the spinner is hidden on failure and on a null
        // code as well.
        viewHolder.spinnerContainer.visibility = View.GONE
        // code is nullable, so null, or any other value such as 201, skips every analytics call.
        if (code == 200) {
            val isPoll = choice.type.equals("cc_polls_choice")
            var choiceId: String? = null
            val pollIdStr = pollId.toString()

            when {
                isPoll -> {
                    val flags = AnalyticsConfig.flags
                    val id = choice.id
                    // When the choice has no id, choiceId stays null. Then identifier1 and "Choice
                    // ID" are left unset, while the poll id is still sent.
                    if (id != null) choiceId = id.toString()

                    if (flags.eventsEnabled) {
                        val event = CcaEventData()
                        androidx.collection.a_2.f(event, "events", "poll", "vote")
                        if (choiceId != null) event.identifier1 = choiceId
                        // identifier2 always holds the poll id as a decimal string, e.g. pollId 42
                        // gives "42".
                        event.identifier2 = pollIdStr
                        // If ReportStore has no instance, the safe call skips saving and the event
                        // is dropped.
                        ReportStore.instance?.saveEvent(event)
                    }

                    // This check does not depend on eventsEnabled, so both sinks, one of them or
                    // neither can fire for one vote.
                    if (flags.firebaseEnabled) {
                        val bundle = Bundle()
                        if (choiceId != null) bundle.putString("Choice ID", choiceId)
                        bundle.putString("Poll ID", pollIdStr)
                        AnalyticsHolder.firebaseAnalytics?.logEvent("events_vote_poll", bundle)
                    }
                }

                // Reached only when the type is not a plain poll choice. A type that matches
                // neither branch falls out of the when with no event.
                choice.type.equals("cc_polls_player_choice") -> {
                    val flags = AnalyticsConfig.flags
                    val id = choice.id
                    if (id != null) choiceId = id.toString()

                    if (flags.eventsEnabled) {
                        val event = CcaEventData()
                        androidx.collection.a_2.f(event, "events", "player_poll", "vote")
                        if (choiceId != null) event.identifier1 = choiceId
                        event.identifier2 = pollIdStr
                        ReportStore.instance?.saveEvent(event)
                    }

                    if (flags.firebaseEnabled) {
                        val bundle = Bundle()
                        if (choiceId != null) bundle.putString("Choice ID", choiceId)
                        bundle.putString("Poll ID", pollIdStr)
                        AnalyticsHolder.firebaseAnalytics?.logEvent("events_vote_player_poll", bundle)
                    }
                }
            }
        }
    }
}
