/*
 * Reconfigures a match's line-up prediction section from a state number. State 0 hides the
 * container. State 1 shows the make-prediction layout with a pitch icon and a click action. State
 * 2 shows the locked-in layout with a lock icon and the predicted line-up. State 3 shows the
 * locked-in line-up with an "Edit prediction" entry and an open-lock icon. States 2 and 3 fetch
 * the match's chat through binder.repository and fill a horizontal LineupAdapter from the chat's
 * line-up items as they arrive. Each of those subscriptions is added to binder.disposables.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed3.DispatchingConsumer
import app.feed3.DispatchingErrorConsumer
import lineup.LineupAdapter
import mainthread.MainScheduler as MainThreadScheduler
import app.rx.functions.RxFunctions
import app.rx.ConsumerObserver as CallbackObserver
import app.rx.schedulers.SchedulerPool
import app.ui.click.ClickActionListener
import app.util.DensityUtils
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * Updates the line-up prediction section in [container] for the given prediction state.
 */
class PredictionSectionUpdater2(val container: View, val binder: MatchHeaderBinder, val match: Match?) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        // A null state passes this check, and the when below has no branch for null or for values
        // other than 1 to 3, so the section is left as it was.
        if (state != null && state == 0) {
            container.visibility = View.GONE
            return
        }
        // Serves as the completion callback for the line-up observers in states 2 and 3.
        val emptyAction = RxFunctions.emptyAction

        when (state) {
            1 -> {
                val iwIcon = container.findViewById<ImageView>(R.id.iw_icon)
                val predMakePrediction = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val predictionLockedIn = container.findViewById<View>(R.id.container_bottom_locked_in)
                val lvSection = container.findViewById<LabelView>(R.id.lv_section_bottom)
                val containerMakePrediction = container.findViewById<View>(R.id.container_make_prediction)
                val containerLockedIn = container.findViewById<View>(R.id.container_locked_in)

                // States 1 and 3 register the same click action on the whole container. State 2
                // sets no listener here.
                container.setOnClickListener(ClickActionListener(10, binder, match))
                lvSection.setText("Predict Line up")
                containerMakePrediction.visibility = View.VISIBLE
                containerLockedIn.visibility = View.GONE
                predMakePrediction.visibility = View.VISIBLE
                predictionLockedIn.visibility = View.GONE
                // The icon is tinted with the binder's tertiaryLabelColorAlt, as in the other two
                // states.
                DensityUtils.setTintedImage(iwIcon, R.drawable.ic_pitch, binder.tertiaryLabelColorAlt)
            }

            2 -> {
                val context = binder.context
                // If repository is null, chat is null. No line-up subscription is made, and null
                // prediction data goes to bindFormationLabels.
                val chat = binder.repository?.getChatForMatch(context, match)
                val predictionData = chat?.lineupPrediction
                val iwIcon = container.findViewById<ImageView>(R.id.iw_icon_edit)
                val predMakePrediction = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val predictionLockedIn = container.findViewById<View>(R.id.container_bottom_locked_in)
                val containerMakePrediction = container.findViewById<View>(R.id.container_make_prediction)
                val containerLockedIn = container.findViewById<View>(R.id.container_locked_in)
                val recyclerView = container.findViewById<RecyclerView>(R.id.recyclerview)
                // Apart from the consumers, this is the only difference from state 3's list setup,
                // which passes true.
                recyclerView?.setHasFixedSize(false)
                recyclerView?.setNestedScrollingEnabled(false)
                val lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView?.setLayoutManager(lm)
                // The adapter starts with an empty list and is filled only when the line-up source
                // emits. Each call builds a fresh adapter.
                val adapter = LineupAdapter(context, ArrayList<String>())
                recyclerView?.setAdapter(adapter)

                val lineupObs = chat?.getLineupPlayerItems()
                if (lineupObs != null) {
                    // The source is given the background scheduler, then the main-thread
                    // scheduler, so the adapter update is delivered through the main-thread
                    // scheduler.
                    val scheduled = lineupObs.p(SchedulerPool.backgroundScheduler)
                            .l(MainThreadScheduler.get())
                    // Emissions go to AdapterListUpdater and errors to SilentErrorHandler, while
                    // completion does nothing.
                    val observer = CallbackObserver<Any?>(
                            androidx.paging.d_2(19, AdapterListUpdater(adapter)),
                            DispatchingErrorConsumer(20, SilentErrorHandler),
                            emptyAction)
                    scheduled.c(observer)
                    // The subscription is tracked with the binder's other disposables. Repeated
                    // calls in this state add one more observer each time.
                    binder.disposables.add(observer)
                }

                // Formation labels are bound from the chat's prediction, which may be null here.
                MatchHeaderBinder.bindFormationLabels(container, predictionData)
                // Both the top and bottom areas switch to the locked-in views in this state.
                containerMakePrediction.visibility = View.GONE
                containerLockedIn.visibility = View.VISIBLE
                predMakePrediction.visibility = View.GONE
                predictionLockedIn.visibility = View.VISIBLE
                DensityUtils.setTintedImage(iwIcon, R.drawable.ic_lock, binder.tertiaryLabelColorAlt)
            }
            3 -> {
                val context = binder.context
                val chat = binder.repository?.getChatForMatch(context, match)
                val predictionData = chat?.lineupPrediction
                val iwIcon = container.findViewById<ImageView>(R.id.iw_icon_edit)
                val predMakePrediction = container.findViewById<View>(R.id.container_bottom_make_prediction)
                val predictionLockedIn = container.findViewById<View>(R.id.container_bottom_locked_in)
                val lvSection = container.findViewById<LabelView>(R.id.lv_section_bottom)
                val containerMakePrediction = container.findViewById<View>(R.id.container_make_prediction)
                val containerLockedIn = container.findViewById<View>(R.id.container_locked_in)
                val recyclerView = container.findViewById<RecyclerView>(R.id.recyclerview)
                recyclerView?.setHasFixedSize(true)
                recyclerView?.setNestedScrollingEnabled(false)
                val lm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView?.setLayoutManager(lm)
                val adapter = LineupAdapter(context, ArrayList<String>())
                recyclerView?.setAdapter(adapter)

                val lineupObs = chat?.getLineupPlayerItems()
                if (lineupObs != null) {
                    val scheduled = lineupObs.p(SchedulerPool.backgroundScheduler)
                            .l(MainThreadScheduler.get())
                    // State 3 feeds emissions to ListAdapterUpdater and errors to
                    // IgnoreErrorHandler, unlike state 2's consumers.
                    val observer = CallbackObserver<Any?>(
                            androidx.paging.c(23, ListAdapterUpdater(adapter)),
                            DispatchingConsumer(22, IgnoreErrorHandler),
                            emptyAction)
                    scheduled.c(observer)
                    binder.disposables.add(observer)
                }

                MatchHeaderBinder.bindFormationLabels(container, predictionData)
                container.setOnClickListener(ClickActionListener(10, binder, match))
                lvSection.setText("Edit prediction")
                containerMakePrediction.visibility = View.GONE
                containerLockedIn.visibility = View.VISIBLE
                // The top area shows the locked-in line-up, but the bottom keeps the
                // make-prediction view, now labelled "Edit prediction".
                predMakePrediction.visibility = View.VISIBLE
                predictionLockedIn.visibility = View.GONE
                DensityUtils.setTintedImage(iwIcon, R.drawable.ic_lock_open, binder.tertiaryLabelColorAlt)
            }
        }
    }
}
