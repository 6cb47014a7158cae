package leaguetable

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ranking.LeagueSnapshot
import app.ranking.RankingItem
import app.teamtab.NewsRetryListener.CompetitionListener

/**
 * The league table carousel of the football tab (MatchCenterAdapter type 7): one page per table
 * snapshot, listing its rows as text (title, then "rank  team  played  points" per team). A tap on a
 * page asks the listener to refresh the carousel.
 */
class LeagueTableCarouselAdapter(
    private val context: Context,
    private val standings: List<LeagueSnapshot.Result>?,
    private val listener: CompetitionListener?
) : RecyclerView.Adapter<LeagueTableCarouselAdapter.PageViewHolder>() {

    class PageViewHolder(val rows: LinearLayout) : RecyclerView.ViewHolder(rows)

    override fun getItemCount(): Int = standings?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val rows = LinearLayout(context)
        rows.orientation = LinearLayout.VERTICAL
        // As wide as the carousel (its width is still 0 while it first measures itself).
        rows.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PageViewHolder(rows)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.rows.removeAllViews()
        for (item in standings!![position].items) {
            val text = when (item) {
                is RankingItem.TitleItem -> item.title
                is RankingItem.Plain -> row(item.ranking)
                is RankingItem.RankingItemRow -> row(item.ranking)
                else -> null
            } ?: continue
            val label = TextView(context)
            label.text = text
            holder.rows.addView(label)
        }
        holder.rows.setOnClickListener { listener?.onCarouselRefresh() }
    }

    private fun row(ranking: othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking): String =
        "${ranking.rank ?: ""}  ${ranking.contestantShortName ?: ""}  ${ranking.matchesPlayed ?: ""}  ${ranking.points ?: ""}"
}
