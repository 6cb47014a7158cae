/*
 * Fills a league-table row's views from a Ranking: a movement arrow, recent form, the team crest,
 * the short name and the numeric columns. bindRankingLayout finds the row's child views by id and
 * hands them to bindRankingFields, which skips every view passed as null. The crest URL comes from
 * a cached Contestant when the shared ContestantCache has one for the id. Otherwise it is built
 * from a dark or light choice, a density bucket and the id. The arrow colours are resolved once,
 * when the binder is built.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.cache.ContestantCache
import app.crest.CrestUrlBuilder
import app.feed.CrestLoader
import app.feed.FeedStoreHelper
import app.images.ImageLoader
import app.ranking.RankingItem
import app.util.DensityUtils
import de.galvovio.awesthamlib.wba_widgets.WbaFormSummary
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class RankingBinder(context: Context) {
    /**
     * Used below as the CrestUrlBuilder, both for crest URLs and for the density and dark-mode
     * settings.
     */
    val crestLoader: FeedStoreHelper = FeedStoreHelper(context)
    val crestLoaderLarge: CrestLoader = CrestLoader(context)
    val greenColor: Int = ContextCompat.getColor(context, R.color.whu_green)
    val redColor: Int = ContextCompat.getColor(context, R.color.whu_red)

    fun bindRankingFields(ranking: Ranking?, ivRankScale: ImageView?, lvTitle: LabelView?, lvRank: LabelView?, lvMatchesPlayed: LabelView?, lvGoalDiff: LabelView?, lvPoints: LabelView?, lvWon: LabelView?, lvDraw: LabelView?, lvLost: LabelView?, lvFor: LabelView?, lvAgainst: LabelView?, ivImage: ImageView?, large: Boolean, formSummary: WbaFormSummary?) {
        // A null ranking leaves every view untouched.
        ranking ?: return
        if (ivRankScale != null) {
            val lastRank: Int? = ranking.lastRank
            val rank: Int? = ranking.rank
            // If either rank is missing, the arrow's visibility is left as it was.
            if (lastRank != null && rank != null) {
                when {
                    // A smaller rank number is a higher place. lastRank 5 and rank 3 give a green
                    // arrow turned -90 degrees, 3 to 5 gives red at 90, and equal ranks hide the
                    // arrow.
                    lastRank > rank -> {
                        DensityUtils.tint(ivRankScale, this.greenColor)
                        ivRankScale.rotation = -90f
                        ivRankScale.visibility = View.VISIBLE
                    }
                    lastRank < rank -> {
                        DensityUtils.tint(ivRankScale, this.redColor)
                        ivRankScale.rotation = 90f
                        ivRankScale.visibility = View.VISIBLE
                    }
                    else -> ivRankScale.visibility = View.GONE
                }
            }
        }
        if (formSummary != null) {
            val lastSix = ranking.lastSix
            // A null lastSix leaves the form widget's previous form in place.
            lastSix?.let { formSummary.setForm(it) }
        }
        val contestantId: String? = ranking.contestantId
        if (contestantId != null) {
            val isLargeCrest: Boolean? = large
            val crestUrls: CrestUrlBuilder = this.crestLoader
            // A cached contestant supplies its own crest; otherwise the URL is built from the id
            val contestant: Contestant? = if (contestantId.isNotEmpty()) {
                synchronized(ContestantCache.lock) {
                    ContestantCache.contestants[contestantId]
                }
            } else null
            val crestUri: String? = if (contestant != null) {
                crestUrls.getCrestUri(contestant, isLargeCrest)
            } else {
                // && binds tighter than ||, so the box is dark when dark mode is on and
                // isLargeCrest is null, or when isLargeCrest is true. Here isLargeCrest always
                // holds the non-null large, so large true gives dark and false gives light
                // whatever the dark-mode setting.
                val box: String = if (crestUrls.darkModeEnabled && isLargeCrest == null || java.lang.Boolean.TRUE.equals(isLargeCrest)) "dark" else "light"
                val densityDpi: Int = crestUrls.densityDpi
                // Density buckets: 480 dpi or more gives 3x, 320 to 479 gives 2x and anything
                // lower gives 1x, so 420 dpi gives 2x.
                val boxStr: String = if (densityDpi >= 480) "3x" else if (densityDpi >= 320) "2x" else "1x"
                crestUrls.buildCrestUrl(box, boxStr, contestantId)
            }
            ImageLoader.loadImage(ivImage, crestUri, R.drawable.ic_fall_back_crest_small, null, null)
        }
        // The title is gated on contestantCode but shows contestantShortName. A null lvTitle makes
        // the ?. call do nothing.
        if (lvTitle == null || ranking.contestantCode == null) {
            lvTitle?.setText("-")
        } else {
            lvTitle.setText(ranking.contestantShortName)
        }
        // Only rank falls back to "-". The columns below keep their previous text when their value
        // is null.
        lvRank?.setText(if (ranking.rank == null) "-" else "" + ranking.rank)
        if (lvMatchesPlayed != null && ranking.matchesPlayed != null) {
            lvMatchesPlayed.setText("" + ranking.matchesPlayed)
        }
        if (lvPoints != null && ranking.points != null) {
            lvPoints.setText("" + ranking.points)
        }
        if (lvGoalDiff != null && ranking.goaldifference != null) {
            lvGoalDiff.setText(ranking.goaldifference)
        }
        if (lvWon != null && ranking.matchesWon != null) {
            lvWon.setText("" + ranking.matchesWon)
        }
        if (lvDraw != null && ranking.matchesDrawn != null) {
            lvDraw.setText("" + ranking.matchesDrawn)
        }
        if (lvLost != null && ranking.matchesLost != null) {
            lvLost.setText("" + ranking.matchesLost)
        }
        if (lvFor != null && ranking.goalsFor != null) {
            lvFor.setText("" + ranking.goalsFor)
        }
        if (lvAgainst != null && ranking.goalsAgainst != null) {
            lvAgainst.setText("" + ranking.goalsAgainst)
        }
    }

    fun bindRankingLayout(item: RankingItem?, view: RelativeLayout) {
        item ?: return
        // The cast throws ClassCastException for any RankingItem that is not a RankingItemRow.
        val ranking: Ranking? = (item as RankingItem.RankingItemRow).ranking
        val container: View? = view.findViewById(R.id.container_margin_right)
        DensityUtils.setMargins(container, 0, 0, -14, 0)
        val ivImage: ImageView? = view.findViewById(R.id.iw_image)
        val lvTitle: LabelView? = view.findViewById(R.id.lv_title)
        // The argument order must match bindRankingFields' parameters. Most of them are nullable
        // views of compatible types, so a swapped pair would still compile and fill the wrong
        // column.
        bindRankingFields(ranking, view.findViewById(R.id.iw_rank_scale), lvTitle, view.findViewById(R.id.lv_rank), view.findViewById(R.id.lv_p), view.findViewById(R.id.lv_gd), view.findViewById(R.id.lv_pts), view.findViewById(R.id.lv_w), view.findViewById(R.id.lv_d), view.findViewById(R.id.lv_l), view.findViewById(R.id.lv_f), view.findViewById(R.id.lv_a), ivImage, true, view.findViewById(R.id.wba_form))
    }
}
