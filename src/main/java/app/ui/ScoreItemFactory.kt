/*
 * Builds detached rows for a bottom sheet: a generic info row and a partial-score row. Each row is
 * inflated without a parent, and its icon is tinted with the fill_primary color resolved once when
 * the factory is created. The returned view has no parent until one adds it.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.feed.FeedStoreHelper
import app.util.DensityUtils
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

internal class ScoreItemFactory(private val context: Context) {
    private val fsHelper = FeedStoreHelper(context)
    private val labelColor = ContextCompat.getColor(context, R.color.fill_primary)

    fun createInfoItem(
        @DrawableRes iconId: Int,
        label: String,
        value: String
    ): View {
        val item = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet_info_item, null)

        val icon: ImageView = item.findViewById(R.id.iw_image)
        val lvLabel: LabelView = item.findViewById(R.id.lv_label)
        val lvValue: LabelView = item.findViewById(R.id.lv_value)

        DensityUtils.setTintedIcon(icon, iconId, labelColor)

        lvLabel.text   = label
        lvValue.text   = value

        return item
    }

    fun createPartialScoreItem(code: String, home: Int?, away: Int?): View {
        val item = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet_partialscore_item, null)

        val lblHomeScore: LabelView = item.findViewById(R.id.lv_home_score)
        val lblAwayScore: LabelView = item.findViewById(R.id.lv_away_score)
        val lvLabel: LabelView = item.findViewById(R.id.lv_label)

        val icon: ImageView = item.findViewById(R.id.iw_image)

        // The period code picks the icon and label: "ft" is full time, "hf" half time, "pt"
        // penalties and "et" extra time. An unknown code leaves the label empty and the icon
        // untinted as inflated.
        val label = when(code) {
            "ft" -> {
                DensityUtils.setTintedIcon(icon, R.drawable.ic_time90, labelColor)
                "Full Time Score"
           }
            "hf" -> {
                DensityUtils.setTintedIcon(icon, R.drawable.ic_time45, labelColor)
                "Half Time Score"
            }
            "pt" -> {
                DensityUtils.setTintedIcon(icon, R.drawable.ic_timepenalties, labelColor)
                "Penalty Score"
            }
            "et" -> {
                DensityUtils.setTintedIcon(icon, R.drawable.ic_timeet, labelColor)
                "Extra Time Score"
            }
            else -> ""
        }

        lvLabel.text = label
        // A null score leaves that side's text as the layout sets it, so home 2 with away null
        // shows 2 and the default away text.
        home?.let {
            lblHomeScore.text = it.toString()
        }
        away?.let {
            lblAwayScore.text = it.toString()
        }

        return item
    }
}
