/*
 * Base activity that turns taps on list items, fixtures, players and match links into screen
 * launches. onItemClick switches on each item's view type, casts the item to the matching class
 * and builds an Intent with the extras the target screen reads. The open helpers hold the launches
 * that several cases share. It implements the listener interfaces that fragments such as
 * ExplorerFragment demand of their host, so those fragments can attach to it. Unhandled view types
 * and person types start nothing.
 */
package app.navigation

import android.content.Intent
import adapter.ListItem
import app.teamlist.ListItem2
import feed.FeedRow as NewsItem
import app.feed3.FixtureCache
import app.feed5.ArticleLinkItem
import app.feed5.ContentLinkItem
import app.feed5.NewsCategoryItem
import app.feed5.PrimaryStatusItem
import app.feed5.SecondaryStatusItem
import app.feed5.SectionItem
import app.feed5.TeamItem
import app.garbefen.ItemListener
import app.teamtab.NewsRetryListener
import app.ui.timer.TimerActivity as TimerBase
import de.galvovio.west_ham_united.ui.fixtures.FixturesListActivity
import de.galvovio.west_ham_united.ui.leagueTable.league_carousel.LeagueCarouselActivity
import de.galvovio.west_ham_united.ui.lineup.LineupListActivity
import de.galvovio.west_ham_united.ui.live_scores.MatchesActivity
import de.galvovio.west_ham_united.ui.live_scores.MatchesListFragment
import de.galvovio.west_ham_united.ui.match_centre.GarremexActivity
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity
import de.galvovio.west_ham_united.ui.news.news_category.NewsCategoryActivity
import de.galvovio.west_ham_united.ui.news.news_explore.NewsExploreActivity
import de.galvovio.west_ham_united.ui.news.news_stories.NewsStoriesActivity
import de.galvovio.west_ham_united.ui.players.TeamActivity
import de.galvovio.west_ham_united.ui.players.TeamListFragment
import de.galvovio.west_ham_united.ui.players.profile.ProfileActivity
import de.galvovio.west_ham_united.ui.quiz.QuizActivity
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item

open class ClubNavigator : TimerBase(),
    NewsRetryListener.CompetitionListener, ItemListener, MatchesListFragment.MatchesListListener,
        TeamListFragment.OnTeamTabListFragmentInteractionListener {

    /**
     * Opens the article carousel at the given path and marks Club Info as the screen it came from.
     */
    fun openNewsCarousel(path: String?) {
        val newsCarouselActivity = Intent(this, NewsCarouselActivity::class.java)
        newsCarouselActivity.putExtra("news_category_id", "")
        newsCarouselActivity.putExtra("news_path", path)

        newsCarouselActivity.putExtra("news_activity_from", "Club Info")

        startActivity(newsCarouselActivity)
    }

    /**
     * The contestant id is looked up before the null check, so the finder may also receive a null
     * match. The match centre opens only when the match has matchInfo.
     */
    private fun openMatch(lineupItem: Match?) {
        val contestantId = FixtureCache.ContestantFinder.findContestantId(lineupItem)
        lineupItem?.matchInfo?.let { matchInfo ->
            openGarreMex(matchInfo.externalId, matchInfo.fensatro_id, contestantId)
        }
    }

    override fun onItemClick(item: ListItem?) {
        // A null item throws at the !! before any case is checked. The view type decides which
        // class the item is cast to, and an item whose class does not fit its type fails with
        // ClassCastException.
        when (item!!.viewType) {
            1 -> {
                // The article's feed row must be an item row wrapping an Item. With no path alias,
                // the early return drops the click.
                val path =
                    ((((item as ListItem.Article).news as NewsItem.ItemRow).item as Item).path?.alias)
                        ?: return
                openNewsCarousel(path)
            }
            // View types 2 to 5 are the current, current-future, future and past fixture cards,
            // and all of them open the match centre for their match.
            2 -> {
                openMatch((item as ListItem.FixtureCurrent).fixture?.match)
            }
            3 -> {
                openMatch((item as ListItem.FixtureCurrentFuture).fixture?.match)
            }
            4 -> {
                openMatch((item as ListItem.FixtureFuture).fixture?.match)
            }
            5 -> {
                openMatch((item as ListItem.FixturePast).fixture?.match)
            }
            10 -> {
                (item as ListItem.LineupItem).matchId?.let { matchId ->
                    val newIntent = Intent(this, LineupListActivity::class.java).apply {
                        putExtra("match_id", matchId)
                    }
                    startActivity(newIntent)
                }
            }
            // The today's match card opens all fixtures for the contestant its title carries
            // (the football tab's InstanceRegistry key).
            111 -> {
                val intent =
                    Intent(this, FixturesListActivity::class.java)
                intent.putExtra("fensatro_contestant_id", (item as SectionItem).title)
                startActivity(intent)
            }
            7 -> {
                val leagueItem = item as ListItem.SectionWrapper
                // The league carousel opens on the tapped section's tournament.
                val newsCarouselActivity = Intent(this, LeagueCarouselActivity::class.java)
                newsCarouselActivity.putExtra("tournament_id", leagueItem.tournamentId)
                startActivity(newsCarouselActivity)
            }
            129 -> {
                openTeam((item as TeamItem).teamId)
            }
            116 -> {
                val newsCategoryItem = item as NewsCategoryItem
                // displayType 0 opens the category list by its feed id, 1 opens the explore screen
                // with no extras, and 2 opens the stories screen for the category; other values do
                // nothing.
                when (newsCategoryItem.displayType) {
                    0 -> {
                        newsCategoryItem.categoryFeed.id?.let {
                            val newsCategoryActivity =
                                Intent(this, NewsCategoryActivity::class.java)
                            newsCategoryActivity.putExtra("news_path", it)
                            startActivity(newsCategoryActivity)
                        }
                    }
                    1 -> {
                        startActivity(Intent(this, NewsExploreActivity::class.java))
                    }
                    2 -> {
                        newsCategoryItem.categoryFeed.id?.let {
                            val newsCarouselActivity =
                                Intent(this, NewsStoriesActivity::class.java)
                            newsCarouselActivity.putExtra("news_category_id", it)
                            newsCarouselActivity.putExtra("news_activity_from", "")
                            startActivity(newsCarouselActivity)
                        }
                    }
                }
            }
            // Primary (117) and secondary (118) status cards unwrap their status the same way
            // article cards do and open the carousel at its path alias.
            117 -> {
                val path =
                ((((item as PrimaryStatusItem).status) as NewsItem.ItemRow).item as Item).path?.alias
                    ?: return
                openNewsCarousel(path)
            }
            118 -> {
                val path = ((((item as SecondaryStatusItem).status) as NewsItem.ItemRow).item as Item).path?.alias
                    ?: return
                openNewsCarousel(path)
            }
            119 -> {
                val path = (item as ArticleLinkItem).article.path?.alias ?: return
                openNewsCarousel(path)
            }
            120 -> {
                // The content nid goes through toLong() before becoming text, so the quiz screen
                // gets it as a whole-number id. Without a nid, no quiz opens.
                val nid = (item as ContentLinkItem).content.nid ?: return
                openQuiz(nid.toLong().toString())
            }
        }
    }

    override fun onCarouselRefresh() {

    }

    override fun onMatchSelected() {
        startActivity(Intent(this, MatchesActivity::class.java))
    }


    /**
     * Puts the external match id under "match_id" and the fensatro id under "fensatro_match_id",
     * as openMatch passes them, together with the contestant id.
     */
    fun openGarreMex(_id: String?, fensatro_match_id: String?, fensatro_contestant_id: String) {
        val matchCenterActivity = Intent(this, GarremexActivity::class.java)
        matchCenterActivity.putExtra("fensatro_match_id", fensatro_match_id)
        matchCenterActivity.putExtra("match_id", _id)
        matchCenterActivity.putExtra("fensatro_contestant_id", fensatro_contestant_id)
        startActivity(matchCenterActivity)
    }


    /**
     * The source activity extra is set only when a caller passes one; onItemClick passes none.
     */
    fun openQuiz(quiz_id: String, sourceActivity: String? = null) {
        val intent = Intent(this, QuizActivity::class.java).apply {
            putExtra("arg_quiz_id", quiz_id)
            sourceActivity?.let {
                putExtra("arg_source_activity", sourceActivity)
            }
        }
        startActivity(intent)

    }

    /**
     * The team screen starts even when teamId is null, just without the ARG_TEAM_ID extra.
     */
    fun openTeam(teamId: String?) {
        val intent = Intent(this, TeamActivity::class.java)
        teamId?.let { intent.putExtra("ARG_TEAM_ID", it) }
        startActivity(intent)
    }

    override fun onPersonSelected(item: ListItem2, currentTeamId: String) {
        // Only player rows (type 5) open a profile, with the player's external id and the team
        // currently shown; other person types are ignored.
        when (item.type) {
            5 -> {
                val id = (item as ListItem2.PlayerItem).player.fieldCcExternalId
                val intent = Intent(this, ProfileActivity::class.java)
                intent.putExtra("person_id", id)
                intent.putExtra("team_id", currentTeamId)
                startActivity(intent)
            }
        }
    }


}
