/*
 * Binds poll cards of a match centre list and turns each poll choice into a card view, using a
 * shared poll cache and a fixture lookup that the constructor takes from process-wide singletons.
 * The bind methods store the poll in the cache, fill in the title and dates, and for fixture polls
 * set the two crests; then renderChoices reads the poll back by id to decide its mode. An active
 * poll queries the poll DAO for this user's vote, and a check listener either shows the spinner or
 * attaches a click binder; an inactive poll loads all votes and shows results only. Either way,
 * results reach the caller's PollResultsCallback, and updateResults paints them onto the cards by
 * choice id.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref
import app.time.DateFormatter
import de.galvovio.awesthamlib.wba_widgets.WbaPollCardElement
import de.galvovio.west_ham_united.R
import app.feed.FeedStoreHelper
import app.feed5.ContentItem
import app.feed5.ContentPreviewItem
import app.garbefen.MatchCenterAdapter.PollViewHolder
import app.garbefen.PollChoicesCallback
import app.click.Helpers
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.FieldCcPollsChoice
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollResult
import polldata.PollCache
import app.feed3.TaskRunner
import app.feed3.PollCheckFunction
import app.feed3.PollController
import app.feed3.PollErrorAction
import app.feed3.ErrorHandler as PollErrorCallback
import app.feed3.PollErrorCallback as PollResultsErrorCallback
import app.feed3.PollVoteFunction
import app.poll.PollChoiceView
import app.feeds.FixtureRepository
import app.cache.MatchStore
import storage.CartStorage
import app.images.ImageLoader

class PollItemBinder(val context: Context) {

    /**
     * Taken from PollCache.FACTORY in init, so every binder in the process shares the same cache
     * instance.
     */
    val pollStore: PollCache
    /**
     * Null when the repository has no defaultContestant; the crest code then hides both crests.
     */
    val matchLookup: MatchStore?

    init {
        // Double-checked creation of the shared poll cache
        val holder = PollCache.FACTORY
        // A first read without the lock lets later binders skip synchronisation once the cache
        // exists.
        var instance = holder.instance
        if (instance == null) {
            synchronized(holder) {
                instance = holder.instance
                // Checked again under the lock because another thread may have created the
                // instance between the first read and entering the block.
                if (instance == null) {
                    val creator = holder.creator!!
                    instance = creator(context)
                    holder.instance = instance
                    // The creator is dropped after its one use; if instance were later null with
                    // creator already null, the !! above would throw.
                    holder.creator = null
                }
            }
        }
        pollStore = instance as PollCache

        // Same double-checked pattern for the fixture repository, locking on its class object.
        if (FixtureRepository.instance == null) {
            synchronized(FixtureRepository::class.java) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = FixtureRepository(context)
                }
            }
        }
        this.matchLookup = FixtureRepository.instance?.defaultContestant
    }

    /**
     * Declared after the init block, so it is built after pollStore and matchLookup; it only needs
     * the constructor's context.
     */
    val contestantFormatter: FeedStoreHelper = FeedStoreHelper(this.context)

    @SuppressLint("CheckResult")
    fun renderChoices(
            pollId: Long,
            holder: PollViewHolder,
            choices: List<FieldCcPollsChoice>,
            callback: PollController.PollResultsCallback?
    ) {
        // Cleared first because view holders are recycled, and a rebind would otherwise append a
        // second set of cards.
        val choicesViewHolder = holder.choicesContainer
        choicesViewHolder.removeAllViews()
        // The no-argument Handler binds to the calling thread's looper, so this method must run on
        // a looper thread; all view work from callbacks is posted through it.
        val mainHandler = Handler()
        val ctx = choicesViewHolder.context
        val pollCache = this.pollStore
        val poll = pollCache.getPoll(pollId)
        // A poll missing from the cache counts as inactive, and the results branch then finds no
        // poll either, so no cards get data.
        val isPollActive = poll?.isActive() ?: false
        for (choice in choices) {
            // A placeholder that both supported branches replace; unsupported types hit continue
            // and never reach addView.
            var choiceCard: LinearLayout = LinearLayout(ctx)
            if (choice.type.equals("cc_polls_choice")) {
                choiceCard = WbaPollCardElement(ctx)
                choiceCard.choice_id = choice.id
                val label = choice.fieldCcPollLabel
                if (label != null) {
                    choiceCard.setTitle(label)
                }
            } else if (choice.type.equals("cc_polls_player_choice")) {
                choiceCard = PollChoiceView(ctx)
                choiceCard.choice_id = choice.id
                val txt_name = choiceCard.lv_name
                if (txt_name != null) {
                    // Player names come from the choice's profile; a missing profile leaves the
                    // text null.
                    txt_name.text = choice.fieldCcPlayerProfile?.fieldCcFirstName
                }
                val txt_surname = choiceCard.lv_surname
                if (txt_surname != null) {
                    txt_surname.text = choice.fieldCcPlayerProfile?.fieldCcLastName
                }
                val txt_short_name = choiceCard.lv_surname
                if (txt_short_name != null) {
                    txt_short_name.text = choice.fieldCcPlayerProfile?.fieldCcLastName
                }
                val highlights = choice.fieldCcHighlight
                if (highlights != null) {
                    choiceCard.setHighlight(highlights)
                }
                val profileImageUrl =
                        choice.fieldCcPlayerProfile?.fieldCcProfileImage?.fieldMediaImage?.uriCc640x640

                if (profileImageUrl != null) {
                    val playerImage = choiceCard.iw_player_image
                    val focalPoint = choice.fieldCcPlayerProfile?.fieldCcProfileImage?.fieldMediaImage?.focalPoint
                    // Uses the 640x640 rendition with its focal point, falling back to the default
                    // player drawable.
                    ImageLoader.loadFocused(
                            playerImage,
                            focalPoint,
                            profileImageUrl,
                            R.drawable.ic_player_fall_back
                    )
                }

            } else {
                // Other choice types are not shown
                continue
            }
            // Fixed reference so the callbacks below keep this iteration's card, not one built on
            // a later pass of the loop.
            val choiceCardFinal: LinearLayout = choiceCard

            if (isPollActive) {
                val statusCallback = object : PollController.VoteStatusCallback {

                    override fun onStatus(nid: Int?) {
                        // Called from the vote flow with a node id; the tracker runs on the
                        // handler's thread with the holder, choice and poll id.
                        mainHandler.post(PollVoteTracker(holder, nid, choice, pollId))
                    }
                }
                val activeCallback = object : PollController.PollActiveCheckListener {
                    // Shows the spinner and removes the card's click listener, so this card cannot
                    // be tapped again.
                    override fun onPollActive() {
                        mainHandler.post {
                            holder.spinnerContainer.visibility = View.VISIBLE
                            choiceCardFinal.setOnClickListener(null)
                        }
                    }

                    override fun onPollInactive() {
                        // Attaches the voting click handler through PollClickBinder; the card is
                        // passed wrapped in a Ref.ObjectRef holder.
                        mainHandler.post(PollClickBinder(Ref.ObjectRef<LinearLayout>().also { it.element = choiceCardFinal }, holder, this@PollItemBinder, pollId, choice, callback, statusCallback))
                    }
                }

                // Read from the cache again here rather than reusing poll from before the loop.
                val activePoll = pollCache.getPoll(pollId)
                if (activePoll != null) {
                    val resultsSubject = ud.a_2<List<PollResult>>()
                    var anon_user_id = CartStorage.getString(activePoll.context, "user_id")
                    var anon_uuid = CartStorage.getString(activePoll.context, "user_uuid")
                    // Chooses the id used to look up this user's vote: the stored user_id unless
                    // it equals the stored sentinel value.
                    var voteUserId = anon_user_id

                    // Without a stored user id the anonymous uuid is used instead
                    if (anon_user_id == "none_1@") {
                        // Example: user_id holds the sentinel and user_uuid holds "abc", so the
                        // lookup uses "abc"; if both hold the sentinel, the uuid entry is
                        // overwritten and the lookup runs with an empty id.
                        if (anon_uuid != "none_1@") {
                            voteUserId = anon_uuid
                        } else {
                            voteUserId = ""
                            CartStorage.putString(activePoll.context, "user_uuid", "")
                        }

                    }

                    val repository = activePoll.pollRepository
                    if (repository != null) {
                        // Skipped when the poll has no repository, in which case activeCallback is
                        // never called for this card.
                        repository.database.pollDao().getPollWithVoteByUser(voteUserId, activePoll.pollId)
                                .f(td.a_2.c)
                                .d(td.a_2.b)
                                .f(td.a_2.c)
                                .d(td.a_2.b)
                                .a(oc.b_2(
                                        PollCheckFunction(activePoll, voteUserId, resultsSubject, activeCallback),
                                        PollErrorCallback(activeCallback),
                                        TaskRunner(activeCallback, 1)
                                ))
                    }

                    // Receives results produced during the vote check and hands each list to the
                    // caller's callback with false as the second argument.
                    resultsSubject
                            .p(td.a_2.c)
                            .l(td.a_2.b)
                            .c(mc.h_2<List<PollResult>>({ results ->
                                if (callback != null) {
                                    callback.onResults(results, false)
                                }
                            }, {}, kc.a_2.c))


                }

            } else {
                //show results only
                holder.spinnerContainer.visibility = View.GONE

                // Results-only mode: the spinner is hidden and no click handling is attached to
                // the card.
                val mPoll = pollCache.getPoll(pollId)


                if (mPoll != null) {

                    // A separate subject that receives the full vote list for this poll through
                    // PollVoteFunction or the error handlers.
                    val viewSubject: subjects.CartSubject<List<PollResult>> = subjects.CartSubject()

                    val repository = mPoll.pollRepository
                    if (repository != null) {
                        repository.database.pollDao().getPollVotesByPollId(mPoll.pollId)
                                .f(td.a_2.c)
                                .d(td.a_2.b)
                                .f(td.a_2.c)
                                .d(td.a_2.b)
                                .a(oc.b_2(
                                        sd.c(PollVoteFunction(mPoll, viewSubject)),
                                        sd.c(PollResultsErrorCallback(mPoll, viewSubject)),
                                        sd.b_2(PollErrorAction(mPoll, viewSubject))
                                ))
                    }

                    // Results go to the caller's callback with false; errors are only logged at
                    // debug level.
                    viewSubject
                            .p(td.a_2.c)
                            .l(fc.a_2.a())
                            .c(mc.h_2<List<PollResult>>({ results ->
                                if (callback != null) {
                                    callback.onResults(results, false)
                                }
                            }, { t -> Helpers.logDebug("trowable ", t.message, "aaa") }, kc.a_2.c))
                }


            }

            // Only WbaPollCardElement and PollChoiceView cards reach this line, in the order of
            // the choices list.
            choicesViewHolder.addView(choiceCard)
        }
    }

    /** A poll card of a match centre list: the card opens the poll on a tap. */
    fun bindPoll(holder: PollViewHolder, item: ContentItem, listener: View.OnClickListener, callback: PollController.PollResultsCallback? = null) {
        holder.itemView.setOnClickListener(listener)
        // The click listener is on the whole item view; the choice cards get their own listeners
        // in renderChoices.
        bindPollItem(holder, item, callback)
    }

    /** A player poll card of a match centre list (a poll tied to fixtures): it opens on a tap. */
    fun bindPlayerPoll(holder: PollViewHolder, item: ContentPreviewItem, listener: View.OnClickListener, callback: PollController.PollResultsCallback? = null) {
        holder.itemView.setOnClickListener(listener)
        bindFixturePollItem(holder, item, callback)
    }

    fun bindPollItem(holder: PollViewHolder, item: ContentItem, callback: PollController.PollResultsCallback?) {
        val card = item.content
        // Must come before renderChoices, which reads the poll back from the cache by its nid.
        pollStore.storePoll(card)
        val pollId = card.nid
        val pollTitle = card.title

        val pollViewHolder = holder
        pollViewHolder.title.text = pollTitle
        pollViewHolder.dateLabel.text = DateFormatter.format(card.created)
        pollViewHolder.expireDateLabel.text = DateFormatter.format(card.fieldCcPollsExpireTime)
        // Throws if the content has no nid.
        this.renderChoices(pollId!!, pollViewHolder, card.fieldCcPollsChoices, callback)
    }

    fun bindFixturePollItem(holder: PollViewHolder, item: ContentPreviewItem, callback: PollController.PollResultsCallback?) {
        val card = item.content
        // Stored before renderChoices for the same reason as in bindPollItem.
        pollStore.storePoll(card)

        val fixtureIds = card.fixture_id_List
        // With a null fixture list the crests are left exactly as the recycled holder had them.
        if (fixtureIds != null) {
            val count = fixtureIds.size
            val homeCrest = holder.homeCrest
            val awayCrest = holder.awayCrest

            if (count > 0) {

                // Only the first fixture id is used; any others are ignored.
                val mFixtureId = fixtureIds.get(0);

                val matchId = matchLookup?.findMatchId(mFixtureId)
                // A fixture is found only when the lookup exists and maps the fixture id to a
                // match id.
                val fixture = if (matchId != null && matchLookup != null) matchLookup?.findMatch(matchId) else null
                if (fixture != null && homeCrest != null && awayCrest != null) {
                    fixture.matchInfo?.contestant?.forEach { contestant ->

                        val id = contestant.externalId
                        val crestUrl: String? = contestantFormatter.getCrestUri(contestant, false)
                        // Contestants are matched to crests by their position string; contestants
                        // with other positions are skipped.
                        if (contestant.position == "home") {
                            ImageLoader.load(homeCrest, crestUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                        } else if (contestant.position == "away") {
                            ImageLoader.load(awayCrest, crestUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                        }

                    }

                } else {

                    // INVISIBLE keeps the crests' space in the layout while hiding them.
                    homeCrest?.visibility = View.INVISIBLE
                    awayCrest?.visibility = View.INVISIBLE

                }
            } else {

                holder.homeCrest?.visibility = View.INVISIBLE
                holder.awayCrest?.visibility = View.INVISIBLE


            }
        }

        val pollId = card.nid
        val pollTitle = card.title

        val pollViewHolder = holder
        pollViewHolder.title.text = pollTitle
        pollViewHolder.dateLabel.text = DateFormatter.format(card.created)
        pollViewHolder.expireDateLabel.text = DateFormatter.format(card.fieldCcPollsExpireTime)
        // Same header filling as bindPollItem, after the crest handling above.
        this.renderChoices(pollId!!, pollViewHolder, card.fieldCcPollsChoices, callback)
    }


    fun updateResults(layout: LinearLayout, polls: List<PollResult>, animate: Boolean) {
        // Keyed by result id; if two results share an id, the later one wins.
        val pollMap = polls.associate { Pair(it.id, it) }
        for (i in 0 until layout.childCount) {
            val card = layout.getChildAt(i)
            // Children of any other view type keep 0L and get no update.
            var cardId: Long? = 0L
            if(card is WbaPollCardElement)
            {
                cardId =  card.choice_id
            }else if (card is PollChoiceView)
            {
                cardId =  card.choice_id
            }

            var percentage = 0
            var userVoted = false

            // A choice with no matching result shows 0% and no tick.
            val result = pollMap[cardId]
            if (result != null) {
                percentage = result.percentage
                // The tick shows whenever user_choice_id is set on the result. Example: percentage
                // 42 with user_choice_id set gives a tick, a progress of 42 and the label "42%".
                userVoted = result.user_choice_id != null
            }

            if(card is WbaPollCardElement)
            {
                card.setTick(userVoted)
                card.setProgress(percentage, animate)
                card.setVotePercentage("$percentage%")
            }else if (card is PollChoiceView)
            {
                card.setTick(userVoted)
                card.setProgress(percentage, animate)
                card.setVotePercentage("$percentage%")
            }

        }
    }
}
