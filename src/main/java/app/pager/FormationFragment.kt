/*
 * Shows a grid of formation choices for one match's lineup prediction and records the user's pick.
 * onCreateView finds the match through the legacy_id argument saved in onCreate, gets the shared
 * fixture cache and prediction store, and loads the prediction state; formation items are built
 * only when that state exists. The formation already stored in the prediction is preselected and
 * emitted. formationListener later updates the same state, re-highlights the items and moves the
 * pager on. The container field links the two steps: onCreateView sets it and the listener walks
 * it.
 */
package app.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.feed3.MatchViewModel as FixtureCache
import app.feed3.FixtureCache as FixtureDatabase
import app.feed3.MatchChatStore
import app.feed3.LineupPresenter as PredictionState
import app.feed5.SelectionState
import app.ui.MatchHeaderBinder as LayoutRenderer
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * A simple [Fragment] subclass.
 */
class FormationFragment : Fragment() {

    /**
     * Set in onCreateView and read by formationListener, so a selection must not arrive before the
     * view exists.
     */
    private lateinit var container: LinearLayout
    private var repository: MatchChatStore? = null
    private var layoutRenderer: LayoutRenderer? = null
    private var predictionState: PredictionState? = null
    private var predictorRepo: FixtureCache? = null
    private var match: Match? = null
    /**
     * Read from the arguments in onCreate. It is null when missing and is passed to findMatch as
     * it is.
     */
    private var legacyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legacyId = arguments?.getString("legacy_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_lineup_prediction_formation, container, false)
        val context = view.context
        layoutRenderer = LayoutRenderer(context)
        val databaseContext = requireContext()
        // Lazily create the shared database instance.
        if (FixtureDatabase.instance == null) {
            // Checked again under the class lock, because another caller may have created the
            // instance after the first check.
            synchronized(FixtureDatabase::class.java) {
                if (FixtureDatabase.instance == null) {
                    FixtureDatabase.instance = FixtureDatabase(databaseContext)
                }
            }
        }
        predictorRepo = FixtureDatabase.instance?.getMainCache()
        val storeContext = requireContext()
        // Lazily create the shared prediction store.
        if (MatchChatStore.instance == null) {
            synchronized(MatchChatStore::class.java) {
                if (MatchChatStore.instance == null) {
                    MatchChatStore.instance = MatchChatStore(storeContext)
                }
            }
        }
        repository = MatchChatStore.instance
        match = predictorRepo?.findMatch(legacyId)
        predictionState = repository?.getChatForMatch(requireContext(), match)
        // Stays null when there is no prediction state, and then no items are added to the
        // container.
        var formationSlots: ArrayList<SelectionState>? = null
        if (predictionState != null) {
            // Twenty-four keys, shown in this order; the key equal to the stored formation is the
            // one marked selected.
            formationSlots = ArrayList(0)
            formationSlots.add(SelectionState("442"))
            formationSlots.add(SelectionState("41212"))
            formationSlots.add(SelectionState("433"))
            formationSlots.add(SelectionState("451"))
            formationSlots.add(SelectionState("4411"))
            formationSlots.add(SelectionState("4141"))
            formationSlots.add(SelectionState("4231"))
            formationSlots.add(SelectionState("4321"))
            formationSlots.add(SelectionState("532"))
            formationSlots.add(SelectionState("541"))
            formationSlots.add(SelectionState("352"))
            formationSlots.add(SelectionState("343"))
            formationSlots.add(SelectionState("31312"))
            formationSlots.add(SelectionState("4222"))
            formationSlots.add(SelectionState("3511"))
            formationSlots.add(SelectionState("3421"))
            formationSlots.add(SelectionState("3412"))
            formationSlots.add(SelectionState("3142"))
            formationSlots.add(SelectionState("343d"))
            formationSlots.add(SelectionState("4132"))
            formationSlots.add(SelectionState("4240"))
            formationSlots.add(SelectionState("4312"))
            formationSlots.add(SelectionState("3241"))
            formationSlots.add(SelectionState("3331"))
            val lineupPredictionData = predictionState!!.lineupPrediction
            if (lineupPredictionData != null) {
                val prediction = lineupPredictionData.prediction
                if (prediction != null) {
                    val formation = prediction.formation
                    if (formation != null) {
                        // Publishes the stored formation as the current choice, the same way
                        // formationListener does for a new pick.
                        predictionState!!.userId = formation
                        predictionState!!.userIdData.emit(formation)
                        for (i in formationSlots!!.indices) {
                            // Keys are compared exactly, so a stored value that is none of the 24
                            // keys leaves every slot unselected.
                            if (formationSlots[i].key == formation) {
                                formationSlots[i].selected = true
                            }
                        }
                    }
                }
            }
        }
        this.container = view.findViewById(R.id.container_content)
        if (formationSlots != null && layoutRenderer != null) {
            // Cleared first, so only the rows built here remain.
            this.container.removeAllViews()
            val ctx = this.container.context
            // Two formation items per row.
            for (state in formationSlots) {
                // The item goes into the last row if that row has room. With 24 keys this gives 12
                // rows of two.
                val i = this.container.getChildAt(this.container.childCount - 1)
                if (i is LinearLayout) {
                    if (i.childCount < 2) {
                        i.addView(layoutRenderer?.createFormationItem(state, ctx, formationListener))
                        continue
                    }
                }
                val l = LinearLayout(ctx)
                // Each row has wrapped width and height and a weight of 2.0f.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f)
                l.layoutParams = params
                l.orientation = LinearLayout.HORIZONTAL
                l.addView(layoutRenderer?.createFormationItem(state, ctx, formationListener))
                this.container.addView(l)
            }
        }
        return view
    }


    /**
     * Set up when the fragment is constructed, so it already exists when onCreateView passes it to
     * each item.
     */
    private val formationListener: FormationListener = object : FormationListener {
        override fun onFormationSelected(formation: String) {

            if (predictionState != null) {
                predictionState?.userId = formation
                predictionState?.userIdData?.emit(formation)
            }

            if (layoutRenderer != null) {

                val all = container
                // Compared with each item's lv_title text: the matching item is selected and every
                // other item is deselected.
                val selectedTitle = LayoutRenderer.formatFormationDigits(formation)
                val childCount: Int = all.childCount

                // Reset selection.
                for (i in 0 until childCount) {
                    val child = all.getChildAt(i)
                    // Only row layouts are walked, and every child inside them is expected to
                    // contain lv_title.
                    if (child is LinearLayout) {
                        val inner = child
                        val innerCount = inner.childCount
                        for (j in 0 until innerCount) {
                            val semicard = inner.getChildAt(j)
                            val title: LabelView = semicard.findViewById(R.id.lv_title)
                            layoutRenderer?.setSemicardSelected(semicard, title.text == selectedTitle)
                        }
                    }
                }
            }

            // Only a LineupPredictorPager host is moved on; any other host keeps showing this
            // fragment.
            if (activity is LineupPredictorPager) {
                (activity as LineupPredictorPager).goToNextPage()
            }
        }
    }

    interface FormationListener {
        fun onFormationSelected(formation: String)
    }
}
