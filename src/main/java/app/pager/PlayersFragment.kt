/*
 * Shows a team's players in a three-column grid and lets the user toggle them in a match's
 * predicted lineup. onCreateView finds the match from the legacy_id argument, gets the shared
 * cache, prediction store and players repository, and attaches an adapter over an empty list.
 * onResume then fetches the players for the competition id and hands the result to
 * PlayersUpdateHandler, which fills that adapter. Each click goes through playerClickListener,
 * which edits the prediction state loaded in onCreateView and emits the new lineup size.
 */
package app.pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed3.MatchViewModel as FixtureCache
import app.feed3.FixtureCache as FixtureDatabase
import app.feed3.FunctionConsumer
import app.feed3.MatchChatStore
import app.feed3.PlayersObserver
import app.feed3.PlayersRepository
import app.feed3.LineupPresenter as PredictionState
import app.ui.MatchHeaderBinder as LayoutRenderer
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPlayerAdapter
import de.galvovio.west_ham_united.ui.lineupPredictor.LineupPredictionActivity
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person
import app.teamlist.ListItem2

/**
 * A simple [Fragment] subclass.
 */
class PlayersFragment : Fragment() {

    private var match: Match? = null
    private var legacyId: String? = null
    private var context: Context? = null
    private var predictionState: PredictionState? = null
    private var repository: MatchChatStore? = null
    private var predictorRepo: FixtureCache? = null
    /**
     * Public so that PlayersUpdateHandler can replace its items. It is null until onCreateView
     * runs.
     */
    var adapter: LineupPlayerAdapter? = null
    private var playersRepo: PlayersRepository? = null
    /**
     * Passed both to the fetch request and to PlayersObserver in onResume.
     */
    private val competitionId = "713"
    private var recyclerView: RecyclerView? = null

    private val playerClickListener: LineupPredictionActivity.PersonSelectListener = object : LineupPredictionActivity.PersonSelectListener {
        override fun onPersonSelected(person: Person) {

            // Players without a legacy id are ignored. A legacy id that is not a number makes
            // toLong throw.
            if (person.getFieldCcLegacyId() != null) {

                if (predictionState != null) {

                    val psnId: Long = person.getFieldCcLegacyId()!!.toLong()

                    // Creates whichever of lineupPrediction, prediction and lineup is missing, so
                    // the toggle below can dereference all three.
                    if (predictionState?.lineupPrediction == null) {
                        predictionState?.lineupPrediction = LineupPredictionData()
                        predictionState?.lineupPrediction?.prediction = Prediction()
                        predictionState?.lineupPrediction?.prediction?.lineup = ArrayList()
                    } else if (predictionState!!.lineupPrediction!!.prediction == null) {
                        predictionState?.lineupPrediction?.prediction = Prediction()
                        predictionState?.lineupPrediction?.prediction?.lineup = ArrayList()
                    } else if (predictionState!!.lineupPrediction!!.prediction!!.lineup == null) {
                        predictionState?.lineupPrediction?.prediction?.lineup = ArrayList()
                    }

                    // Toggle the player in the predicted lineup.
                    if (predictionState!!.lineupPrediction!!.prediction!!.lineup.contains(psnId)) {
                        predictionState?.lineupPrediction?.prediction?.lineup?.remove(psnId)
                    } else {
                        predictionState?.lineupPrediction?.prediction?.lineup?.add(psnId)
                    }

                    predictionState?.lineupPrediction?.prediction?.lineup?.size?.let {
                        predictionState!!.lineupSizeData.emit(
                            it
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        legacyId = arguments?.getString("legacy_id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_lineup_prediction_players, container, false)

        val viewContext = view.context
        // Stored here and used for the store, the repository, the renderer and the adapter below.
        context = viewContext
        // Lazily create the shared database instance.
        if (FixtureDatabase.instance == null) {
            synchronized(FixtureDatabase::class.java) {
                if (FixtureDatabase.instance == null) {
                    FixtureDatabase.instance = FixtureDatabase(viewContext)
                }
            }
        }
        predictorRepo = FixtureDatabase.instance?.getMainCache()
        val storeContext = context!!
        // Lazily create the shared prediction store.
        if (MatchChatStore.instance == null) {
            synchronized(MatchChatStore::class.java) {
                if (MatchChatStore.instance == null) {
                    MatchChatStore.instance = MatchChatStore(storeContext)
                }
            }
        }
        repository = MatchChatStore.instance
        val playersContext = context
        // Lazily create the shared players repository.
        if (PlayersRepository.instance == null) {
            synchronized(PlayersRepository::class.java) {
                if (PlayersRepository.instance == null) {
                    PlayersRepository.instance = PlayersRepository(playersContext)
                }
            }
        }
        playersRepo = PlayersRepository.instance
        match = predictorRepo?.findMatch(legacyId)
        // If this is null, the click listener changes nothing.
        predictionState = repository?.getChatForMatch(context!!, match)

        LayoutRenderer(context!!)

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView?.setHasFixedSize(false)
        recyclerView?.setNestedScrollingEnabled(false)

        // Three columns per row.
        val manager = GridLayoutManager(context, 3)
        recyclerView?.setLayoutManager(manager)

        // Starts empty; onResume fills it through PlayersUpdateHandler.
        val players = ArrayList<ListItem2>()
        adapter = LineupPlayerAdapter(context!!, players, match, playerClickListener)
        recyclerView?.setAdapter(adapter)

        return view
    }

    override fun onResume() {
        super.onResume()

        // Looked up again on every resume, after the view has been created.
        match = predictorRepo?.findMatch(legacyId)

        // Set in onCreateView, which runs before onResume, so the !! holds here.
        val repo = playersRepo!!
        val subject = ud.a_2<List<Person>>()
        // Each resume hands a fresh empty list, together with the subject, to PlayersObserver.
        val players = ArrayList<Person>(0)
        players.clear()
        repo.api.fetchTeamPlayers(competitionId, PlayersObserver(repo, players, competitionId, subject))

        // Deliver the loaded players on the main thread; errors are ignored.
        val source = subject.p(td.a_2.c)
        val single = pc.k_2(source).d(fc.a_2.a())
        // Each resume starts a new fetch and subscription. Results go to PlayersUpdateHandler, and
        // errors go to ErrorIgnorer.
        single.a(
            oc.b_2(
                androidx.paging.d_2(16, PlayersUpdateHandler(this) as (Any?) -> Any?),
                FunctionConsumer(17, ErrorIgnorer),
                kc.a_2.c
            )
        )
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(legacyId: String?): PlayersFragment {
            // The id is stored under legacy_id, the key that onCreate reads.
            val fragment = PlayersFragment()
            val args = Bundle()
            args.putString("legacy_id", legacyId)
            fragment.arguments = args
            return fragment
        }
    }
}
