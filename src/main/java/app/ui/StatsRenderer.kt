/*
 * Builds Android views for a list of match statistic entries and arranges them, grouped by
 * category, inside a LinearLayout. populateStats looks up each entry's key in the StatLabels
 * category and view-type maps, creates one tagged category header per title, and passes the entry
 * to createItemView, which inflates a horizontal-bar, vertical-bar, pitch or card layout. The
 * builders share one rule: an entry whose label appears in either ClubcastIdLists contestant-id
 * list keeps the home drawables and colours on its home side, and otherwise they swap. setStatIcon
 * supplies the icon for the vertical-bar, card and horizontal-bar views.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.league.TeamStats.StatsEntry
import de.galvovio.west_ham_united.R
import app.config.FensatroIdLists as ClubcastIdLists
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import stats.labels.StatLabels
import stats.labels.StatLabels.CategoryMap

/**
 * One instance reads its category map, view-type map and text colours once at construction. The
 * context is used to inflate layouts, load drawables and resolve colours.
 */
class StatsRenderer(val context: Context) {

    /**
     * Maps a stat key to the category title shown as a header. A key missing from it, or a null
     * map, is treated as the category "none" and is placed without a header.
     */
    val labelMap: CategoryMap? = StatLabels.statCategories
    /**
     * Maps a stat key to a view type name. A missing key or a null map yields an empty string,
     * which createItemView renders as a horizontal bar.
     */
    val typeMap: StatLabels.ViewTypeMap? = StatLabels.viewTypes

    /**
     * Resolved once in init. defaultTextColor tints every stat icon except the card icons, and
     * homeTextColor and awayTextColor colour the two value labels. defaultTextColor and
     * homeTextColor come from the same colour resource.
     */
    val defaultTextColor: Int?
    val homeTextColor: Int?
    val awayTextColor: Int?

    init {
        defaultTextColor = ContextCompat.getColor(context, R.color.fill_primary)
        homeTextColor = ContextCompat.getColor(context, R.color.fill_primary)
        awayTextColor = ContextCompat.getColor(context, R.color.bonds_blue)
        ContextCompat.getColor(context, R.color.fill_primary_50)
        ContextCompat.getColor(context, R.color.bonds_blue_50)
    }

    /**
     * Dispatches on viewType. "horizontal_bar", null, an empty string and any unknown name all go
     * to createHorizontalBarView, while "vertical_bar", "pitch" and "card" inflate their own
     * layouts.
     */
    fun createItemView(viewType: String?, statsEntry: StatsEntry): View {
        when (viewType) {
            "horizontal_bar" -> {
                return createHorizontalBarView(statsEntry)
            }
            "vertical_bar" -> {
                // Inflated without a parent, so the XML layout params of the root are not applied.
                // The explicit LinearLayout params set before returning give the view weight 1
                // inside a two-item row.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_vertical_bar_item, null)

                val progressBarHome = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar_home)
                val progressBarAway = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar_away)
                val homeValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val awayValue = view.findViewById<LabelView>(R.id.lv_second_value)
                val oppositeHomeValue = view.findViewById<LabelView>(R.id.lv_stat_title)
                val icon = view.findViewById<ImageView>(R.id.iw_icon)

                // The home percentage drives both labels, and the away label shows 100 minus it:
                // 62 gives "62%" and "38%". The bars below read the home and away percentages
                // separately.
                val value = statsEntry.getPercentage("home")!!
                val value2 = 100 - value
                val title = statsEntry.title

                setStatIcon(icon!!, statsEntry.key)

                val progressBarFillHome: VectorDrawableCompat?
                val progressBarFillAway: VectorDrawableCompat?

                homeValue.setText(value.toString() + "%")
                awayValue.setText(value2.toString() + "%")
                oppositeHomeValue.setText(title ?: "")

                val label = statsEntry.label ?: ""
                val fensatroStatIds = ClubcastIdLists.fensatroContestantIds
                val optaStatIds = ClubcastIdLists.optaContestantIds
                var isBarOfTeamToWhichTheFensatroHeroBelongs: Boolean

                // The entry counts as a match when its label, or the empty string for a null
                // label, appears in either contestant-id list.
                if (fensatroStatIds.contains(label) || optaStatIds.contains(label)) {
                    isBarOfTeamToWhichTheFensatroHeroBelongs = true
                }
                else {
                    isBarOfTeamToWhichTheFensatroHeroBelongs = false
                }

                // A matching entry keeps the home drawable and homeTextColor on the home side. A
                // non-matching entry swaps both drawables and text colours between the two sides.
                if (isBarOfTeamToWhichTheFensatroHeroBelongs) {
                    progressBarFillHome = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_vertical_clubcolor_home, null)
                    progressBarFillAway = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_vertical_clubcolor_away, null)
                    if (homeTextColor != null) {
                        homeValue.setTextColor(homeTextColor)
                    }
                    if (awayTextColor != null) {
                        awayValue.setTextColor(awayTextColor)
                    }
                }
                else {
                    progressBarFillHome = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_vertical_clubcolor_away, null)
                    progressBarFillAway = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_vertical_clubcolor_home, null)
                    if (homeTextColor != null) {
                        awayValue.setTextColor(homeTextColor)
                    }
                    if (awayTextColor != null) {
                        homeValue.setTextColor(awayTextColor)
                    }
                }

                progressBarHome.progressDrawable = progressBarFillHome
                progressBarAway.progressDrawable = progressBarFillAway
                progressBarHome.progress = statsEntry.getPercentage("home")
                progressBarAway.progress = statsEntry.getPercentage("away")

                view.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f))
                return view
            }
            "pitch" -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_pitch_item, null)

                val progressBar = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)
                val firstValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val secondValue = view.findViewById<LabelView>(R.id.lv_second_value)

                val home = statsEntry.getValue("home")
                val away = statsEntry.getValue("away")

                // Pitch values get a "%" suffix only when present. A null or empty value shows as
                // a bare "0", so "55" and null give "55%" and "0".
                if (home != null && home.length != 0) {
                    firstValue.setText(home + "%")
                }
                else {
                    firstValue.setText("0")
                }
                if (away != null && away.length != 0) {
                    secondValue.setText(away + "%")
                }
                else {
                    secondValue.setText("0")
                }

                val label = statsEntry.label ?: ""
                val fensatroStatIds = ClubcastIdLists.fensatroContestantIds
                val optaStatIds = ClubcastIdLists.optaContestantIds

                val vectorDrawableCompat: VectorDrawableCompat?

                if (fensatroStatIds.contains(label) || optaStatIds.contains(label)) {
                    vectorDrawableCompat = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_pitch_clubcolor_home, null)
                }
                else {
                    vectorDrawableCompat = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_pitch_clubcolor_away, null)
                }

                progressBar.progressDrawable = vectorDrawableCompat
                // The single pitch bar is filled to the home percentage.
                progressBar.progress = statsEntry.getPercentage("home")

                view.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f))
                return view
            }
            "card" -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_card_item, null)

                val titleIcon = view.findViewById<ImageView>(R.id.iw_icon)
                val homeValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val awayValue = view.findViewById<LabelView>(R.id.lv_second_value)
                val stat = view.findViewById<LabelView>(R.id.lv_stat_title)

                val home = statsEntry.getValue("home")
                val away = statsEntry.getValue("away")
                val type = statsEntry.title

                // Cards show the raw values without a suffix, again falling back to "0" for null
                // or empty strings.
                if (home != null && home.length != 0) {
                    homeValue.text = home
                }
                else {
                    homeValue.text = "0"
                }
                if (away != null && away.length != 0) {
                    awayValue.text = away
                }
                else {
                    awayValue.text = "0"
                }

                stat.text = type ?: ""
                val label = statsEntry.label ?: ""
                val fensatroStatIds = ClubcastIdLists.fensatroContestantIds
                val optaStatIds = ClubcastIdLists.optaContestantIds

                // Same colour rule as the bar views, applied to the text only, since a card has no
                // progress drawable.
                if (fensatroStatIds.contains(label) || optaStatIds.contains(label)) {
                    if (homeTextColor != null) {
                        homeValue.setTextColor(homeTextColor)
                    }
                    if (awayTextColor != null) {
                        awayValue.setTextColor(awayTextColor)
                    }
                }
                else {
                    if (homeTextColor != null) {
                        awayValue.setTextColor(homeTextColor)
                    }
                    if (awayTextColor != null) {
                        homeValue.setTextColor(awayTextColor)
                    }
                }

                setStatIcon(titleIcon!!, statsEntry.key)
                view.setLayoutParams(LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1f))
                return view
            }
            else -> {
                return createHorizontalBarView(statsEntry)
            }
        }
    }

    fun createHorizontalBarView(statsEntry: StatsEntry): View {
        // Inflated without a parent and, unlike the other three types, returned without explicit
        // layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_horizontal_bar_item, null)
        // iconImageContainer holds the ContentLoadingProgressBar with id progress_bar, which
        // receives the bar drawable and the home percentage below.
        val iconImageContainer = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)
        view.findViewById<View>(R.id.container_image)
        val titleIcon = view.findViewById<ImageView>(R.id.iw_icon)
        val homeValue = view.findViewById<LabelView>(R.id.lv_first_value)
        val awayValue = view.findViewById<LabelView>(R.id.lv_second_value)
        val type = view.findViewById<LabelView>(R.id.lv_stat_title)

        val home = statsEntry.getValue("home")
        val away = statsEntry.getValue("away")
        val title = statsEntry.title

        val vectorDrawableCompat: VectorDrawableCompat?

        if (home != null && home.length != 0) {
            homeValue.text = home
        }
        else {
            homeValue.text = "0"
        }
        if (away != null && away.length != 0) {
            awayValue.text = away
        }
        else {
            awayValue.text = "0"
        }

        type.text = title ?: ""
        val label = statsEntry.label ?: ""
        val fensatroStatIds = ClubcastIdLists.fensatroContestantIds
        val optaStatIds = ClubcastIdLists.optaContestantIds
        var isBarOfTeamToWhichTheFensatroHeroBelongs: Boolean

        if (fensatroStatIds.contains(label) || optaStatIds.contains(label)) {
            isBarOfTeamToWhichTheFensatroHeroBelongs = true
        }
        else {
            isBarOfTeamToWhichTheFensatroHeroBelongs = false
        }

        // A matching label selects the home club-colour bar and leaves homeTextColor on the home
        // value. Otherwise the away bar is used and the two text colours swap sides.
        if (isBarOfTeamToWhichTheFensatroHeroBelongs) {
            vectorDrawableCompat = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_clubcolor_home, null)
            if (homeTextColor != null) {
                homeValue.setTextColor(homeTextColor)
            }
            if (awayTextColor != null) {
                awayValue.setTextColor(awayTextColor)
            }
        }
        else {
            vectorDrawableCompat = VectorDrawableCompat.create(context.resources, R.drawable.stats_progress_bar_clubcolor_away, null)
            if (homeTextColor != null) {
                awayValue.setTextColor(homeTextColor)
            }
            if (awayTextColor != null) {
                homeValue.setTextColor(awayTextColor)
            }
        }

        iconImageContainer.progressDrawable = vectorDrawableCompat
        iconImageContainer.progress = statsEntry.getPercentage("home")

        // The icon is chosen from the entry's key, not its title.
        setStatIcon(titleIcon!!, statsEntry.key)
        return view
    }

    /**
     * Fills [layout] with one view per stat, grouped under category headers;
     * vertical bars and cards are placed two to a row.
     */
    fun populateStats(layout: LinearLayout, list: List<StatsEntry>?) {
        // A null list leaves the layout untouched. An empty list also keeps the existing views,
        // because views are cleared only when there is at least one entry.
        if (list == null) {
            return
        }

        if (list.size > 0) {
            layout.removeAllViews()
        }

        val size = list.size

        for (i in 0 until size) {
            val statsEntry = list[i]

            val viewType: String?
            var statCategoryTitle: String?
            var statCategoryContainer: LinearLayout
            val key: String = statsEntry.key

            // For a key absent from typeMap the type is "", so createItemView builds a horizontal
            // bar for it.
            viewType = if (typeMap != null && typeMap.containsKey(key)) {
                typeMap[key]
            }
            else {
                ""
            }

            statCategoryTitle = if (labelMap != null && labelMap.containsKey(key)) {
                labelMap[key]
            }
            else {
                "none"
            }

            // statCategoryPresent starts true for "none", so uncategorised entries skip header
            // creation. Otherwise it records whether a direct child of layout already carries this
            // title as its tag.
            var statCategoryPresent = statCategoryTitle.equals("none")
            if (!statCategoryPresent) {
                val n = layout.childCount
                for (o in 0 until n) {
                    val v = layout.getChildAt(o)
                    if (v.tag != null && v.tag == statCategoryTitle) {
                        statCategoryPresent = true
                        break
                    }
                }
                if (!statCategoryPresent) {
                    // Each category header is created once and tagged with its title, so later
                    // entries with the same title find it. Headers are appended to layout in the
                    // order their categories first appear.
                    val statCategoryTemplate = LayoutInflater.from(context).inflate(R.layout.layout_stats_category, null)
                    statCategoryTemplate.tag = statCategoryTitle
                    val statCategoryTitleView = statCategoryTemplate.findViewById<LabelView>(R.id.lv_title)
                    statCategoryTitleView.text = statCategoryTitle
                    layout.addView(statCategoryTemplate)
                }
            }

            statCategoryTitle = if (labelMap != null && labelMap.containsKey(key)) {
                labelMap[key]
            }
            else {
                "none"
            }
            // Entries go straight into layout unless a header tagged with their category exists.
            // In that case they go into that header's container_category_content view.
            statCategoryContainer = layout

            if (!statCategoryTitle.equals("none")) {
                var o = 0
                val n = statCategoryContainer.childCount
                while (o < n) {
                    val v = statCategoryContainer.getChildAt(o)
                    if (v.tag != null && v.tag == statCategoryTitle) {
                        val statCategoryContentContainer = v.findViewById<LinearLayout>(R.id.container_category_content)
                        statCategoryContainer = statCategoryContentContainer!!
                        break
                    }
                    ++o
                }
            }

            // Vertical bars and cards are paired into horizontal rows. A row with one item gets a
            // divider and then the second item, leaving three children, so the next entry starts a
            // new row. For example, vertical_bar, card, card yields one row of item, divider, item
            // and a second row holding the last card.
            if (viewType.equals("vertical_bar") || viewType.equals("card")) {
                // On an empty container, childCount - 1 is -1 and ViewGroup.getChildAt returns
                // null. That fails the LinearLayout check, so a new row is started.
                val lastChild = statCategoryContainer.getChildAt(statCategoryContainer.childCount - 1)
                var container: LinearLayout
                var containerLayoutParams: LinearLayout.LayoutParams
                if (lastChild is LinearLayout && lastChild.childCount < 2) {
                    val divider = LayoutInflater.from(context).inflate(R.layout.wau_v_divider_with_logo, null)!!
                    lastChild.addView(divider)
                    lastChild.addView(createItemView(viewType, statsEntry))
                }
                else {
                    container = LinearLayout(context)
                    // The row gets weight 2 in its parent and each item inside it weight 1, so two
                    // paired items split the row's extra space equally.
                    containerLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 2f)
                    container.setLayoutParams(containerLayoutParams)
                    container.orientation = LinearLayout.HORIZONTAL
                    container.addView(createItemView(viewType, statsEntry))
                    statCategoryContainer.addView(container)
                }
            }
            else {
                // Every other view type, including the empty type from a missing map entry, is
                // added directly as a single child.
                statCategoryContainer.addView(createItemView(viewType, statsEntry))
            }
        }
    }

    /**
     * Maps a stat key to its icon drawable. Null or unrecognised keys get ic_generic_icon.
     */
    fun setStatIcon(imageView: ImageView, statTitle: String?) {
        val iconResource: Int

        when (statTitle) {
            "accurateCross" -> {
                iconResource = R.drawable.ic_crosses_accurate
            }
            "interception" -> {
                iconResource = R.drawable.ic_interceptions
            }
            "attemptsIbox" -> {
                iconResource = R.drawable.ic_shot_inside_box
            }
            "attemptsObox" -> {
                iconResource = R.drawable.ic_shot_outside_box
            }
            "totalOffside" -> {
                iconResource = R.drawable.ic_linesman
            }
            "totalYellowCard" -> {
                iconResource = R.drawable.ic_yellow_card_commentary
            }
            "cornerTaken" -> {
                iconResource = R.drawable.ic_corners
            }
            "accuratePass" -> {
                iconResource = R.drawable.ic_pass_accuracy
            }
            "possessionPercentage_fh" -> {
                iconResource = R.drawable.ic_time45
            }
            "possessionPercentage_sh" -> {
                iconResource = R.drawable.ic_time90
            }
            "totalCross" -> {
                iconResource = R.drawable.ic_crosses
            }
            "totalTackle" -> {
                iconResource = R.drawable.ic_tackles
            }
            "totalPass" -> {
                iconResource = R.drawable.ic_passes
            }
            "totalClearance" -> {
                iconResource = R.drawable.ic_clearance
            }
            "ontargetScoringAtt" -> {
                iconResource = R.drawable.ic_shot_on_target
            }
            "blockedScoringAtt" -> {
                iconResource = R.drawable.ic_blocked_shots
            }
            "wonTackle" -> {
                iconResource = R.drawable.ic_tackles_won
            }
            "totalScoringAtt" -> {
                iconResource = R.drawable.ic_shots
            }
            "totalRedCard" -> {
                iconResource = R.drawable.ic_red_card_commentary
            }
            "fkFoulLost" -> {
                iconResource = R.drawable.ic_whistle_normal
            }
            else -> {
                iconResource = R.drawable.ic_generic_icon
            }
        }

        // The yellow-card and red-card keys pass a null colour, and every other key passes
        // defaultTextColor. The icon and colour are then handed to DensityUtils.setIcon.
        val statColor = if (statTitle == "totalYellowCard" || statTitle == "totalRedCard") {
            null
        }
        else {
            defaultTextColor
        }

        DensityUtils.setIcon(imageView, iconResource, statColor)
    }

}
