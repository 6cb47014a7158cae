/*
 * Feeds a RecyclerView with a mixed match-centre list, where each ListItem's integer type picks
 * both the layout inflated in onCreateViewHolder and the branch in onBindViewHolder. That bind
 * branch casts the holder and the item to the matching classes and fills the views. Most filling
 * is handed to binder objects held as fields. Carousel and list types nest further adapters,
 * including new MatchCenterAdapter instances over child lists. Type 2 fixture headers subscribe to
 * live match updates from a shared FixtureRepository and keep the subscription on the holder, so a
 * later bind can dispose it. Ad items keep their ad view across recycling: onViewRecycled pauses
 * it and the next bind resumes it.
 */
package app.garbefen

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.ui.ScoreItemFactory
import app.ui.MatchPredictionHelper
import app.ui.NewsContentRenderer
import app.ui.StatsRenderer
import app.ui.PollItemBinder
import app.ui.StreamingItemBinder
import elrivia.MatchViewBinder
import app.ui.MatchMediaBinder
import app.ui.MatchHeaderBinder
import app.ui.TimelineFeedBinder

import app.feed5.AdItem as AdsManagerItem
import app.feed5.CommentaryEvent
import app.feed5.ContentReferenceItem
import app.feed5.MatchItem as LineupPredictorItem
import app.feed5.MatchSummaryItem as ObtaRaContainer
import app.feed5.ArticleLinkItem as MatchReportItem
import app.feed5.NestedListItem as NewsCategoryCarousel
import app.feed5.NewsCategoryItem as NewsCategoryCarouselItem
import app.feed5.PrimaryStatusItem as NewsImageTextItem
import app.feed5.SecondaryStatusItem as NewsTextImageItem
import app.feed5.TeamItem as PlayersCarousel
import app.feed5.ContentItem as PollItem
import app.feed5.ContentPreviewItem as PollPlayerItem
import app.feed5.TimelineFeedItem as PromotionEvent
import app.feed5.ContentLinkItem as QuizItem
import app.feed5.MatchDetailItem as ScorePredictorItem
import app.feed5.MatchSectionItem as StatsCard
import app.feed5.StreamItem as StreamingItem
import app.items.MatchListItem as TodayLiveScoresCard
import app.feed5.SectionItem as TodayMatchCard

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator

import app.config.FensatroIdLists as ClubcastIdLists

import app.time.DateFormatter

import de.galvovio.west_ham_united.R
import com.appsflyer.R as AppsFlyerR
import de.galvovio.west_ham_united.ui.live_scores.MatchScoresAdapter as LiveScoresAdapter
import rj.Match2
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment.MatchesListListener
import de.galvovio.west_ham_united.ui.players.TeamAdapter as PlayersAdapter
import de.galvovio.west_ham_united.ui.players.TeamListFragment

import app.images.ImageLoader

import app.ui2.MessageCallback as RecyclerViewExternalLink

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.util.Locale

import leaguetable.LeagueTableCarouselAdapter
import app.teamtab.NewsRetryListener.CompetitionListener

import lineup.LineupAdapter

import links.ExternalLinkListener

import app.crest.NewsItemMapper

import org.threeten.bp.LocalDateTime

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Scores
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

import app.feeds.ContestantDataSource
import app.feeds.FixtureRepository

import app.feed3.ClubSettings as FensatroSettings

import summary.LineupEntry
import adapter.ListItem
import feed.FeedRow as NewsItem

import timeutils.DayFormatter

import viewutils.ImageTextOutlineProvider
import viewutils.RoundedOutlineProvider
import viewutils.TextImageOutlineProvider
import app.util.DensityUtils.dpToPx

/**
 * The adapter works on the caller's own mutable list, and setItems empties and refills that same
 * object. Nullable listeners are mostly called through ?. so a missing listener makes a tap do
 * nothing. Type 111 uses itemListener through !! and type 134 casts linkListener, so those rows
 * need the listener set. screenWidth and columnMode only change the size of type 116 cards. The
 * nested adapters built for types 111 and 115 receive the same width, mode and listeners, but
 * their linkListener stays at the null default.
 */
public class MatchCenterAdapter(val context: Context, val screenWidth: Int?, val items: MutableList<ListItem?>,
                                val itemListener: ItemListener?,
                                val competitionListener: CompetitionListener?,
                                val liveScoresListener: MatchesListListener?,
                                val playerListener: TeamListFragment.OnTeamTabListFragmentInteractionListener?,
                                val columnMode: Int?,
                                val linkListener: ExternalLinkListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used by type 133, which hands it the whole commentary holder.
     */
    private val matchMediaBinder = MatchMediaBinder(context);
    /**
     * Used only by type 131 to fill the stream card from the item's stream.
     */
    private val cardBinder = StreamingItemBinder(context);
    /**
     * Fills the header for fixture types 2 to 5, fills it again from each type 2 live update, and
     * fills the match rows of type 111.
     */
    val fixtureBinder = MatchViewBinder(context);
    /**
     * Chooses the article image: getItemImage for types 1, 117 and 118, and getNewsFeedImage for
     * type 119.
     */
    private val newsMapper = NewsItemMapper();
    /**
     * Fills the content container of type 114 from the stats list.
     */
    private val statsBinder = StatsRenderer(context);
    private val categoryBinder = NewsContentRenderer(context);
    /**
     * Shared by poll types 121 and 132, which pass different callback classes.
     */
    val pollBinder = PollItemBinder(context);
    /**
     * Source of live fixture streams. It is read once in the init block below and is null when the
     * repository has no default contestant; in that case type 2 rows show only their stored
     * header.
     */
    private val liveDataSource: ContestantDataSource?;

    init {
        // Creates the shared repository on first use.
        if (FixtureRepository.instance == null) {
            // Double-checked locking. The outer check avoids taking the lock once an instance
            // exists. The inner check stops two threads that both saw null from each building a
            // repository.
            synchronized(FixtureRepository::class.java) {
                if (FixtureRepository.instance == null) {
                    // The repository is stored in a static field, so it outlives this adapter and
                    // is shared by every adapter made afterwards, nested ones included.
                    FixtureRepository.instance = FixtureRepository(context);
                }
            }
        }
        // Read once at construction. A repository replaced later is not seen by this adapter
        // instance.
        liveDataSource = FixtureRepository.instance?.defaultContestant;
    }

    /**
     * Property initializers and init blocks run in source order. So this factory is created after
     * the repository block and before FensatroSettings.getInstance is called.
     */
    private val overviewBinder = ScoreItemFactory(context)

    init {
        // Called only for its side effect; the returned settings object is not kept.
        FensatroSettings.Factory.getInstance(context);
    }

    /**
     * Handler's no-argument constructor ties it to the Looper of the thread that builds the
     * adapter, so construction has to happen on a thread with a Looper, normally the main thread.
     */
    val handler = Handler();

    /**
     * The constructor's list is cleared and refilled in place rather than replaced, so other
     * holders of that list see the new rows. notifyDataSetChanged rebinds every visible row with
     * no item animations. An empty collection leaves the adapter with zero rows.
     */
    fun setItems(items: Collection<ListItem?>) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    override fun getItemCount(): Int {
        return items.size;
    }

    /**
     * The item's own type is used as the view type, so these numbers must match the branches in
     * onCreateViewHolder and onBindViewHolder. A null item at the position throws through the !!.
     * A number with no creation branch gets the empty layout from the else case and no binding.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position];
        return item!!.type;
    }

    /**
     * The item is stored on the holder first, so click listeners read viewHolder.item at tap time
     * instead of keeping a position that may have moved. The switch uses the holder's view type,
     * which RecyclerView fixed when it created the holder. Each branch then casts the holder and
     * the item to the classes that type implies, and a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder;
        baseViewHolder.item = items[position];
        val itemViewType = baseViewHolder.itemViewType;
        when (itemViewType) {
            1 -> {
                // Article row. The item must be a ListItem.Article whose news is an ItemRow
                // wrapping a news Item. A missing title becomes an empty string.
                val viewHolder = baseViewHolder as NewsViewHolder;
                val container = viewHolder.item as ListItem.Article;
                val article = container.news as NewsItem.ItemRow;
                val item = article.item as Item;
                val s = item.title ?: "";
                val imageUrls: FieldMediaImage? = newsMapper.getItemImage(item);
                val focalPoint: FocalPoint? = imageUrls?.focalPoint;
                val url = imageUrls?.uriCc960x540;
                // Uses the 960x540 rendition with its focal point. Both are null when getItemImage
                // finds no image, and the placeholder drawable is passed along with them.
                ImageLoader.load(viewHolder.image, focalPoint, url, R.drawable.latestmagefall);
                viewHolder.title.text = s;
                val displayTime = DateFormatter.format(item.created);
                viewHolder.dateLabel.text = displayTime;
                viewHolder.categoryLabel.text = item.fieldCategory?.name ?: "";
                // The play overlay is set in both cases, not only for videos. A recycled holder
                // could otherwise keep the overlay from a previous video article.
                if (item.isaVideo()) {
                    viewHolder.playButton.visibility = View.VISIBLE;
                } else {
                    viewHolder.playButton.visibility = View.GONE;
                }
                // Each bind replaces the previous listener. The lambda reads viewHolder.item when
                // tapped, so it reports whatever item the holder holds at that moment.
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }

            // Live fixture. The stored match is drawn at once. If a live stream exists for the
            // match's external id, the header is drawn again with the first value from that
            // stream.
            2 -> {
                val viewHolder = baseViewHolder as FixtureViewHolder;
                val container = viewHolder.item as ListItem.FixtureCurrent;
                // Drops the subscription from this holder's previous bind. Without this, a late
                // update for the old match could redraw a header that now belongs to another
                // match.
                viewHolder.liveDisposable?.dispose();
                val item = container.fixture.match;
                val header = viewHolder.mainContainer;
                fixtureBinder.bindMatchHeader(header, item);
                MatchViewBinder.adjustPlaceholderHeights(item, header, context);
                val externalId = item?.matchInfo?.externalId;
                if (externalId != null) {
                    val dataSource = liveDataSource;
                    if (dataSource != null) {
                        // The subjects map is read under the data source's own lock, so the lookup
                        // does not race with code that changes the map under that lock. Only the
                        // first value is taken. An id with no subject gives null, and no
                        // subscription is made.
                        val liveData = synchronized(dataSource.lock) {
                            dataSource.matchSubjects.get(externalId)?.firstElement() as Maybe<Match>?
                        };
                        if (liveData != null) {
                            // The stream is subscribed on the io scheduler and observed on the
                            // main thread, so the view update runs on the UI thread. The
                            // Disposable is kept on the holder for the dispose at the top of this
                            // branch. Errors are only printed.
                            viewHolder.liveDisposable = liveData.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { update -> fixtureBinder.bindMatchHeader(viewHolder.mainContainer, update) },
                                    { throwable -> throwable.printStackTrace() }
                                );
                        }
                    }
                }
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });

            }

            // Types 3, 4 and 5 draw the same header as type 2 from other ListItem subclasses, with
            // no live subscription. RecyclerView reuses holders only within one view type, so a
            // holder made for type 2 never reaches these branches.
            3 -> {
                val viewHolder = baseViewHolder as FixtureViewHolder;
                val container = viewHolder.item as ListItem.FixtureCurrentFuture;
                val item = container.fixture.match;
                val header = viewHolder.mainContainer;
                fixtureBinder.bindMatchHeader(header, item);
                MatchViewBinder.adjustPlaceholderHeights(item, header, context);
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item);
                });
            }

            // Future fixture. It differs from the branch above only in the cast to FixtureFuture.
            4 -> {
                val viewHolder = baseViewHolder as FixtureViewHolder;
                val container = viewHolder.item as ListItem.FixtureFuture;
                val item = container.fixture.match;
                val header = viewHolder.mainContainer;
                fixtureBinder.bindMatchHeader(header, item);
                MatchViewBinder.adjustPlaceholderHeights(item, header, context);
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item);
                });
            }

            // Past fixture. Only the cast to FixturePast differs from types 3 and 4.
            5 -> {
                val viewHolder = baseViewHolder as FixtureViewHolder;
                val container = viewHolder.item as ListItem.FixturePast;
                val item = container.fixture.match;
                val header = viewHolder.mainContainer;
                fixtureBinder.bindMatchHeader(header, item);
                MatchViewBinder.adjustPlaceholderHeights(item, header, context);
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item);
                });
            }

            // League table carousel: a horizontal list built from the section's standings, with a
            // pager indicator and a snap helper.
            7 -> {
                val viewHolder = baseViewHolder as CarouselViewHolder;
                val container = viewHolder.item as ListItem.SectionWrapper;
                val standings = container.leagueTable.standings;

                val ctx = context;
                // A new layout manager and a new adapter are installed on every bind, so the
                // carousel starts from its first page each time the row is bound.
                val layoutManager2 = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false);
                viewHolder.recyclerView.setLayoutManager(layoutManager2);
                viewHolder.recyclerView.setAdapter(LeagueTableCarouselAdapter(ctx, standings, competitionListener));
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.recyclerView.hasFixedSize();
                viewHolder.titleContainer.setVisibility(View.VISIBLE)
                viewHolder.bottomContainer.setVisibility(View.VISIBLE)
                // The indicator is hidden only when there is exactly one standings entry; null
                // standings leave it visible. INVISIBLE rather than GONE keeps its space, so the
                // card height is the same for one table or several.
                viewHolder.pagerIndicator.visibility = if (standings != null && standings.size == 1) View.INVISIBLE else View.VISIBLE
                viewHolder.pagerIndicator.attachToRecyclerView(viewHolder.recyclerView);
                // Attaching a snap helper sets the RecyclerView's fling listener, and attaching
                // one while a fling listener is already set throws IllegalStateException. The null
                // check makes the attach happen only on the holder's first bind.
                if (viewHolder.recyclerView.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(viewHolder.recyclerView)
                // Removing before adding keeps exactly one registration of the holder's scroll
                // listener, however often the row is rebound.
                viewHolder.recyclerView.removeOnScrollListener(viewHolder.scrollListener)
                viewHolder.recyclerView.addOnScrollListener(viewHolder.scrollListener)

                // The listener reports the SectionWrapper captured during this bind, not a value
                // read from the holder at tap time.
                viewHolder.titleContainer.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(container)
                });
            }

            8 -> {
                val viewHolder = baseViewHolder as LeagueTableViewHolder;
                viewHolder.item as ListItem.LeagueTable;
                val layoutManager = LinearLayoutManager(context);
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                // Binding this view type always fails.
                throw NullPointerException();
            }

            10 -> {
                val viewHolder = baseViewHolder as LineupViewHolder;
                val container = viewHolder.item as ListItem.LineupItem;
                val ctx = context;
                val entries = container.entries;
                // Start at the club's own line-up, or at the first page if it is not listed.
                var selectedPosition = 0;
                // Entries are scanned in order, and the scan stops at the first Players (type 2)
                // or Substitutes (type 3) entry whose contestant id is in either id list. Other
                // entry types give null and are passed over. For example, entries of type 1, then
                // type 2 with an unlisted id, then type 2 with a listed id give index 2.
                for (index in entries.indices) {
                    val entry = entries[index];
                    val contestantId = when (entry.type) {
                        2 -> (entry as LineupEntry.Players).player.contestantId;
                        3 -> (entry as LineupEntry.Substitutes).player.contestantId;
                        else -> null;
                    }
                    if (contestantId != null && (contestantId in ClubcastIdLists.fensatroContestantIds
                                || contestantId in ClubcastIdLists.optaContestantIds)) {
                        selectedPosition = index;
                        break;
                    }
                }
                // The lambda ignores the tapped player and reports the whole line-up item from the
                // holder.
                val lineupAdapter = LineupAdapter(ctx, entries) { player ->
                    itemListener?.onItemClick(viewHolder.item)
                }
                val layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                viewHolder.recyclerView.setAdapter(lineupAdapter);
                viewHolder.recyclerView.hasFixedSize();
                viewHolder.pagerIndicator.attachToRecyclerView(viewHolder.recyclerView);
                // Jumps to the chosen page without animation. When no entry matched, it stays at
                // 0.
                viewHolder.recyclerView.scrollToPosition(selectedPosition);
                if (viewHolder.recyclerView.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(viewHolder.recyclerView)

                // The title container is typed nullable, so a layout without it simply gets no
                // title click. The header container always gets the listener.
                viewHolder.titleContainer?.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
                viewHolder.headerContainer.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }
            // Match overview. The content container is emptied and rebuilt on every bind, in this
            // order: goal columns, partial scores, attendance, referee. Nothing from a recycled
            // holder's previous match survives.
            110 -> {
                val viewHolder = baseViewHolder as ContainerViewHolder;
                val container = viewHolder.item as ObtaRaContainer;
                val factory = overviewBinder;
                val content: ViewGroup = viewHolder.content;
                content.removeAllViews();
                val match = container.match;
                // Goals and scores both need liveData. The attendance and referee checks below
                // also need it, so a match without liveData leaves the card empty.
                if (match != null && match.liveData != null) {
                    var goals: List<Goal> = ArrayList(0);
                    val liveData = match.liveData;
                    val contestants: List<Contestant>? =
                        if (match.matchInfo != null && match.matchInfo.contestant != null) match.matchInfo.contestant else null;
                    val scores: Scores? =
                        if (liveData.matchDetails != null && liveData.matchDetails.scores != null) liveData.matchDetails.scores else null;
                    if (liveData.goal != null) {
                        goals = liveData.goal;
                    }
                    // The block runs when there are scores or at least one goal. The goal columns
                    // need goals, and the score rows need scores.
                    if (scores != null || goals.size != 0) {
                        if (goals.size > 0) {
                            // Maps each contestant to its "home" or "away" position.
                            val positions = HashMap<String, String?>(0);
                            // contestants must be non-null whenever there are goals, or this !!
                            // throws. A contestant with a null externalId throws at the map insert
                            // below.
                            val contestantList = contestants!!;
                            for (index in 0 until contestantList.size) {
                                val contestant = contestantList[index];
                                val externalId = contestant.externalId;
                                val position = contestant.position;
                                // Positions are stored exactly as given. Only the exact string
                                // "home" makes a goal count as home later; any other value, null
                                // included, counts as away.
                                positions[externalId!!] = position;
                            }
                            val inflater = LayoutInflater.from(context);
                            // Inflated with a null parent, so the layout's root params are dropped
                            // and the content LinearLayout gives it default params when it is
                            // added.
                            val scoresView = inflater.inflate(R.layout.view_match_overview_item_scores_container, null);
                            val homeContainer: ViewGroup = scoresView.findViewById<LinearLayout>(R.id.container_home);
                            val awayContainer: ViewGroup = scoresView.findViewById<LinearLayout>(R.id.container_away);
                            homeContainer.removeAllViews();
                            awayContainer.removeAllViews();
                            for (index in 0 until goals.size) {
                                val goal = goals[index];
                                val contestantId = goal.contestantId ?: "";
                                // Goals whose contestant id is null or not among this match's
                                // contestants are skipped and never shown.
                                if (positions.containsKey(contestantId)) {
                                    var isHome = positions[contestantId] == "home";
                                    var scorerName: String? = goal.scorerName;
                                    if (goal.type != null) {
                                        // For own goals and penalty goals, the goal type,
                                        // lowercased in the default locale, is appended in
                                        // brackets after the scorer's name. Other goal types show
                                        // the name alone.
                                        if (goal.type == Goal.GOAL_TYPE_OG || goal.type == Goal.GOAL_TYPE_PG) {
                                            val type = goal.type!!.lowercase(Locale.getDefault());
                                            scorerName = scorerName + " (" + type + ")";
                                            // An own goal counts for the other side.
                                            if (goal.type == Goal.GOAL_TYPE_OG) {
                                                isHome = !isHome;
                                            }
                                        }
                                    }
                                    // The layout is chosen after the own-goal flip. An own goal by
                                    // the home contestant therefore uses the away layout and goes
                                    // into awayContainer.
                                    val goalView = inflater.inflate(
                                        if (isHome) R.layout.view_bottomsheet_goal_home_item else R.layout.view_bottomsheet_goal_away_item,
                                        null
                                    );
                                    val playerName = goalView.findViewById<View>(R.id.lv_player_name) as LabelView;
                                    val time = goalView.findViewById<View>(R.id.lv_time) as LabelView;
                                    // A missing minute shows as 0'. timeMin 67 shows as 67'.
                                    val minute = if (goal.timeMin != null) goal.timeMin!! else 0;
                                    val minuteText = "$minute'";
                                    playerName.text = scorerName ?: "";
                                    time.text = minuteText;
                                    if (isHome) {
                                        homeContainer.addView(goalView);
                                    } else {
                                        awayContainer.addView(goalView);
                                    }
                                }
                            }
                            // The goal columns are added before any score row, so goals appear
                            // first in the card.
                            content.addView(scoresView);
                        }
                        // Score rows are added in the order penalties, extra time, full time, half
                        // time. Full time appears only together with extra time or penalties. A
                        // match with only half-time and full-time scores therefore gets just the
                        // half-time row.
                        if (scores != null) {
                            if (scores.pen != null) {
                                content.addView(factory.createPartialScoreItem("pt", scores.pen.home, scores.pen.away));
                            }
                            if (scores.et != null) {
                                content.addView(factory.createPartialScoreItem("et", scores.et.home, scores.et.away));
                            }
                            if ((scores.et != null || scores.pen != null) && scores.ft != null) {
                                content.addView(factory.createPartialScoreItem("ft", scores.ft.home, scores.ft.away));
                            }
                            if (scores.ht != null) {
                                content.addView(factory.createPartialScoreItem("hf", scores.ht.home, scores.ht.away));
                            }
                        }
                    }
                }
                val attendanceView: View? = if (match != null && match.liveData != null
                    && match.liveData.matchDetailsExtra != null
                    && match.liveData.matchDetailsExtra.attendance != null
                ) {
                    // A numeric attendance is regrouped for the default locale, so "60000" becomes
                    // 60,000 in an English locale. A value that fails to parse keeps the raw
                    // string, because the exception is caught and attendance is left as it was.
                    var attendance = match.liveData.matchDetailsExtra.attendance;
                    try {
                        val parsed = attendance!!.toDouble();
                        attendance = NumberFormat.getInstance(Locale.getDefault()).format(parsed);
                    } catch (e: Exception) {
                    }
                    factory.createInfoItem(R.drawable.ic_pitch, "Attendance", attendance!!);
                } else {
                    null;
                }
                if (attendanceView != null) {
                    content.addView(attendanceView);
                }
                val refereeView: View? = if (match != null && match.liveData != null
                    && match.liveData.matchDetailsExtra != null
                    && match.liveData.matchDetailsExtra.matchOfficial != null
                ) {
                    // The referee defaults to "NA" when no official has type "Main". If several
                    // do, the loop does not stop, so the last one listed wins. Null entries in the
                    // list are skipped.
                    var referee = "NA";
                    for (official in match.liveData.matchDetailsExtra.matchOfficial) {
                        if (official != null) {
                            val type = official.type;
                            if (type != null && type == "Main") {
                                val firstName: String = official.firstName;
                                val lastName = official.lastName;
                                referee = firstName + " " + lastName;
                            }
                        }
                    }
                    factory.createInfoItem(R.drawable.ic_ref, "Match Referee", referee);
                } else {
                    null;
                }
                if (refereeView != null) {
                    content.addView(refereeView);
                }
            }

            // Today's match card: up to three match rows bound into fixed slots, plus a nested
            // vertical list of the card's children driven by a new MatchCenterAdapter.
            111 -> {
                val viewHolder = baseViewHolder as TodayMatchViewHolder;
                val container = viewHolder.item as TodayMatchCard;

                viewHolder.recyclerView.setHasFixedSize(true);
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.recyclerView.setLayoutManager(LinearLayoutManager(context));

                val list = container.children as MutableList<ListItem?>;

                val matchesContainer = viewHolder.matchesContainer;
                // The layout has exactly three match slots. Links beyond the third are not shown,
                // and this bind does not touch slots that have no link.
                val view1 = matchesContainer.findViewById<View>(R.id.match_item_0);
                val view2 = matchesContainer.findViewById<View>(R.id.match_item_1);
                val view3 = matchesContainer.findViewById<View>(R.id.match_item_2);
                val matches = container.links;
                val size = matches.size;
                if (size > 0) {
                    // itemListener must be non-null whenever the card has at least one link, or
                    // the !! throws.
                    fixtureBinder.bindMatchItem(matches.get(0), view1, itemListener!!);
                }
                if (matches.size > 1) {
                    fixtureBinder.bindMatchItem(matches.get(1), view2, itemListener!!);
                }
                if (matches.size > 2) {
                    fixtureBinder.bindMatchItem(matches.get(2), view3, itemListener!!);
                }

                // A nested adapter is built on every bind, and its constructor repeats the
                // repository check and the settings call. It works on the card's children list
                // itself, so setItems on it would change that list.
                viewHolder.recyclerView.adapter = MatchCenterAdapter(context, screenWidth,
                    list, itemListener,
                    competitionListener,
                    liveScoresListener,
                    playerListener,
                    columnMode);

                // The title row is shown only when the card has children, and then a tap reports
                // the card itself. With no children the title row is GONE.
                if (list.size > 0) {
                    val firstItem = list[0];
                    viewHolder.titleContainer.visibility = View.VISIBLE;
                    viewHolder.titleContainer.setOnClickListener(View.OnClickListener { view ->
                        itemListener?.onItemClick(container);
                    });
                } else {
                    viewHolder.titleContainer.visibility = View.GONE;
                }
            }

            // Live scores card. Mode 120 shows the scores with no listener and no title row, dated
            // by the match's kick-off. Any other mode connects the rows, the title and the more
            // link to liveScoresListener and dates the card today.
            112 -> {
                val viewHolder = baseViewHolder as LiveScoresViewHolder;
                val container = viewHolder.item as TodayLiveScoresCard;
                val layoutManager = LinearLayoutManager(context);
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                val mode = container.mode;
                val liveScores = container.liveScores;
                if (mode == 120) {
                    // The cast to List<Match2> is unchecked, so a list holding other element types
                    // fails only when a row reads its element.
                    viewHolder.recyclerView.setAdapter(LiveScoresAdapter(context, liveScores as List<Match2>, null));
                } else {
                    viewHolder.recyclerView.setAdapter(LiveScoresAdapter(context, liveScores as List<Match2>, liveScoresListener));
                    viewHolder.titleContainer.visibility = View.VISIBLE;
                    viewHolder.moreContainer.setOnClickListener(View.OnClickListener { view ->
                        liveScoresListener?.onMatchSelected();
                    });
                    viewHolder.titleContainer.setOnClickListener(View.OnClickListener { view ->
                        liveScoresListener?.onMatchSelected();
                    });
                }
                // The main container starts GONE in the holder's init and is shown only when there
                // is at least one score. Setting both states also resets a recycled holder.
                if (liveScores.size > 0) {
                    viewHolder.mainContainer.visibility = View.VISIBLE;
                } else {
                    viewHolder.mainContainer.visibility = View.GONE;
                }
                // The default date is the device's current local date and time. Mode 120 replaces
                // it when the match's localDateTime_UTC is set.
                var date = DayFormatter.format(LocalDateTime.now());
                if (mode == 120) {
                    val match = container.match;
                    if (match != null && match.matchInfo != null && match.matchInfo.localDateTime_UTC != null) {
                        date = DayFormatter.format(match.matchInfo.localDateTime_UTC);
                    }
                    // With VISIBLE set in the non-120 branch and GONE set here, a recycled holder
                    // never keeps the title state of the previous card.
                    viewHolder.titleContainer.visibility = View.GONE;
                }
                viewHolder.dateLabel.text = date;
            }

            114 -> {
                val viewHolder = baseViewHolder as StatsViewHolder;
                val container = viewHolder.item as StatsCard;
                // The stats list is cast unchecked to StatsEntry elements, so a wrong element type
                // fails only inside populateStats.
                statsBinder.populateStats(viewHolder.content, container.stats as List<app.league.TeamStats.StatsEntry>);
            }

            // News category carousel: a horizontal nested list whose rows a new MatchCenterAdapter
            // binds. Each child therefore needs a type this adapter handles.
            115 -> {
                val viewHolder = baseViewHolder as CategoryCarouselViewHolder;
                val carousel = viewHolder.item as NewsCategoryCarousel;

                viewHolder.recyclerView.setHasFixedSize(true);
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                val layoutManager2 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                viewHolder.recyclerView.setLayoutManager(layoutManager2);

                val list = carousel.items as MutableList<ListItem?>;
                viewHolder.recyclerView.adapter =
                    MatchCenterAdapter(context, screenWidth,
                        list, itemListener,
                        competitionListener,
                        liveScoresListener,
                        playerListener,
                        columnMode);
            }

            116 -> {
                val viewHolder = baseViewHolder as NewsCategoryViewHolder;
                val container = viewHolder.item as NewsCategoryCarouselItem;
                // Filling is done by the static NewsContentRenderer.bindNewsCategory. The click
                // reports the item captured during this bind.
                NewsContentRenderer.bindNewsCategory(container, viewHolder)
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(container)
                });
            }

            // Same filling as type 1, but the holder clips the image with
            // ImageTextOutlineProvider. Because the item is cast as nullable, a null item passes
            // the first cast and throws at the ItemRow cast.
            117 -> {
                val viewHolder = baseViewHolder as NewsImageTextViewHolder;
                val container = viewHolder.item as NewsImageTextItem?;
                val article = container?.status as NewsItem.ItemRow;
                val item = article.item as Item;
                val s = item.title ?: "";
                val imageUrls: FieldMediaImage? = newsMapper.getItemImage(item);
                viewHolder.title.text = s;
                ImageLoader.load(viewHolder.image, imageUrls?.focalPoint, imageUrls?.uriCc960x540, R.drawable.latestmagefall);
                viewHolder.dateLabel.text = DateFormatter.format(item.created);
                viewHolder.categoryLabel.text = item.fieldCategory?.name ?: "";
                if (item.isaVideo()) {
                    viewHolder.playButton.visibility = View.VISIBLE;
                } else {
                    viewHolder.playButton.visibility = View.GONE;
                }
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }
            // Differs from type 117 only in its layout and in the TextImageOutlineProvider its
            // holder applies. Here the title is set before the image load.
            118 -> {
                val viewHolder = baseViewHolder as NewsTextImageViewHolder;
                val container = viewHolder.item as NewsTextImageItem?;
                val article = container?.status as NewsItem.ItemRow;
                val item = article.item as Item;
                val s = item.title ?: "";
                viewHolder.title.text = s;
                val imageUrls: FieldMediaImage? = newsMapper.getItemImage(item);
                ImageLoader.load(viewHolder.image, imageUrls?.focalPoint, imageUrls?.uriCc960x540, R.drawable.latestmagefall);
                viewHolder.dateLabel.text = DateFormatter.format(item.created);
                viewHolder.categoryLabel.text = item.fieldCategory?.name ?: "";
                if (item.isaVideo()) {
                    viewHolder.playButton.visibility = View.VISIBLE;
                } else {
                    viewHolder.playButton.visibility = View.GONE;
                }
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }
            // Match report link. It reuses the type 1 layout and holder, but takes its article
            // straight from the item and its image from getNewsFeedImage, whose result is used
            // without a null check.
            119 -> {
                val viewHolder = baseViewHolder as NewsViewHolder;
                val container = viewHolder.item as MatchReportItem;
                val item = container.article;
                val s = item.title ?: "";
                val imageUrls = newsMapper.getNewsFeedImage(item);
                val focalPoint = imageUrls.focalPoint;
                val url = imageUrls.uriCc960x540;
                ImageLoader.load(viewHolder.image, focalPoint, url, R.drawable.latestmagefall);
                viewHolder.title.text = s;
                viewHolder.dateLabel.text = DateFormatter.format(item.created);
                viewHolder.categoryLabel.text = item.fieldCategory?.name ?: "";
                if (item.isaVideo()) viewHolder.playButton.visibility = View.VISIBLE else viewHolder.playButton.visibility = View.GONE;
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }
            // Quiz. It uses the smaller 640x360 thumbnail rendition, and the title is set as
            // given, with no empty-string fallback.
            120 -> {
                val viewHolder = baseViewHolder as QuizViewHolder;
                val container = viewHolder.item as QuizItem;
                val item = container.content;
                viewHolder.title.text = item.title;
                viewHolder.dateLabel.text = DateFormatter.format(item.created);
                val focalPoint: FocalPoint? = item.fieldCcQuizThumbnail?.fieldMediaImage?.focalPoint;
                val url = item.fieldCcQuizThumbnail?.fieldMediaImage?.uriCc640x360;
                ImageLoader.load(viewHolder.image, focalPoint, url, R.drawable.latestmagefall);
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                });
            }
            // The poll binder receives the holder, the item, a click listener that reports the
            // holder's current item, and a PollChoicesCallback built from this adapter and the
            // holder.
            121 -> {
                val viewHolder = baseViewHolder as PollViewHolder;
                val container = viewHolder.item as PollItem;
                pollBinder.bindPoll(viewHolder, container, View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                }, PollChoicesCallback(this, viewHolder));
            }
            // Players carousel: a horizontal PlayersAdapter over the carousel's players and title,
            // with its last two arguments null. The snap helper is attached only once, as in type
            // 7.
            129 -> {
                val viewHolder = baseViewHolder as PlayersCarouselViewHolder;
                val carousel = viewHolder.item as PlayersCarousel;
                val players = carousel.players;
                val title = carousel.title;
                val adapter = PlayersAdapter(
                    context,
                    players,
                    title,
                    playerListener,
                    null,
                    null,
                );

                val layoutManager2 = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                viewHolder.recyclerView.setLayoutManager(layoutManager2);
                viewHolder.recyclerView.setHasFixedSize(true);
                viewHolder.recyclerView.adapter = adapter;
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                viewHolder.titleContainer.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(carousel)
                });
                if (viewHolder.recyclerView.onFlingListener == null) LinearSnapHelper().attachToRecyclerView(viewHolder.recyclerView)
            }
            130 -> {
                val viewHolder = baseViewHolder as AdViewHolder;
                val container = viewHolder.item as AdsManagerItem;
                // The ad view belongs to the item, so it outlives holder recycling. Until
                // onAdLoaded has fired, each bind requests a new ad. After that it
                // is only resumed, matching the pause in onViewRecycled.
                if (!container.loaded) {
                    container.adView.loadAd(AdRequest.Builder().build())
                } else {
                    container.adView.resume()
                }
                // The listener is replaced on every bind and only records a successful load. That
                // flag lives on the item, not on the holder, so it switches every later bind of
                // the item from loadAd to resume, whichever holder shows it.
                container.adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        container.loaded = true;
                    }
                }
                // The ad view is reused, so detach it from its previous parent first.
                if (container.adView.parent != null) {
                    (container.adView.parent as ViewGroup).removeView(container.adView)
                }
                // The container is cleared first, so the ad view is its only child.
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(container.adView);
            }
            131 -> {
                val viewHolder = baseViewHolder as StreamViewHolder;
                val container = viewHolder.item as StreamingItem;
                cardBinder.bind(viewHolder, container.stream);
            }
            // Player poll. It shares PollViewHolder with type 121 but uses view_poll_player_item
            // and passes a PollResultsCallback.
            132 -> {
                val viewHolder = baseViewHolder as PollViewHolder;
                val container = viewHolder.item as PollPlayerItem;
                pollBinder.bindPlayerPoll(viewHolder, container, View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item)
                }, PollResultsCallback(this, viewHolder));
            }
            133 -> {
                val viewHolder = baseViewHolder as CommentaryViewHolder;
                viewHolder.item as CommentaryEvent;
                // handleEvent receives only the holder and can reach the event through
                // holder.item, which was set at the start of this bind.
                matchMediaBinder.handleEvent(viewHolder);
            }
            134 -> {
                val viewHolder = baseViewHolder as PromotionViewHolder;
                val item = viewHolder.item as PromotionEvent;
                // linkListener is cast to a non-null MessageCallback alias. It must implement that
                // type, and with the default null the cast throws.
                TimelineFeedBinder.bindFeed(item, viewHolder, linkListener as RecyclerViewExternalLink);
            }
            126 -> {
                val viewHolder = baseViewHolder as LineupPredictorViewHolder;
                val item = viewHolder.item as LineupPredictorItem;
                // A new MatchHeaderBinder is built on every bind of this type, unlike the binders
                // kept in fields.
                MatchHeaderBinder(context).bindMatchCard(viewHolder.main_container, item);
            }
            123 -> {
                val viewHolder = baseViewHolder as ScorePredictorViewHolder;
                val item = viewHolder.item as ScorePredictorItem;
                // A new MatchPredictionHelper is likewise built on every bind.
                MatchPredictionHelper(context).bindMatchCard(viewHolder.main_container, item);
            }
            // Content reference. Only the click listener is set; no view content is filled here.
            124 -> {
                val viewHolder = baseViewHolder as ContentReferenceViewHolder;
                viewHolder.item as ContentReferenceItem;
                viewHolder.view!!.setOnClickListener(View.OnClickListener { view ->
                    itemListener?.onItemClick(viewHolder.item);
                });
            }
        }

    }

    /**
     * Maps each view type to a layout and a holder class. The class chosen here is what
     * onBindViewHolder casts to, so the two switches must stay in step. Views are inflated with
     * the parent and attachToRoot false, so the parent's layout params apply while RecyclerView
     * does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Inflate the custom layout
        val holder: BaseViewHolder
        when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_item, parent, false);
                holder = NewsViewHolder(v);
            }
            // The four fixture types share one header layout and FixtureViewHolder and differ only
            // in how they bind.
            2, 3, 4, 5 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_match_center_header, parent, false);
                holder = FixtureViewHolder(v);
            }
            7 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_teamtab_leaguetable_carousel_item, parent, false);
                holder = CarouselViewHolder(v);
            }
            8 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_teamtab_leaguetable_item, parent, false);
                holder = LeagueTableViewHolder(v);
            }
            10 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_bottomsheet_matchcenter_lineup, parent, false);
                holder = LineupViewHolder(v);
            }

            126 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_lineup_predictor_item, parent, false);
                holder = LineupPredictorViewHolder(v);
            }
            123 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_score_predictor_item, parent, false);
                holder = ScorePredictorViewHolder(v);
            }
            124 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_content_reference_item, parent, false);
                holder = ContentReferenceViewHolder(v);
            }
            110 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_match_overview_item_container, parent, false);
                holder = ContainerViewHolder(v);
            }

            111 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_card_today_match, parent, false);
                holder = TodayMatchViewHolder(v);
            }
            112 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_card_today_live_scores, parent, false);
                holder = LiveScoresViewHolder(v);
            }
            114 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_bottomsheet_matchcenter_stats, parent, false);
                holder = StatsViewHolder(v);
            }
            115 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_category_carousel_item, parent, false);
                holder = CategoryCarouselViewHolder(v);
            }
            116 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_category_carousel_item_item, parent, false);
                // The inflated size is overridden only in column mode 2 with a known screen width:
                // the card is half as high as the screen is wide. Otherwise the layout's own size
                // is kept.
                if (columnMode == 2) {
                    val width = screenWidth;
                    if (width != null) {
                        val lp = v.getLayoutParams();
                        // Width 1080 gives (1080*3)/2 - 1080 = 540. Integer division rounds odd
                        // widths down, so 1081 gives 1621 - 1081 = 540.
                        val height = ((width * 3) / 2) - width;
                        lp.width = RecyclerView.LayoutParams.MATCH_PARENT;

                        lp.height = height
                        v.setLayoutParams(lp);
                    };
                }
                holder = NewsCategoryViewHolder(v);
            }
            117 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_image_text_item, parent, false);
                holder = NewsImageTextViewHolder(v);
            }
            118 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_text_image_item, parent, false);
                holder = NewsTextImageViewHolder(v);
            }
            119 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_news_item, parent, false);
                holder = NewsViewHolder(v);
            }
            120 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_quiz_item, parent, false);
                holder = QuizViewHolder(v);
            }
            121 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_poll_item, parent, false);
                holder = PollViewHolder(v);
            }
            129 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_card_players_carousel, parent, false);
                holder = PlayersCarouselViewHolder(view);
            }
            130 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_ads_manager_item, parent, false);
                holder = AdViewHolder(view);
            }
            131 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_live_stream, parent, false);
                holder = StreamViewHolder(view);
            }
            132 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_poll_player_item, parent, false);
                holder = PollViewHolder(v);
            }
            133 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_event_commentary_item, parent, false);
                holder = CommentaryViewHolder(v);
            }
            134 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.view_promotion_item, parent, false);
                holder = PromotionViewHolder(v);
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false);
                holder = BaseViewHolder(view);
            }
        }
        return holder;
    }

    /**
     * Chooses by the item's type rather than the holder's view type, so a holder whose item is
     * null does nothing. For ads it pauses the item's ad view, which the next bind resumes once
     * the ad has loaded.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseViewHolder;
        super.onViewRecycled(viewHolder)
        val itemType: Int? = viewHolder.item?.type;
        when (itemType) {
            133 -> {
                val commentaryHolder = viewHolder as CommentaryViewHolder;
                commentaryHolder.item as CommentaryEvent;
            }
            130 -> {
                val adHolder = viewHolder as AdViewHolder;
                val container = adHolder.item as AdsManagerItem;
                val bannerAdView = container.adView;
                bannerAdView.pause()
            }
        }
    }

    /**
     * Base of every holder. item is set at the start of each bind and read by click listeners and
     * onViewRecycled. view is nullable in the signature but passed through !!, so a null view
     * throws when the holder is built.
     */
    open inner class BaseViewHolder(val view: View?) : RecyclerView.ViewHolder(view!!) {
        public var item: ListItem? = null;
    }

    inner class PromotionViewHolder(view: View) : BaseViewHolder(view) {
        public val heading: TextView = view.findViewById(R.id.headingText);
        public val image: CcImageView = view.findViewById(AppsFlyerR.id.image);
        public val ctaButtonContainer = view.findViewById<View>(R.id.ctaButtonContainer);
        public val ctaButtonText = view.findViewById<TextView>(R.id.ctaButtonText);
    }

    /**
     * These views are filled by matchMediaBinder.handleEvent for type 133.
     */
    inner class CommentaryViewHolder(view: View) : BaseViewHolder(view) {
        public val progressBarContainer = view.findViewById<View>(R.id.container_progress_bar);
        public val webView = view.findViewById<WebView>(R.id.webview);
        public val iconContainer = view.findViewById<View>(R.id.container_icon);
        public val videoContainer = view.findViewById<View>(R.id.video_container);
        public val videoFrame = view.findViewById<FrameLayout>(R.id.video_frame);
    }

    inner class LeagueTableViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
    }

    /**
     * The carousel holder owns the one scroll listener instance that the type 7 bind removes and
     * adds again.
     */
    inner class CarouselViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
        public val pagerIndicator = view.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator;
        public val titleContainer: View = view.findViewById(R.id.container_title);
        val relativeLayout = view.findViewById<View>(R.id.main_container) as RelativeLayout;
        val bottomContainer = view.findViewById<View>(R.id.container_bottom) as RelativeLayout;
        val scrollListener = object : RecyclerView.OnScrollListener() {
        }
    }

    inner class ContainerViewHolder(view: View) : BaseViewHolder(view) {
        public val content = view.findViewById<View>(R.id.container_content) as LinearLayout;
    }

    open inner class AdViewHolder(view: View) : BaseViewHolder(view) {
        public val adContainer = view.findViewById<FrameLayout>(R.id.ad_view_container);
    }

    inner class LiveScoresViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
        public val moreContainer = view.findViewById<View>(R.id.container_more);
        public val mainContainer = view.findViewById<View>(R.id.container_main);
        public val titleContainer = view.findViewById<View>(R.id.container_title);
        public val dateLabel = view.findViewById<LabelView>(R.id.lv_date);

        /**
         * Hidden at creation, so a new card shows nothing until a bind finds at least one score.
         */
        init {
            mainContainer.setVisibility(View.GONE);
        }
    }

    public inner class TodayMatchViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
        public val titleContainer: View = view.findViewById(R.id.container_title);
        public val matchesContainer = view.findViewById<View>(R.id.container_matches);
    }

    inner class ContentReferenceViewHolder(view: View) : BaseViewHolder(view) {
        public val card = view.findViewById<View>(R.id.card);
    }

    /**
     * liveDisposable holds the live-update subscription from the last type 2 bind. It is disposed
     * at this holder's next type 2 bind.
     */
    inner class FixtureViewHolder(view: View) : BaseViewHolder(view) {
        public val root: View = view;
        public val mainContainer = view.findViewById<View>(R.id.main_container);
        public var liveDisposable: Disposable? = null;
    }

    inner class LineupViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
        public val pagerIndicator = view.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator;
        public val headerContainer: View = view.findViewById(R.id.container_header);
        /**
         * Looked up inside the header container, so lv_title must be a descendant of
         * container_header, or the cast of null throws.
         */
        public val title = headerContainer.findViewById<View>(R.id.lv_title) as LabelView;
        public val titleContainer: View? = view.findViewById(R.id.container_title);
    }

    inner class LineupPredictorViewHolder(view: View) : BaseViewHolder(view) {
        public val main_container = view.findViewById<View>(R.id.main_container);
    }

    inner class NewsViewHolder(view: View) : BaseViewHolder(view) {
        public val card = view.findViewById<View>(R.id.view_news_card_item);
        /**
         * title and image are found through the card view. image uses card without a safe call, so
         * the card lookup must succeed for the holder to build.
         */
        public val title = card?.findViewById<View>(AppsFlyerR.id.content) as LabelView;
        public val image: CcImageView = card.findViewById(R.id.iw_image);
        public val dateLabel = view.findViewById<View>(R.id.date_time) as LabelView;
        public val playButton = view.findViewById<View>(R.id.iw_playbutton) as ImageView;
        public val categoryLabel = view.findViewById<View>(R.id.lv_category) as LabelView;

        init {
            // Clips the image to a RoundedOutlineProvider built from 8dp converted to pixels.
            // Clipping must be switched on for the outline to take effect.
            image.outlineProvider = RoundedOutlineProvider(dpToPx(8f));
            image.setClipToOutline(true);
        };
    }

    /**
     * Open so that NewsTextImageViewHolder can reuse these views and change only the image
     * outline.
     */
    open inner class NewsImageTextViewHolder(view: View) : BaseViewHolder(view) {
        public val title = view.findViewById<View>(AppsFlyerR.id.content) as LabelView;
        public val image: CcImageView = view.findViewById(R.id.iw_image);
        public val dateLabel = view.findViewById<View>(R.id.date_time) as LabelView;
        public val playButton = view.findViewById<View>(R.id.iw_playbutton) as ImageView;
        public val categoryLabel = view.findViewById<View>(R.id.lv_category) as LabelView;

        init {
            image.outlineProvider = ImageTextOutlineProvider(dpToPx(8f));
            image.setClipToOutline(true);
        }
    }

    inner class NewsTextImageViewHolder(view: View) : NewsImageTextViewHolder(view) {

        /**
         * Runs after the superclass init, so this provider replaces the ImageTextOutlineProvider
         * set there.
         */
        init {
            val imageView: View = image;
            imageView.outlineProvider = TextImageOutlineProvider(dpToPx(8f));
            imageView.setClipToOutline(true);
        }
    }

    inner class CategoryCarouselViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView;
    }

    open inner class NewsCategoryViewHolder(view: View) : BaseViewHolder(view) {
        public val allCategoryContainer = view.findViewById<View>(R.id.container_all_category);
        public val categoryContainer = view.findViewById<View>(R.id.container_category);
        public val image = view.findViewById<CcImageView>(R.id.iw_image);
        public val title = view.findViewById<View>(R.id.lv_title) as LabelView;
        /**
         * The container id comes from the navigation UI library's R class. The !! makes a layout
         * without that id fail when the holder is built.
         */
        public val container: View = view.findViewById<View>(androidx.navigation.ui.R.id.container)!!;

        init {
            container.outlineProvider = RoundedOutlineProvider(dpToPx(8f));
            container.setClipToOutline(true);
        }
    }

    inner class PlayersCarouselViewHolder(view: View) : BaseViewHolder(view) {
        public val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview);
        val titleContainer = view.findViewById<View>(R.id.container_title)
    }

    /**
     * Shared by types 121 and 132, so both poll layouts need these ids or the lookups return null.
     */
    inner class PollViewHolder(view: View) : BaseViewHolder(view) {
        public val awayCrest = view.findViewById<ImageView>(R.id.iw_crest_away);
        public val homeCrest = view.findViewById<ImageView>(R.id.iw_crest_home);
        public val title = view.findViewById<LabelView>(R.id.lv_title);
        public val dateLabel = view.findViewById<LabelView>(R.id.date_time);
        public val spinnerContainer = view.findViewById<View>(R.id.container_spinner);
        public val choicesContainer = view.findViewById<LinearLayout>(R.id.container_choices);
        public val expireDateLabel = view.findViewById<LabelView>(R.id.lv_expire_date_label);
    }

    inner class QuizViewHolder(view: View) : BaseViewHolder(view) {
        public val title = view.findViewById<LabelView>(R.id.lv_title);
        public val image = view.findViewById<CcImageView>(R.id.iw_image);
        public val dateLabel = view.findViewById<LabelView>(R.id.date_time);
    }

    inner class ScorePredictorViewHolder(view: View) : BaseViewHolder(view) {
        public val main_container = view.findViewById<View>(R.id.main_container);
    }

    inner class StatsViewHolder(view: View) : BaseViewHolder(view) {
        public val content = view.findViewById<View>(R.id.container_content) as LinearLayout;
    }

    /**
     * The fields are declared non-null, so an id missing from view_live_stream throws when the
     * holder is built.
     */
    inner class StreamViewHolder(view: View) : BaseViewHolder(view) {
        public val card: View = view.findViewById(R.id.card);
        public val equalizer: ImageView = view.findViewById(R.id.iw_equalizer);
        public val icon: ImageView = view.findViewById(R.id.iw_icon);
        public val label: LabelView = view.findViewById(R.id.lv_label);
        public val description: LabelView = view.findViewById(R.id.lv_description);
    }

}
