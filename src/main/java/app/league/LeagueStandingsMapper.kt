/*
 * Turns a league feed into a ranking snapshot. For every division with rankings, it picks a window
 * of up to three rows around the user's team, or the top three rows if the team is absent, and
 * stores that window as a DivisionTableEntry under groupKey in the shared state.pendingRequests
 * map. An entry with the same table id is replaced. It then reads every cached entry for the key,
 * including entries stored by earlier calls, keeps those matching the highlight filter, sorts and
 * flattens them, and puts the feed's calendar in front.
 */
package app.league

import app.feed3.ClubSettings as FensatroSettings
import app.league.ArticleRepository as FixtureIndex
import comparison.ComparatorAdapter
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed
import app.ranking.RankingItem
import app.ranking.LeagueSnapshot
import ff.ComparisonUtils as SelectorComparators
import zd.CollectionUtils
import util.ListUtils
import util.SearchPageMapper

class LeagueStandingsMapper(
    private val state: FixtureIndex,
    private val groupKey: String?,
    private val selectedOnly: Boolean
) : (LeagueFeed) -> LeagueSnapshot.Result? {
    override fun invoke(feed: LeagueFeed): LeagueSnapshot.Result? {

        // A null groupKey returns null before the shared cache is read or changed.
        val key = groupKey ?: return null
        // This map belongs to state, so entries added here persist across invocations and are
        // shared with other holders of state.
        val loadedDivisionTables = state.pendingRequests

        feed.stage?.let { stages ->
            stages.forEach { stage ->
                val stageOrder = stage.vertical ?: 1000
                stage.division?.forEach { division ->
                    division.ranking?.takeIf { it.isNotEmpty() }?.let { rankings ->
                        val groupedRankings = arrayListOf<RankingItem>()
                        // Without a groupId, the id joins the stage id and the group name. Stage
                        // "s1" with group "A" gives "s1A", and a null group name gives "s1null".
                        val divisionTableId = division.groupId ?: "${stage.id}${division.groupName}"
                        val divisionOrder = division.horizontal

                        // Get user team position if any
                        val userRanking = rankings.firstOrNull {
                            // state must also implement FensatroSettings, or this cast throws.
                            val repository = state as FensatroSettings
                            // The first row whose contestantCode is in teamNames, or whose
                            // contestantId is in teamCodes, is taken as the user's row.
                            ListUtils.contains(repository.teamNames, it.contestantCode) || ListUtils.contains(repository.teamCodes, it.contestantId)
                        }
                        var userIndex = if (userRanking != null) rankings.indexOf(userRanking) else -1
                        var userItemIndex = -1
                        var userItem: RankingItem.RankingItemRow? = null
                        // highlight is true only when the user's team is in this division.
                        val highlight = userIndex != -1

                        // If no user team position, then return top 3
                        if (userIndex == -1) {
                            // With no user row, this adds up to three leading rows; a two-row
                            // table adds both. The later else branch then adds nothing, because
                            // every one of its checks fails when userIndex is -1.
                            for (i in 0..2) {
                                if (i < rankings.size) groupedRankings.add(RankingItem.Plain(rankings[i]!!))
                            }
                        }

                        // If the user team is in the first position, then return the first 3
                        if (userIndex == 0 && rankings.size > 2) {
                            // The leader case applies only to tables with more than two rows. A
                            // leader in a two-row table falls to the else branch and still gets
                            // rows 0 and 1.
                            val item = RankingItem.RankingItemRow(rankings[userIndex]!!)
                            groupedRankings.add(item)
                            userItem = item
                            userItemIndex = 0
                            for (i in 1 until rankings.size) {
                                groupedRankings.add(RankingItem.Plain(rankings[i]!!))
                                // Stopping at index 2 caps the window at the user row plus rows 1
                                // and 2.
                                if (i == 2) break
                            }
                        } else if (userIndex > 0 && userIndex == rankings.size - 1) {
                            // If user position is last, then show last 3 available rankings
                            for (i in maxOf(0, rankings.size - 3) until (rankings.size - 1)) {
                                // For a user last in a table of 10, this adds rows 7 and 8. The
                                // user row 9 is added after them, so the window keeps the table
                                // order.
                                groupedRankings.add(RankingItem.Plain(rankings[i]!!))
                            }
                            // If user team is found at the last position, then return this team
                            // highlighting the last 3
                            if (rankings.size - 1 > 0) {
                                val item =
                                    RankingItem.RankingItemRow(rankings[rankings.size - 1]!!)
                                groupedRankings.add(item)
                                userItem = item
                                // userItemIndex stores the row's position in the full rankings,
                                // not its position in groupedRankings.
                                userItemIndex = rankings.size - 1
                            }
                        } else {
                            // Add previous entry on the table if there's any
                            if (userIndex - 1 >= 0 && userIndex - 1 < rankings.size) {
                                // Only added when userIndex is at least 1, so at index 1 row 0 is
                                // included. Example: user at 4 gives rows 3, 4 and 5.
                                groupedRankings.add(RankingItem.Plain(rankings[userIndex - 1]!!))
                            }

                            // Add user team
                            if (userIndex != -1 && userIndex < rankings.size) {
                                // This is also reached with userIndex 0 in tables of one or two
                                // rows, where it adds row 0 and, if present, row 1.
                                val item = RankingItem.RankingItemRow(rankings[userIndex]!!)
                                groupedRankings.add(item)
                                userItem = item
                                userItemIndex = userIndex

                            }

                            // Add next entry if available
                            if (userIndex != -1 && (userIndex + 1) < rankings.size) {
                                groupedRankings.add(RankingItem.Plain(rankings[userIndex + 1]!!))
                            }
                        }

                        // leadingRanking is null and userItemIndex is -1 when the user's team is
                        // absent.
                        val divisionTableEntry = DivisionTableEntry(
                            divisionTableId,
                            key,
                            stageOrder,
                            divisionOrder,
                            highlight,
                            selectedOnly,
                            groupedRankings,
                            leadingRanking = userItem,
                            userItemIndex
                        )
                        // An existing entry with the same divisionTableId is removed, and the new
                        // entry is appended at the end, so a refreshed division moves to the end
                        // of the list before sorting.
                        if (loadedDivisionTables.containsKey(key)) {
                            loadedDivisionTables[key]
                                ?.firstOrNull {
                                    it.divisionTableId == divisionTableEntry.divisionTableId
                                }?.let {
                                    loadedDivisionTables[key]?.remove(it)
                                }
                            loadedDivisionTables[key]?.add(divisionTableEntry)
                        } else {
                            // The first division seen for this key creates the list.
                            loadedDivisionTables[key] = arrayListOf(divisionTableEntry)
                        }
                    }
                }
            }
        }
        // The cached entries kept here depend on hasHighlight matching selectedOnly and on
        // isExpanded. With selectedOnly true, only expanded tables that contain the user's team
        // contribute rows.
        val loadedDivisionFeeds = ArrayList<RankingItem>()
        loadedDivisionTables[key]?.let { list ->
            // First of all filter only expanded tables
            list.filter { it.hasHighlight == selectedOnly && it.isExpanded }.let {
                // The kept entries are sorted with a comparator built from three selectors, and
                // each table's rows are appended in that sorted order.
                CollectionUtils.sortedWith(
                    it,
                    ComparatorAdapter(SelectorComparators.compareBy(StandaloneFlagSelector, VerticalSelectorAlt, HorizontalSelectorAlt))
                ).let {
                    // Flatten the rankings of each table into one list
                    SearchPageMapper(it).iterator().forEach { item ->
                        loadedDivisionFeeds.addAll(item.rankings)
                    }
                }
            }
        }

        val tournamentCalendar = feed.tournamentCalendar
        if (feed.competition != null && tournamentCalendar != null) {
            // This writes the competition onto the feed's own calendar object, changing the input.
            tournamentCalendar.competition = feed.competition
        }
        val items = ArrayList<RankingItem>(0)
        // The calendar item is added only when at least one row was collected. With no rows the
        // result holds an empty list rather than null. If rows exist but the feed has no calendar,
        // the !! throws.
        if (loadedDivisionFeeds.size > 0) {
            items.add(RankingItem.CalendarItem(tournamentCalendar!!))
            items.addAll(loadedDivisionFeeds)
        }

        return LeagueSnapshot.Result(items)
    }
}
