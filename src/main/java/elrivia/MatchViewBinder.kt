/*
 * Binds football match data from a Match entity into four Android layouts: a match card, a fixture
 * list row, a fixture summary block and a match-centre header. Each bind method looks up its
 * views, reads matchInfo and liveData, and sets texts, crests, logos and visibilities. Shared
 * static helpers in the companion write score and penalty labels, decide which call-to-action
 * cards may show and size the header around them. Wherever getStatusLabel, inherited from
 * MatchStatusMapper, returns a label for the match status, that label replaces the score or
 * kick-off time. Contestants whose external id is in either ClubcastIdLists list are handled apart
 * from the others, and that choice selects which of the single-team views is shown.
 */
package elrivia

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.fixtures.FixturesListFragment.OnFixtureInteractionListener
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Period
import othermedia.android.clubcast_lib.fensatro_widgets.DynamicWatch_small
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.feed.FeedStoreHelper
import app.feed.CrestLoader
import app.crest.CrestUrlBuilder
import app.click.ActionClickListener
import app.ui.click.ClickActionListener
import app.ui.click.ItemClickListener
import app.garbefen.MultiClickListener
import app.garbefen.ItemListener
import app.ui.actions.ClickListener
import matchclicks.CallToActionClickListener
import matchclicks.MatchClickListener
import app.time.DateFormatter
import adapter.FixtureItem
import adapter.ListItem
import app.images.ImageLoader
import app.match.MatchStatusMapper
import app.match.MatchViewBinder as OldMatchViewBinder
import app.config.FensatroIdLists as ClubcastIdLists
import textformat.TextFormatter
import competitions.CompetitionLogos
import java.util.Collections

/**
 * Extends MatchStatusMapper to use its getStatusLabel. It keeps the Context for resolving colours
 * and for building the two helper objects, which are created once for each binder instance.
 */
class MatchViewBinder(val context: Context): MatchStatusMapper() {

    val matchBinder = OldMatchViewBinder()
    /**
     * Resolved once, at construction, from the given Context. bindFixtureSummary passes it for all
     * three colour arguments of updateMatch.
     */
    val primaryLabelColor: Int = ContextCompat.getColor(context, R.color.label_primary)
    /**
     * Builds crest URIs for contestants. The boolean passed to getCrestUri differs by layout: the
     * summary passes true, list rows and the header pass false, and the card passes its own
     * is_more_details.
     */
    val teamNameHelper = FeedStoreHelper (context)
    /**
     * Supplies the logo URL that loadTournamentLogo hands to ImageLoader.
     */
    val crestHelper = CrestLoader (context)

    /**
     * Maps a period id to a short label. Ids 11 and 14 both give "FT". Any id not listed, such as
     * 6 to 9 or 15, gives an empty string. adjustStatusLine uses this for ids 5, 10 to 14 and 16,
     * and calls it with 14 for a played match.
     */
    fun periodLabel(periodId: Int): String {
        return when (periodId) {
            1 -> "FH"
            2 -> "SH"
            3 -> "ETFH"
            4 -> "ETSH"
            5 -> "PEN"
            10 -> "HT"
            11 -> "FT"
            12 -> "ETHT"
            13 -> "ETFT"
            14 -> "FT"
            16 -> "KO"
            else -> ""
        }
    }

    /**
     * Fills a match card from one Match. Bindings run in this order: date and time, status, venue,
     * contestants, tournament logo, then call-to-action cards. The cards are bound with
     * is_more_details fixed to true, so isCallToActionAllowed accepts every icon type on this card
     * whatever this method's own flag is.
     */
    fun bindMatchCard(match: Match,
                      homeShieldView: ImageView,
                      homeLabelView: LabelView,
                      venueNameView: LabelView,
                      dateView: LabelView,
                      statusView: LabelView,
                      awayLabelView: LabelView,
                      brandShieldView: ImageView,
                      crestDetail: ImageView?,
                      callToActionCardTwo: CardView,
                      callToActionCardOne: CardView,
                      callToActionTextTwo: LabelView,
                      callToActionTextOne: LabelView,
                      labelDetail: LabelView,
                      labelTeam: LabelView,
                      is_more_details: Boolean) {

        val matchInfo = match.matchInfo
        val contestants = matchInfo.contestant
        val liveData = match.liveData
        val tournamentCalendar = matchInfo.tournamentCalendar

        dateView.text = DateFormatter.formatDate(matchInfo.localDateTime_UTC)
        // The kick-off time is written first so that it stays when neither status source below
        // yields a label.
        statusView.text = DateFormatter.formatTime(matchInfo.localDateTime_UTC)

            // liveData.matchStatus is checked first, and matchDetails.matchStatus only when that
            // gives no label. getStatusLabel is called a second time, with the same arguments, to
            // get the text. Unit 2 in setTextSize is the scaled-pixel unit, so the status text is
            // 17sp.
            if (liveData.matchStatus != null && getStatusLabel(liveData.matchStatus, false) != null) {
                statusView.text = TextFormatter.format(getStatusLabel(liveData.matchStatus, false).lowercase())
                statusView.setTextSize(2, 17f)
            } else if (liveData.matchDetails != null && getStatusLabel(liveData.matchDetails.matchStatus, false) != null) {
                statusView.text = TextFormatter.format(getStatusLabel(liveData.matchDetails.matchStatus, false).lowercase())
                statusView.setTextSize(2, 17f)
            }

        // Without a venue, the venue text is cleared and crestDetail, if one was passed, becomes
        // INVISIBLE, so it keeps its space in the layout.
        if (match.matchInfo.venue != null){
            venueNameView.text = match.matchInfo.venue.longName
        }else{
            crestDetail?.visibility = View.INVISIBLE
            venueNameView.text = ""
        }

        // Every contestant writes to the same views. With several unlisted contestants, the last
        // one's name and crest win. With several listed ones, the last one decides awayLabelView
        // and the two label visibilities.
        if (contestants != null) {
            for (obj in contestants) {

                val externalId = obj.externalId
                var position = obj.position
                // A null position becomes empty, so the when below takes its else branch and hides
                // both labels.
                if (position == null)
                    position = ""

                // True only for a non-null id found in fensatroContestantIds or optaContestantIds.
                val is_woken_game =
                    externalId != null && (ClubcastIdLists.fensatroContestantIds.contains(externalId) || ClubcastIdLists.optaContestantIds.contains(externalId))

                // An unlisted contestant fills the home name and crest. A listed one only sets the
                // position label and chooses between labelDetail and labelTeam.
                if (!is_woken_game) {
                    val teamShortName = obj.shortName
                    val teamImgUrl = teamNameHelper.getCrestUri(obj, is_more_details)

                    homeLabelView.text = teamShortName
                    ImageLoader.load(homeShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                } else {

                    // Example: position "away" hides labelDetail, shows labelTeam and sets
                    // awayLabelView to "Away". Any position other than "home" or "away" hides both
                    // views and clears the text.
                    val label = when {
                        position == "home" -> {
                            labelDetail.visibility = (View.VISIBLE)
                            labelTeam.visibility = (View.GONE)
                            "Home"
                        }
                        position == "away" -> {
                            labelDetail.visibility = (View.GONE)
                            labelTeam.visibility = (View.VISIBLE)
                            "Away"
                        }
                        else -> {
                            labelDetail.visibility = (View.GONE)
                            labelTeam.visibility = (View.GONE)
                            ""
                        }
                    }

                    awayLabelView.text = label
                }
            }
        }
        // load the tournament
        loadTournamentLogo(brandShieldView, tournamentCalendar, is_more_details)

        // bind calltoactions if they exist
        bindCallToActions(matchInfo, callToActionCardTwo, callToActionCardOne, callToActionTextTwo, callToActionTextOne, true)

    }


    /**
     * Binds one fixture list row. itemWrapper.type decides which FixtureItem subclass the item is
     * cast to, which listener class and code the row gets, and whether the two-crest layout starts
     * on. Types 1 and 2 start with it on, and types 3 and 4 start with it off. A status label
     * found later turns it off again. The type must agree with the wrapper's runtime class, or the
     * cast throws ClassCastException.
     */
    fun bindMatchItem(itemWrapper: FixtureItem,
                      itemView: View,
                      listener: ItemListener) {
        // Stays null for any type other than 1 to 4, which ends binding early.
        var match: Match? = null
        var is_pop_layout = false

        val homeShield: ImageView?
        val brandAwayShield: ImageView?
        val dateView: LabelView?
        val logoView: ImageView?
        val homeScore : LabelView?
        val homeMoreScore : LabelView?
        val awayMoreScore : LabelView?
        val awayScore : LabelView?
        val shieldOne : ImageView?
        val fixtureOne : View?
        val resultsTwo : View?
        val containerTop : View?
        val containerBottom : View?
        val labelBottomOne : LabelView?
        val labelBottomTwo : LabelView?

        homeShield = itemView.findViewById(R.id.iw_crest_home)
        // findViewById returns null when the row layout lacks an id. Scores, containers, labels
        // and shields are later dereferenced with !! on the paths that use them, so the layout
        // must contain those ids there. dateView and logoView are null-checked instead.
        brandAwayShield = itemView.findViewById(R.id.iw_crest_away)
        dateView = itemView.findViewById(R.id.lv_date)
        logoView = itemView.findViewById(R.id.iw_logo)
        homeScore = itemView.findViewById(R.id.lv_home_score)
        awayScore = itemView.findViewById(R.id.lv_away_score)
        homeMoreScore = itemView.findViewById(R.id.lv_home_more_score)
        awayMoreScore = itemView.findViewById(R.id.lv_away_more_score)
        shieldOne = itemView.findViewById(R.id.iw_crest_one)
        fixtureOne = itemView.findViewById(R.id.container_one)
        resultsTwo = itemView.findViewById(R.id.container_score)
        containerTop = itemView.findViewById(R.id.container_one_top)
        containerBottom = itemView.findViewById(R.id.container_one_bottom)
        labelBottomOne = itemView.findViewById(R.id.lv_title_bottom_one)
        labelBottomTwo = itemView.findViewById(R.id.lv_title_bottom_two)


        when (itemWrapper.type) {
            1 -> {

                val item = itemWrapper as FixtureItem.PastMatchItem
                is_pop_layout = true
                match = item.match

                val wrapper = ListItem.FixturePast(item)
                // Each type wraps its item in the matching ListItem class, and that wrapper is
                // handed to the click listener along with the shared ItemListener.
                itemView.setOnClickListener((ClickActionListener(9, listener, wrapper)))
            }
            2 -> {

                val item = itemWrapper as FixtureItem.CurrentMatchItem
                is_pop_layout = true
                match = item.match

                val wrapper = ListItem.FixtureCurrent(item)
                itemView.setOnClickListener((ItemClickListener(5, listener, wrapper)))
            }
            3 -> {

                val item = itemWrapper as FixtureItem.FutureMatchItem
                val wrapper = ListItem.FixtureFuture(item)
                itemView.setOnClickListener((ActionClickListener(5, listener, wrapper)))
                match = item.match
            }
            4 -> {

                val item = itemWrapper as FixtureItem.CurrentFutureMatchItem
                val wrapper = ListItem.FixtureCurrentFuture(item)
                itemView.setOnClickListener((MultiClickListener(9, listener, wrapper)))

                match = item.match
            }

            else -> {
            }

        }

        // For an unknown type nothing else is bound and no click listener is set.
        if (match == null) return

        val liveData = match.liveData
        val matchInfo = match.matchInfo
        val contestants = matchInfo.contestant
        var has_status = false

        // a match with a status always uses the single-team layout
        if (liveData != null && liveData.matchStatus != null && getStatusLabel(liveData.matchStatus, false) != null) {
            has_status = true
            is_pop_layout = false
            labelBottomOne!!.text = "Match"
            // Writes the same label that the condition found. The ?: "" only guards the second
            // call.
            labelBottomTwo!!.text = getStatusLabel(liveData.matchStatus, false) ?: ""
        } else if (liveData != null && liveData.matchDetails != null && getStatusLabel(liveData.matchDetails.matchStatus, false) != null) {
            has_status = true
            is_pop_layout = false
            labelBottomOne!!.text = "Match"
            labelBottomTwo!!.text = getStatusLabel(liveData.matchDetails.matchStatus, false) ?: ""
        }

        // liveData is asserted non-null here, so a match without live data throws before any score
        // is written. Penalty labels are written only when a full penalty pair exists; otherwise
        // they keep their current text.
        setScoreTexts (liveData!!, homeScore !!, awayScore !!)
        setPenaltyScores (liveData!!, homeMoreScore!!, awayMoreScore!!)

        // Only match_Date is used here, and the date text is left unchanged when it is null.
        if (dateView != null){
            val match_date = matchInfo.match_Date
            if (match_date != null) dateView.text = DateFormatter.formatListDate(match_date)
        }

        // In the two-crest layout, container_score shows and container_one hides. Each
        // contestant's crest goes to the home or away shield by position, and contestants with any
        // other position are skipped.
        if (is_pop_layout){
            fixtureOne!!.visibility = View.GONE
            resultsTwo!!.visibility = View.VISIBLE

            if (contestants != null) {
                for (contestant in contestants) {

                    val teamExternalId =
                        if (contestant.code != null) contestant.code else contestant.externalId
                    val teamImgUrl = teamNameHelper.getCrestUri(contestant, false)

                    when (contestant.position) {
                        "home" -> {
                            ImageLoader.load(homeShield!!, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                        }
                        "away" -> {
                            ImageLoader.load(brandAwayShield!!, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                        }
                        else -> ""
                    }
                }
            }
        } else {

            // In the single-team layout, container_one shows and container_score hides.
            fixtureOne!!.visibility = View.VISIBLE
            resultsTwo!!.visibility = View.GONE

            if (contestants != null) {
                for (contestant in contestants) {

                    val external_Id = contestant.externalId

                    // A contestant counts as listed when its external id is in either the fensatro
                    // or the opta id list. A null id never counts.
                    val is_woken = external_Id != null && (ClubcastIdLists.fensatroContestantIds.contains(external_Id) || ClubcastIdLists.optaContestantIds.contains(external_Id))

                    var position = contestant.position
                    if (position == null) position = ""

                    // An unlisted contestant supplies the single crest. A listed one only chooses
                    // which of containerTop and containerBottom is visible.
                    if (!is_woken) {

                        val url_icon = teamNameHelper.getCrestUri(contestant, false)
                        ImageLoader.load(shieldOne!!, url_icon, R.drawable.ic_fall_back_crest_tiny_padding, null, null)

                    } else {

                        // When there is a status, the bottom container shows whatever the listed
                        // contestant's position is.
                        if (has_status){

                            containerTop!!.visibility = View.GONE
                            containerBottom!!.visibility = View.VISIBLE
                        }else{

                            // Without a status, "home" shows the bottom container, "away" shows
                            // the top one, and any other position hides both.
                            when {
                                position == "home" -> {
                                    containerTop!!.visibility = View.GONE
                                    containerBottom!!.visibility = View.VISIBLE
                                }
                                position == "away" -> {
                                    containerTop!!.visibility = View.VISIBLE
                                    containerBottom!!.visibility = View.GONE
                                }
                                else -> {
                                    containerTop!!.visibility = View.GONE
                                    containerBottom!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

        // The logo shows only when a tournament calendar exists; otherwise it is INVISIBLE and
        // keeps its space.
        if (logoView != null){

            if (matchInfo.tournamentCalendar != null){
                logoView.visibility = View.VISIBLE
                // A calendar with a null externalId passes the check above but loads nothing, so
                // the view is visible with whatever image it already held.
                loadTournamentLogo (logoView!!, matchInfo.tournamentCalendar, false)
            }else{
                logoView.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Handles the two call-to-action cards independently, so either, both or neither may show. A
     * card is VISIBLE only when its MatchInfo entry exists and isCallToActionAllowed accepts its
     * icon; otherwise it is GONE. A shown card gets the title, or an empty string, and a
     * CallToActionClickListener built from this binder and the uri, or an empty string.
     */
    fun bindCallToActions(matchInfo : MatchInfo,
                                callToActionCardTwo: CardView,
                                callToActionCardOne: CardView,
                                callToActionTextTwo: LabelView,
                                callToActionTextOne: LabelView,
                                is_more_details: Boolean) {
            if (matchInfo.firstcallToAction != null) {
                val callToAction = matchInfo.firstcallToAction
                // A null icon is passed as an empty string. That is not one of the refused types,
                // so the card is allowed.
                if (isCallToActionAllowed(callToAction.icon ?: "", is_more_details)) {
                    callToActionCardOne.visibility = (View.VISIBLE)
                    callToActionTextOne.text = (callToAction.title ?: "")
                    callToActionCardOne.setOnClickListener(
                            CallToActionClickListener (
                                    8,
                                    this,
                                    callToAction.uri ?: ""
                            )
                    )
                } else {
                    callToActionCardOne.visibility = (View.GONE)
                }
            } else {
                callToActionCardOne.visibility = (View.GONE)
            }

            // Same rules as the first card, applied to the second entry and the second card and
            // text.
            if (matchInfo.secondCallToAction != null) {
                val callToAction = matchInfo.secondCallToAction
                if (isCallToActionAllowed(callToAction.icon ?: "", is_more_details)) {
                    callToActionCardTwo.visibility = (View.VISIBLE)
                    callToActionTextTwo.text = (callToAction.title ?: "")
                    callToActionCardTwo.setOnClickListener(
                            CallToActionClickListener (
                                    8,
                                    this,
                                    callToAction.uri ?: ""
                            )
                    )
                } else {
                    callToActionCardTwo.visibility = (View.GONE)
                }
            } else {
                callToActionCardTwo.visibility = (View.GONE)
            }
    }

    /**
     * Loads a logo only when both the calendar and its externalId are non-null. A null
     * is_more_details counts as false. In every other case the view is left unchanged, including
     * its visibility.
     */
    fun loadTournamentLogo (view : ImageView,
                                  calendar : TournamentCalendar?,
                                  is_more_details : Boolean?){
        if (calendar != null) {
            if (calendar.externalId != null) {
                ImageLoader.load(view, crestHelper.getLogoUrl(calendar.externalId, is_more_details ?: false), null, null, null)
            }
        }
    }

    /**
     * Fills the fixture summary block inside homeItem. After the scores, the contestants set the
     * home and away names and crests and the single-line opponent. The "Fixture" status chooses
     * between the single-line view and the two-column view, the competition logo is shown, and the
     * status area is filled from a status label, from updateMatch when there is a period id, or
     * from the kick-off time.
     */
    fun bindFixtureSummary(homeItem: View, match: Match?) {

        // Every view is looked up inside view_fixture_summary and used without null checks, so
        // that layout must contain all of these ids.
        val viewGroup = homeItem.findViewById<View>(R.id.view_fixture_summary)
        val leftContainer = viewGroup.findViewById<View>(R.id.container_left)
        val fixtureHeaderView = viewGroup.findViewById<ImageView>(R.id.iw_logo)

        val homeShieldView = viewGroup.findViewById<ImageView>(R.id.iw_home_crest)
        val homeTextView = viewGroup.findViewById<LabelView>(R.id.lv_home_name)
        val homeScoreView = viewGroup.findViewById<LabelView>(R.id.lv_home_score)
        val homePenaltyWinnersView = viewGroup.findViewById<LabelView>(R.id.lv_home_more_score)

        val awayShieldView = viewGroup.findViewById<ImageView>(R.id.iw_away_crest)
        val awayTextView = viewGroup.findViewById<LabelView>(R.id.lv_away_name)
        val awayScoreView = viewGroup.findViewById<LabelView>(R.id.lv_away_score)
        val awayPenaltyWinnersView = viewGroup.findViewById<LabelView>(R.id.lv_away_more_score)

        val singleScoreViewContainer = viewGroup.findViewById<View>(R.id.container_oneLine)
        val brandSingleScoreShieldView = viewGroup.findViewById<ImageView>(R.id.iw_opponent_crest)
        val brandSingleScoreTextView = viewGroup.findViewById<LabelView>(R.id.lv_opponent_name)
        val singleScoreTextView = viewGroup.findViewById<LabelView>(R.id.lv_score_text)

        val clockView = viewGroup.findViewById<DynamicWatch_small>(R.id.dcclock)
        val homeDescriptionView = viewGroup.findViewById<LabelView>(R.id.lv_time)
        val awayDescriptionView = viewGroup.findViewById<LabelView>(R.id.lv_time_2)
        val containerStatusTime = viewGroup.findViewById<View>(R.id.container_time)
        val containerScore = viewGroup.findViewById<View>(R.id.container_score)
        val statusDrawableView = viewGroup.findViewById<ImageView>(R.id.iw_icon)

        // With no match, only the two names and two scores become "-". Crests, logo and status
        // views keep whatever they already showed.
        if (match == null) {
            homeTextView.text = "-"
            homeScoreView.text = "-"
            awayTextView.text = "-"
            awayScoreView.text = "-"
            return
        }

        val matchInfo = match.matchInfo
        val contestants = matchInfo.contestant
        val liveData = match.liveData

        // Penalty labels are written only when a full penalty pair exists. setScoreTexts always
        // overwrites both scores, with empty text when there is no valid pair.
        setPenaltyScores (liveData, homePenaltyWinnersView, awayPenaltyWinnersView)
        setScoreTexts (liveData, homeScoreView, awayScoreView)

        if (contestants != null) {
            for (obj in contestants) {

                // Null short names and ids become empty strings. An id-less contestant is then
                // looked up as "" in the id lists, and unless a list contains an empty string it
                // is treated as unlisted.
                val teamShortName = if (obj.shortName != null) obj.shortName else ""
                val externalId = if (obj.externalId == null) "" else obj.externalId
                val teamImgUrl = teamNameHelper.getCrestUri(obj, true)
                val position = obj.position

                // A contestant whose position is neither "home" nor "away" fills no column, but
                // can still set the single-line opponent below.
                if (position == "home") {
                    homeTextView.text = teamShortName
                    ImageLoader.load(homeShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                } else if (position == "away") {
                    awayTextView.text = teamShortName
                    ImageLoader.load(awayShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                }

                val is_woken_not_program =
                    ClubcastIdLists.fensatroContestantIds.contains(externalId) || ClubcastIdLists.optaContestantIds.contains(externalId)

                // Each unlisted contestant overwrites the single-line name and crest, so the last
                // unlisted one in the list is what shows.
                if (!is_woken_not_program){
                    brandSingleScoreTextView.text = teamShortName
                    ImageLoader.load(brandSingleScoreShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                }
            }
        }

        // Only the exact status "Fixture" selects the single-line view. A null status is treated
        // as empty and selects the two-column view.
        val liveStatus = liveData.matchStatus ?: ""
        if (liveStatus == "Fixture") {
            leftContainer.visibility = (View.GONE)
            singleScoreViewContainer.visibility = (View.VISIBLE)
        } else {
            singleScoreViewContainer.visibility = (View.GONE)
            leftContainer.visibility = (View.VISIBLE)
        }

        if (matchInfo.competition != null) {
            val competition = matchInfo.competition
            if (competition != null) {
                // A null competition externalId is passed as an empty string, and CompetitionLogos
                // decides what that shows.
                CompetitionLogos.showLogo(competition.externalId ?: "", fixtureHeaderView)
            }
        }

        val alertColor = primaryLabelColor

        // score
        if (liveData.matchStatus != null && getStatusLabel(liveData.matchStatus, false) != null) {
            // A status label hides the score container and shows the label, lower-cased and then
            // formatted, at 12sp in the time area.
            containerScore.visibility = (View.GONE)
            containerStatusTime.visibility = (View.VISIBLE)
            homeDescriptionView.text = (TextFormatter.format(getStatusLabel(liveData.matchStatus, false).lowercase()))
            homeDescriptionView.setTextSize(2, 12f)
        } else if (liveData.matchDetails != null && liveData.matchDetails.periodId != null) {
            OldMatchViewBinder.updateMatch(liveData, matchInfo,
                    singleScoreTextView,
                    clockView,
                    homeDescriptionView,
                    containerScore,
                    containerStatusTime,
                    statusDrawableView,
                    alertColor,
                    alertColor,
                    alertColor)
        } else {
            // Otherwise the time area shows the match_Date time, or "-" when there is no date.
            containerScore.visibility = (View.GONE)
            containerStatusTime.visibility = (View.VISIBLE)
            homeDescriptionView.text = "-"
            if (matchInfo.match_Date != null) {
                homeDescriptionView.text = (DateFormatter.formatTime(matchInfo.match_Date))
            }
        }
    }

    /**
     * Fills the match-centre header: penalties, status line, score or status container, date,
     * venue, tournament logo, scores with their placeholder lines, crests and both call-to-action
     * cards. A null match sets both scores to "-", hides both lines and returns before anything
     * else is bound.
     */
    fun bindMatchHeader (view : View, match : Match?){

        val homeShieldView = view.findViewById<ImageView>(R.id.iw_crest_home)
        val brandAwayShieldView = view.findViewById<ImageView>(R.id.iw_crest_away)
        val fixtureContainer = view.findViewById<View>(R.id.container_score)
        val statusContainer = view.findViewById<View>(R.id.container_match_status)
        val textStatus = view.findViewById<LabelView>(R.id.lv_match_status)
        val venueNameView = view.findViewById<LabelView>(R.id.lv_venue)
        val dateView = view.findViewById<LabelView>(R.id.lv_date)
        val brandShieldView = view.findViewById<ImageView>(R.id.iw_logo)
        val homeScoreView = fixtureContainer.findViewById<LabelView>(R.id.lv_home_score)
        val awayScoreView = fixtureContainer.findViewById<LabelView>(R.id.lv_away_score)
        val homeMoreScoreView = view.findViewById<LabelView>(R.id.lv_home_more_score)
        val awayMoreScoreView = view.findViewById<LabelView>(R.id.lv_away_more_score)
        val textDescription = view.findViewById<LabelView>(R.id.lv_status)

        val line_one = view.findViewById<View>(R.id.line1)
        val line_two = view.findViewById<View>(R.id.line2)

        if (match == null) {
            homeScoreView.text = "-"
            awayScoreView.text = "-"
            line_one.visibility = View.GONE
            line_two.visibility = View.GONE
            return
        }

        val liveData = match.liveData
        val matchInfo = match.matchInfo
        val contestants = matchInfo.contestant

        setPenaltyScores (liveData, homeMoreScoreView, awayMoreScoreView)
        // adjustStatusLine writes textDescription only in some states. In the rest it keeps its
        // previous text.
        adjustStatusLine (matchInfo, liveData, textDescription)

        when {
            // Only liveData.matchStatus is checked here, not matchDetails.matchStatus. A label
            // hides the score container and shows the status container.
            liveData.matchStatus != null && getStatusLabel(liveData.matchStatus, false) != null -> {
                textStatus.text = TextFormatter.format(getStatusLabel(liveData.matchStatus, false).lowercase())
                fixtureContainer.visibility = View.GONE
                statusContainer.visibility = (View.VISIBLE)
            }
            else -> {
                fixtureContainer.visibility = View.VISIBLE
                statusContainer.visibility = (View.GONE)
            }
        }


        if (dateView != null){
            val match_date = matchInfo.match_Date
            if (match_date != null){
                dateView.text = DateFormatter.formatDate(match_date)
            }
        }

        // A missing venue, or a venue without a longName, shows "-".
        if (venueNameView != null) venueNameView.text = if (matchInfo.venue != null && matchInfo.venue.longName != null) matchInfo.venue.longName else "-"

        if (brandShieldView != null){

            if (matchInfo.tournamentCalendar != null){
                loadTournamentLogo (brandShieldView, matchInfo.tournamentCalendar, false)
            }else{
                // A null calendar hides the logo but keeps its space. A non-null calendar leaves
                // visibility as it is and defers to loadTournamentLogo.
                brandShieldView.visibility = View.INVISIBLE
            }
        }

        // Must run before the line checks below, which read the text these views now hold.
        setScoreTexts (liveData, homeScoreView, awayScoreView)

        // An empty score, meaning setScoreTexts found no valid pair, shows the placeholder line in
        // its place. Example: a home total of 2 gives "2" and hides line1, while no scores give ""
        // and show both lines.
        if (homeScoreView.text.toString().isEmpty()){
            line_one.visibility = View.VISIBLE
        }else{
            line_one.visibility = View.GONE
        }
        if (awayScoreView.text.toString().isEmpty()){
            line_two.visibility = View.VISIBLE
        }else{
            line_two.visibility = View.GONE
        }

        if (contestants != null) {
            for (obj in contestants) {

                val externalId = if (obj.code != null) obj.code else obj.externalId
                val teamImgUrl = teamNameHelper.getCrestUri(obj, false)

                // Contestants with a position other than "home" or "away" load no crest.
                when (obj.position) {
                    "home" -> {
                        ImageLoader.load(homeShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                    }
                    "away" -> {
                        ImageLoader.load(brandAwayShieldView, teamImgUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
                    }
                }
            }
        }

        // The cards and texts are looked up inside view_buttons_cta_container without a null
        // check, so that container must exist in the header layout.
        val view_buttons_cta_container = view.findViewById<View>(R.id.view_buttons_cta_container)

        val callToActionCardOne = view_buttons_cta_container.findViewById<CardView>(R.id.card_first_cta)
        val callToActionCardTwo = view_buttons_cta_container.findViewById<CardView>(R.id.card_second_cta)

        val view_first_cta_icon = view_buttons_cta_container.findViewById<View>(R.id.container_first_cta_icon)
        val view_second_cta_icon = view_buttons_cta_container.findViewById<View>(R.id.container_second_cta_icon)
        val icon_first_cta = view_buttons_cta_container.findViewById<ImageView>(R.id.icon_first_cta)
        val icon_second_cta = view_buttons_cta_container.findViewById<ImageView>(R.id.icon_second_cta_icon)

        val callToActionTextOne = view_buttons_cta_container.findViewById<LabelView>(R.id.lv_first_cta)
        val callToActionTextTwo = view_buttons_cta_container.findViewById<LabelView>(R.id.lv_second_cta)

        /*CTAs*/
        bindCallToActions(matchInfo,
                callToActionCardTwo, callToActionCardOne,
                callToActionTextTwo, callToActionTextOne, true)

    }


    /**
     * Writes a short status line from live data, or returns without writing. A status label in
     * matchDetails leaves the line untouched. A period id of 5, 10 to 14 or 16 gives periodLabel's
     * text. Other period ids give elapsed minutes from the highest-id period. Without matchDetails
     * status or period id, "Played" gives "FT", "Fixture" gives "KO - " plus the kick-off time,
     * and anything else writes nothing.
     */
    fun adjustStatusLine (info : MatchInfo?, data : LiveData, view_status : LabelView?){

        if (view_status == null){
            return
        }

        var status : String? = null

        when {
            data.matchDetails != null && data.matchDetails.matchStatus != null && getStatusLabel(data.matchDetails.matchStatus, false) != null -> {
                // the status line is left unchanged for a match with a status
                return
            }
            data.matchDetails != null && data.matchDetails.periodId != null -> {
                val period_id = data.matchDetails.periodId
                when {
                    period_id == null -> {
                        return
                    }
                    period_id == 5 || period_id == 10 || period_id == 11 || period_id == 12 || period_id == 13 || period_id == 14 || period_id == 16 -> {
                        view_status.text = (periodLabel (period_id))
                        // For 16, a non-null info with a date adds the kick-off time. With info
                        // null, or no date, the text stays "KO".
                        if (period_id == 16 && info != null){
                            if (info.match_Date == null) return
                            view_status.text = ("KO - ".plus(
                                    DateFormatter.formatTime(info.match_Date)))
                        }
                        return
                    }
                    // Reached for other period ids. Without a period list there is nothing to
                    // time, so nothing is written.
                    data.matchDetails == null || data.matchDetails.period == null -> {
                        return
                    }
                    else -> {

                        val details_status = data.matchDetails.matchStatus
                        val periods = data.matchDetails.period ?: return
                        // Sorts the list held by matchDetails in place, by id from highest to
                        // lowest, so periods[0] is the latest period. Example: ids [1, 2] become
                        // [2, 1], and period 2 is timed.
                        Collections.sort(periods, PeriodComparator())
                        if (periods.size <= 0) return
                        val period = periods[0] ?: return

                        val offset: Int
                        var baseTimeMin: Int

                        var minText: String
                        var plusMinText: String

                        var minutes = 0
                        var plusMinutes = 0
                        // Each period id sets offset, the minute the period starts from, and
                        // baseTimeMin, the minute it normally ends. Any other period id returns
                        // without writing.
                        when (period.id) {
                            1 -> { baseTimeMin = 45; offset = 0 }
                            2 -> { baseTimeMin = 90; offset = 45 }
                            3 -> { baseTimeMin = 105; offset = 90 }
                            4 -> { baseTimeMin = 120; offset = 105 }
                            else -> {
                                return
                            }
                        }

                        // lengthMin, when present, is taken as the minutes played in the period.
                        // Otherwise minutes run from the start time, read as UTC, to
                        // DateFormatter.now(). Integer division drops partial minutes.
                        if (period.lengthMin != null) {
                            minutes = period.lengthMin
                        } else {
                            val now = DateFormatter.now()
                            if (period.localDateTime_start != null) {
                                val begin = period.localDateTime_start!!.atZone(ZoneId.of("UTC"))
                                if (begin != null && now != null) {
                                    try {
                                        // Any exception while measuring the duration counts as 0
                                        // minutes.
                                        minutes = (Duration.between(begin, now).seconds / 60L).toInt()
                                    } catch (ex: Exception) {
                                        minutes = 0
                                    }

                                }
                            }
                        }

                        // Example: in period 2 (offset 45, base 90), 50 minutes gives 95, which
                        // exceeds 90, so plusMinutes is 5 and the text is "90' +5'". 12 minutes
                        // gives 57 and the text "57' ".
                        if(minutes + offset > baseTimeMin){
                            plusMinutes = minutes + offset - baseTimeMin
                        }else{
                            baseTimeMin = minutes + offset
                        }

                        // minText always ends in "' ", so a result without added time ends with a
                        // space.
                        minText = baseTimeMin.toString() + "' "

                        plusMinText = if (plusMinutes == 0) "" else "+" + plusMinutes + "'"

                        status = minText + plusMinText

                    }
                }
            }
            // Reached only when matchDetails has neither a status label nor a periodId.
            data.matchStatus == "Played" -> {
                status = periodLabel (14)
            }
            data.matchStatus == "Fixture" -> {
                if (info == null) return
                if (info.match_Date == null) return
                status = "KO - ".plus(DateFormatter.formatTime(info.match_Date))
            }
            else -> return
        }

        // Written only by the minute, "Played" and "Fixture" branches. Every other path has
        // already returned.
        view_status.text = (status)
    }


    /**
     * Orders periods by id from highest to lowest. When either side is null or has a null id, the
     * pair compares as equal. Each element is cast to Period, so a list of any other type throws
     * ClassCastException.
     */
    class PeriodComparator : Comparator<Any?> {
        override fun compare(lhs: Any?, rhs: Any?): Int {
            val my1 = lhs as Period?
            val my2 = rhs as Period?

            return when {
                my1 == null || my1.id == null -> 0
                my2 == null || my2.id == null -> 0
                else -> my2.id.compareTo(my1.id)
            }
        }
    }



    companion object {

        @JvmStatic
        fun isCallToActionAllowed(type: String, is_more_details: Boolean): Boolean {
            if (is_more_details) return true
            when (type) {
                "tickets" -> return false
                "hospitality" -> return false
                "generic" -> return false
            }
            when (type) {
                "shop" -> return false
            }
            return true
        }

        /*SCORE*/
        @JvmStatic
        fun setPenaltyScores (data: LiveData?, label_one : LabelView?, label_two : LabelView?){

            // Writes penalty scores in brackets. Example: 4 and 3 give "(4)" and "(3)".
            // scoreEntries takes priority: when it exists but lacks a full pen pair, the method
            // returns without trying matchDetails.scores. When no source has both values, the
            // labels are left untouched.
            var home_score : String
            var away_score : String

            when {
                data != null && data.scoreEntries != null -> {
                    val pens = data.scoreEntries.pen
                    if (pens != null && pens.homeScore != null && pens.awayScore != null) {
                        home_score = "(" + pens.homeScore + ")"
                        away_score = "(" + pens.awayScore + ")"
                    } else {
                        return
                    }
                }
                // Reached when data or its scoreEntries is null. data is asserted non-null here,
                // so callers must not pass null data.
                data!!.matchDetails != null && data.matchDetails.scores != null -> {
                    val pens = data.matchDetails.scores.pen
                    if (pens != null && pens.home != null && pens.away != null) {
                        home_score = "(" + pens.home + ")"
                        away_score = "(" + pens.away + ")"
                    } else {
                        return
                    }
                }
                else -> return
            }

            // The labels are asserted non-null only once a full penalty pair has been found.
            label_one!!.text = home_score
            label_two!!.text = away_score
        }

        /**
         * Picks one score pair and always overwrites both views. matchDetails.scores wins when
         * present and is tried as total, then ft, then ht. Next come the top-level homeScore and
         * awayScore, then scoreEntries.ft. A chosen source that lacks a full pair marks the score
         * invalid without falling through to later sources. Invalid scores become empty strings,
         * which bindMatchHeader reads to show its placeholder lines.
         */
        @JvmStatic
        fun setScoreTexts (data : LiveData, homeScoreView: LabelView, awayScoreView: LabelView) {

            var is_valid_score = true
            // -1 marks a score as unset, so a value of -1 from the data also prints as empty.
            var home_score = -1
            var away_score = -1

            when {
                (data.matchDetails != null) && (data.matchDetails.scores != null) -> {

                    val scores = data.matchDetails.scores
                    if (scores.total != null && scores.total.home != null && scores.total.away != null) {
                        home_score = scores.total.home
                        away_score = scores.total.away
                    }else if (scores.ft != null && scores.ft.home != null && scores.ft.away != null) {
                        home_score = scores.ft.home
                        away_score = scores.ft.away
                    }else if (scores.ht != null && scores.ht.home != null && scores.ht.away != null) {
                        home_score = scores.ht.home
                        away_score = scores.ht.away
                    } else {
                        is_valid_score = false
                    }
                }
                (data.homeScore != null) && (data.awayScore != null) -> {
                    home_score = data.homeScore
                    away_score = data.awayScore
                }
                (data.scoreEntries != null) -> {
                    when {
                        data.scoreEntries.ft != null && data.scoreEntries.ft.homeScore != null && data.scoreEntries.ft.awayScore != null -> {
                            home_score = data.scoreEntries.ft.homeScore
                            away_score = data.scoreEntries.ft.awayScore
                        }
                        else -> {
                            is_valid_score = false
                        }
                    }
                }
                else -> {
                    is_valid_score = false
                }
            }
            // Set the dynamic data
            val home_score_string = if (is_valid_score && home_score != -1) Integer.toString(home_score) else ""
            val away_score_string = if (is_valid_score && away_score != -1) Integer.toString(away_score) else ""

            homeScoreView.text = (home_score_string)
            awayScoreView.text = (away_score_string)
        }

        /**
         * Sizes the header around the call-to-action buttons. When the match has at least one
         * call-to-action, main_container and placeholder_space get the taller heights and the
         * button container shows. Otherwise the container is GONE and both get the shorter
         * heights. A null match or matchInfo changes nothing. main_container and the button
         * container are asserted non-null, while placeholder_space is optional.
         */
        @JvmStatic
        fun adjustPlaceholderHeights (match : Match?, view: View, context: Context){

            val scorer : View? = view.findViewById(R.id.placeholder_space)

            val containerCall : View? = view.findViewById(R.id.main_container)
            val view_buttons_cta_container : View? = view.findViewById(R.id.view_buttons_cta_container)

            // getDimension returns pixels as a float, and toInt drops the fraction.
            val without_cta_main = context.resources.getDimension(R.dimen.placeholder_container_without_callToActioncell).toInt()
            val scorer_height = context.resources.getDimension(R.dimen.placeholder_container_height).toInt()

            val calltoaction_header = context.resources.getDimension(R.dimen.match_center_header_height).toInt()
            val without_calltoaction_header = context.resources.getDimension(R.dimen.match_center_header_height_without_call_to_action).toInt()

            if (match != null && match.matchInfo != null) {
                if (match.matchInfo.firstcallToAction != null || match.matchInfo.secondCallToAction != null) {
                    containerCall!!.layoutParams.height = calltoaction_header
                    if (scorer != null) scorer.layoutParams.height = scorer_height
                    view_buttons_cta_container!!.visibility = View.VISIBLE
                } else {
                    view_buttons_cta_container!!.visibility = View.GONE
                    containerCall!!.layoutParams.height = without_calltoaction_header
                    if (scorer != null) scorer.layoutParams.height = without_cta_main
                }
            }
        }

        /**
         * Sets a MatchClickListener on sProfilePic only when matchInfo has a non-empty externalId.
         * sProfilePic is asserted non-null only in that case, and otherwise any listener it
         * already had stays.
         */
        @JvmStatic
        fun bindExternalIdClick (sProfilePic: View?, listener : OnFixtureInteractionListener, match: Match){

            if (match.matchInfo != null){

                if (match.matchInfo.externalId != null && !match.matchInfo.externalId.isEmpty()){

                    sProfilePic!!.setOnClickListener(MatchClickListener (6, listener, match))
                }
            }

        }
    }

}
