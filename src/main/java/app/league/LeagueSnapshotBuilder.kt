/*
 * Consumes a league feed and publishes one flattened list of ranking rows for a tournament. Each
 * division with rankings becomes a DivisionTableEntry, made of a calendar row, a title, and
 * ranking rows with dividers, where the club's own teams become leader rows. That entry replaces
 * any entry with the same id in the repository's cachedRequests, kept under the tournament id.
 * Cached entries whose hasHighlight equals includeFlag are then sorted, walked in reverse, and
 * their rows joined and sent with onNext, followed by onComplete; a null feed gets only
 * onComplete.
 */
package app.league

import ff.ComparisonUtils
import app.feed3.ClubSettings as FensatroSettings
import comparison.ComparatorAdapter
import app.ranking.LeagueSnapshot
import app.ranking.RankingItem
import callbacks.Callbacks
import app.text.TextNormalizer
import io.reactivex.m_2
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

class LeagueSnapshotBuilder(
    emitter: Callbacks.CallbackEmitter<LeagueSnapshot.Result>,
    private val tournamentId: String,
    repo: ArticleRepository,
    private val includeFlag: Boolean
) : (LeagueFeed?) -> Unit {

    /**
     * The repository must also be a ClubSettings, because invoke casts it to read the club's team
     * names and codes.
     */
    private val repository: ArticleRepository = repo
    private val emitter: m_2<LeagueSnapshot.Result> = emitter

    /**
     * The cache lives on the repository, so entries that earlier calls stored for the same
     * tournament stay there and are emitted again here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(leagueFeed: LeagueFeed?) {
        val id = tournamentId
        val force = includeFlag
        val repo = repository

        if (leagueFeed != null) {
            val stage = leagueFeed.stage
            val cache = repo.cachedRequests
            if (stage != null && stage.size > 0) {
                for (stageEntry in stage) {
                    // A stage with no vertical value gets 1000 as its vertical sort key.
                    var vParam = stageEntry.vertical
                    if (vParam == null) {
                        vParam = 1000
                    }
                    val vInt = vParam.toInt()
                    val divisions = stageEntry.division
                    if (divisions != null && divisions.isNotEmpty()) {
                        for (division in divisions) {
                            val rankings = division.ranking
                            if (rankings != null && rankings.size > 0) {
                                // The feed's competition is copied onto its tournament calendar
                                // before the calendar is wrapped, which changes the feed's own
                                // calendar object.
                                val tournamentCalendar = leagueFeed.tournamentCalendar
                                if (leagueFeed.competition != null && tournamentCalendar != null) {
                                    tournamentCalendar.competition = leagueFeed.competition
                                }
                                val listData = ArrayList<RankingItem>(0)

                                // A division without a groupId takes the value a_2.e returns for
                                // the stage id and group name; this id is the key for replacing
                                // cached entries.
                                var groupId = division.groupId
                                if (groupId == null) {
                                    val stageId = stageEntry.id
                                    groupId = androidx.appcompat.widget.a_2.e(stageId, division.groupName)
                                }
                                val outerRankings = division.ranking
                                val horizontal = division.horizontal
                                // A null stage or group name becomes an empty string. For example,
                                // stage "Regular Season" with group "Group A" gives normalize("
                                // Group A").
                                var stageName = stageEntry.name
                                if (stageName != null) {
                                    stageName = stageName.lowercase()
                                    stageName = stageName.replace("regular season", "", false)
                                } else {
                                    stageName = ""
                                }
                                var groupName = division.groupName
                                if (groupName == null) {
                                    groupName = ""
                                }
                                val combinedName = TextNormalizer.normalize("$stageName $groupName")

                                // Rows in a table come in this order: the calendar row if there is
                                // one, the title if the normalized name is not empty, then ranking
                                // rows with dividers.
                                if (tournamentCalendar != null) {
                                    val calendarItem = RankingItem.CalendarItem(tournamentCalendar)
                                    listData.add(calendarItem)
                                }

                                if (combinedName.isNotEmpty()) {
                                    val titleItem = RankingItem.TitleItem(combinedName)
                                    listData.add(titleItem)
                                }

                                var leader: RankingItem.RankingItemRow?
                                var leaderIndex: Int
                                var hasHighlights: Boolean

                                // Rankings are sorted in place by rank, and a pair where either
                                // rank is null compares equal; any exception from the sort is
                                // printed and building goes on with the list in its current order.
                                if (outerRankings != null && outerRankings.size > 0) {
                                    try {
                                        outerRankings.sortWith { a, b -> if (a.rank != null && b.rank != null) a.rank!!.compareTo(b.rank!!) else 0 }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // lastRank starts empty and initial starts false, so the first
                                    // non-null status opens a run without adding a divider.
                                    var initial = false
                                    var lastRank = ""
                                    leaderIndex = -1
                                    leader = null
                                    hasHighlights = false

                                    for (rankObj in outerRankings) {
                                        val teamCode = rankObj.contestantCode
                                        val teamName = rankObj.contestantId
                                        // A divider separates runs of rankings with a different rank status
                                        if (rankObj.rankStatus != null) {
                                            if (rankObj.rankStatus != lastRank) {
                                                val currentRank: String = rankObj.rankStatus
                                                if (!initial) {
                                                    lastRank = currentRank
                                                    initial = true
                                                } else {
                                                    val divider = RankingItem.Divider()
                                                    listData.add(divider)
                                                    lastRank = currentRank
                                                }
                                            }
                                        } else {
                                            // A null status counts as the run "normal", and a
                                            // divider is added whenever the previous run was not
                                            // normal, even before the first row. For example,
                                            // statuses null, null, promotion give divider, row,
                                            // row, row, because initial is still false when
                                            // promotion arrives.
                                            val currentRank = "normal"
                                            if (lastRank != "normal") {
                                                val divider = RankingItem.Divider()
                                                listData.add(divider)
                                            }
                                            lastRank = currentRank
                                        }

                                        // A row is a leader when its contestantCode is in the
                                        // club's teamNames or its contestantId is in teamCodes.
                                        // Each match becomes a RankingItemRow, but leader and
                                        // leaderIndex keep only the last match, and leaderIndex
                                        // also counts the calendar, title and divider rows before
                                        // it.
                                        val settings = repo as FensatroSettings
                                        if (teamCode !in settings.teamNames && teamName !in settings.teamCodes) {
                                            listData.add(RankingItem.Plain(rankObj))
                                        } else {
                                            leader = RankingItem.RankingItemRow(rankObj)
                                            listData.add(leader)
                                            leaderIndex = listData.size - 1
                                            hasHighlights = true
                                        }
                                    }
                                } else {
                                    leaderIndex = -1
                                    listData.clear()
                                    hasHighlights = false
                                    leader = null
                                }
                                
                                // Arguments go by position: isExpanded receives hasHighlights,
                                // hasHighlight receives includeFlag, and looksPrimary receives
                                // leaderIndex, which is -1 when no club team matched.
                                val table = DivisionTableEntry(
                                    groupId,
                                    id,
                                    vInt,
                                    horizontal,
                                    hasHighlights,
                                    force,
                                    listData,
                                    leader,
                                    leaderIndex
                                )
                                
                                // Works as an upsert by divisionTableId. A cached entry with the
                                // same id is removed, and remove(null) changes nothing when none
                                // matches; the new entry is then appended. A tournament seen for
                                // the first time gets a new list.
                                if (cache.containsKey(id)) {
                                    val existing = cache[id]
                                    if (existing != null) {
                                        var toRemove: DivisionTableEntry? = null
                                        val current = cache[id]
                                        if (current != null) {
                                            for (entry in current) {
                                                if (table.divisionTableId == entry.divisionTableId) {
                                                    toRemove = entry
                                                    break
                                                }
                                            }
                                        }
                                        existing.remove(toRemove)
                                    }
                                    val currentList = cache[id]
                                    if (currentList != null) {
                                        currentList.add(table)
                                    }
                                } else {
                                    val list = ArrayList<DivisionTableEntry>()
                                    list.add(table)
                                    cache.put(id, list)
                                }
                            }
                        }
                    }
                }
            }

            // This list is built even when the feed had no usable divisions, so the emitted rows
            // may come entirely from earlier calls.
            val dataToEmit = ArrayList<RankingItem>()
            val tableList = cache[id]
            if (tableList != null) {
                val filtered = ArrayList<DivisionTableEntry>()
                for (t in tableList) {
                    // Every entry built in this call passes, since its hasHighlight is
                    // includeFlag; entries that a builder with the other flag value cached under
                    // the same id are left out.
                    if (t.hasHighlight == force) {
                        filtered.add(t)
                    }
                }

                // The keys are, in order, isExpanded, vertical and horizontal. sortedWith returns
                // a new list and is stable, so entries that are equal on all three keys keep their
                // cache order.
                val comparator = ComparisonUtils.compareBy(DivisionFlagSelector, VerticalSelector, HorizontalSelector)
                val sorted = filtered.sortedWith(ComparatorAdapter(comparator))
                
                // The sorted list is walked from its end, so the entry the comparator puts last is
                // emitted first; each entry's rows are appended whole.
                for (entry in sorted.asReversed()) {
                    dataToEmit.addAll(entry.rankings)
                }
            }

            // onNext is sent only for a non-null feed, while onComplete follows on every call, so
            // one feed ends the stream.
            val result = LeagueSnapshot.Result(dataToEmit)
            (emitter as Callbacks.CallbackEmitter<LeagueSnapshot.Result>).onNext(result)
        }

        (emitter as Callbacks.CallbackEmitter<LeagueSnapshot.Result>).onComplete()
    }
}
