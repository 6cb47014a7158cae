/*
 * Binds the parts of a match header card and of the lineup-predictor formation picker: date,
 * venue, crests, formation labels, formation tiles and progress dots. bindMatchCard fills the
 * static match info and crests, then asks a shared MatchChatStore for a presenter and, if one
 * exists, routes its stateData into PredictionSectionUpdater2 through an observer kept in this
 * binder's DisposableBag. The formation helpers turn formation strings into dashed labels and pick
 * the matching pitch icon. Colours and icon mappings are resolved once, when the binder is built.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.feed.FeedStoreHelper
import app.time.DateFormatter
import de.galvovio.west_ham_united.R
import mainthread.MainScheduler
import app.images.ImageLoader
import app.disposable.DisposableBag
import app.util.DensityUtils
import jl.ViewMargins
import app.feed3.MatchChatStore
import callbacks.Callbacks
import app.feed5.MatchItem
import app.feed5.SelectionState
import app.rx.ConsumerObserver
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.pager.FormationFragment
import rxschedulers.SchedulerProvider

class MatchHeaderBinder(val context: Context) {

    private val crestProvider = FeedStoreHelper(context)

    // Shared store instance, created once under a class lock
    val repository: MatchChatStore? = run {
        // The check, lock and second check create one shared store for the process. The first
        // binder to get here builds it with its own context, and later binders reuse that instance
        // whatever context they were given.
        if (MatchChatStore.instance == null) {
            synchronized(MatchChatStore::class.java) {
                if (MatchChatStore.instance == null) {
                    MatchChatStore.instance = MatchChatStore(context)
                }
            }
        }
        MatchChatStore.instance
    }

    /**
     * bindMatchCard clears this bag before adding its own observer, so a binder keeps only the
     * subscription from its most recent card.
     */
    val disposables = DisposableBag()

    companion object {
        fun bindMatchInfo(view: View, match: Match?) {
            val lvDate = view.findViewById<LabelView>(R.id.lv_date)
            val lvVenue = view.findViewById<LabelView>(R.id.lv_venue)

            val info = match?.matchInfo
            // The date is always rewritten, while the venue is only written when a long name is
            // present, so otherwise the label keeps whatever text it had.
            lvDate?.text = DateFormatter.formatDate(info?.localDateTime_UTC)
            info?.venue?.longName?.let { venue ->
                lvVenue?.let { it.text = venue }
            }
        }

        fun bindFormationLabels(view: View, data: LineupPredictionData?) {
            val cardPredicted = view.findViewById<View>(R.id.container_formation_predicted)
            val lvFormation = view.findViewById<LabelView>(R.id.lv_formation_label)
            val lvPredicted = view.findViewById<LabelView>(R.id.lv_formation_predicted_label)

            // The prediction drives the predicted label and the outcome drives the main label. A
            // null formation leaves its label as it was.
            val predictedFormation = data?.prediction?.formation
            val actualFormation = data?.outcome?.formation

            // Each character becomes its own group, so "4231" gives "4-2-3-1" and "343d" gives
            // "3-4-3-d". A null formation gives two spaces, and an empty string gives an empty
            // label.
            predictedFormation?.let { lvPredicted.text = formatFormationDigits(it) }
            actualFormation?.let { lvFormation.text = formatFormationDigits(it) }
        }

        // "442" -> "4-4-2"
        fun formatFormationDigits(formation: String?): String =
            formation?.chunked(1)?.joinToString("-")?.trim() ?: "  "
    }

    /**
     * Keys use the same formation strings as the lineup data. A formation with no entry here gets
     * a placeholder image in createFormationItem.
     */
    private val formationIcons = hashMapOf<String, Int>().apply {
        put("442", R.drawable.ic_442_h_l)
        val resInt = R.drawable.ic_433_h_l
        put("433", resInt)
        put("41212", R.drawable.ic_442d_h_l)
        put("433", resInt)
        put("451", R.drawable.ic_451_h_l)
        put("4411", R.drawable.ic_4411_h_l)
        put("4141", R.drawable.ic_4141_h_l)
        put("4231", R.drawable.ic_4231_h_l)
        put("4321", R.drawable.ic_4321_h_l)
        put("532", R.drawable.ic_532_h_l)
        put("541", R.drawable.ic_541_h_l)
        put("352", R.drawable.ic_352_h_l)
        put("343", R.drawable.ic_343_h_l)
        put("31312", R.drawable.ic_31312_h_l)
        put("4222", R.drawable.ic_4222_h_l)
        put("3511", R.drawable.ic_3511_h_l)
        put("3421", R.drawable.ic_3421_h_l)
        put("3412", R.drawable.ic_3412_h_l)
        put("3142", R.drawable.ic_3142_h_l)
        put("343d", R.drawable.ic_343d_h_l)
        put("4132", R.drawable.ic_4132_h_l)
        put("4240", R.drawable.ic_424_h_l)
        put("4312", R.drawable.ic_4312_h_l)
        put("3241", R.drawable.ic_3241_h_l)
        put("3331", R.drawable.ic_3331_h_l)
    }

    /**
     * These colours are resolved once from the constructor's context and are not refreshed if the
     * theme changes later.
     */
    private val redColor: Int = ContextCompat.getColor(context, R.color.whu_red)
    private val greenColor: Int = ContextCompat.getColor(context, R.color.whu_green)
    private val tertiaryLabelColor: Int = ContextCompat.getColor(context, R.color.label_tertiary)
    val tertiaryLabelColorAlt: Int = ContextCompat.getColor(context, R.color.label_tertiary)
    val fillPrimaryColor: Int = ContextCompat.getColor(context, R.color.fill_primary)

    /**
     * The static parts are bound first, so date, venue and crests still appear even when the store
     * has no presenter for this match.
     */
    fun bindMatchCard(view: View, item: MatchItem) {
        disposables.clear()
        val match = item.match

        val presenter = repository?.getChatForMatch(context, match)

        bindMatchInfo(view, match)
        bindCrests(view, match)

        presenter?.let {
            // On error the whole card is hidden instead of showing stale formation labels. Each
            // prediction state (0 to 3, LineupPresenter.updateState) lays out the card's sections.
            val observer = ConsumerObserver<Any?>(
                { state: Any? ->
                    PredictionSectionUpdater2(view, this, match)(state as Int?)
                },
                { _: Any? ->
                    view.visibility = View.GONE
                },
                Callbacks.defaultAction
            )
            // The observer is added to the bag right after the chain is built, so the next
            // bindMatchCard call on this binder clears it along with anything else the bag holds.
            it.stateData
                .p(SchedulerProvider.background)
                .l(MainScheduler.mainThread())
                .c(observer)
            disposables.add(observer)
        }

        // With no store or no chat for the match, the whole card is hidden. This method never
        // makes it visible again.
        if (presenter == null) {
            view.visibility = android.view.View.GONE
        }
    }


    /*--- Formation Item ---*/
    @SuppressLint("InflateParams")
    fun createFormationItem(
        selection: SelectionState,
        activity: Context,
        target: FormationFragment.FormationListener
    ): View {
        // It is inflated without a parent, which is why explicit layout params are set before the
        // view is returned.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_lineup_predictor_formation_item, null)
        val lvTitle = view.findViewById<LabelView>(R.id.lv_title)
        val iwPitch = view.findViewById<ImageView>(R.id.iw_pitch)
        val semicard = view.findViewById<View>(R.id.semicard)

        val formation = selection.key
        val isSelected = selection.selected

        // Set text
        lvTitle.text = formatFormationDigits(formation)
        // Set image
        if (formationIcons.containsKey(formation)) {
            // Selection styling is only applied for formations with an icon, so a tile with the
            // placeholder image keeps the layout's default background and tick state.
            val iconRes = formationIcons[formation]!!
            ImageLoader.setImage(
                iwPitch,
                VectorDrawableCompat.create(context.resources, iconRes, null)
            )
            setSemicardSelected(view, isSelected)
        } else {
            ImageLoader.setImage(
                iwPitch,
                VectorDrawableCompat.create(context.resources, R.drawable.ic_image_placeholder, null)
            )
        }

        // Layout params
        val weightParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )

        // The click reports the raw formation key, such as "4231", not the dashed label shown on
        // screen.
        view.setOnClickListener { target.onFormationSelected(formation) }
        view.layoutParams = weightParams
        return view
    }

    // --- Semicard helper ---
    fun setSemicardSelected(view: View, isSelected: Boolean) {
        // The tick lookup is null-tolerant but the semicard lookup is not, so the view must
        // contain R.id.semicard.
        val semicard = view.findViewById<View>(R.id.semicard)
        val iwTick = view.findViewById<ImageView>(R.id.iw_tick)
        if (isSelected) {
            semicard.background = ContextCompat.getDrawable(context, R.drawable.background_semicards_selected)
            iwTick?.visibility = View.VISIBLE
        } else {
            semicard.background = ContextCompat.getDrawable(context, R.drawable.background_semicards_)
            iwTick?.visibility = View.GONE
        }
    }

    /**
     *   Progress
     */
    fun setProgressDots(layout: LinearLayout, progress: Int) {
        // Both widths are converted from dp to whole pixels so they can be compared with the
        // measured widths of the dots.
        val selectedWidth = DensityUtils.dpToPx(7f).toInt()
        val defaultWidth = DensityUtils.dpToPx(8f).toInt()

        val count = layout.childCount
        for (i in 0 until count) {
            val tab = layout.getChildAt(i)
            val oldWidth = tab.width

            // Dots with an index below progress are filled in claret and the rest are grey. With
            // four dots and progress 2, dots 0 and 1 are claret and 2 and 3 are grey; progress 0
            // or less leaves all grey.
            if (i < progress) {
                // -- SELECTED --
                tab.background = ContextCompat.getDrawable(context, R.drawable.circle_claret)
                // Margins are only reapplied to a dot whose measured width already equals the
                // pixel size for its state. Before layout every width is 0, so no margins change
                // then.
                if (oldWidth != selectedWidth) continue
                ViewMargins.setHorizontalMargins(tab, selectedWidth, defaultWidth)
            } else {
                // -- DEFAULT --
                tab.background = ContextCompat.getDrawable(context, R.drawable.circle_grey)
                if (oldWidth != defaultWidth) continue
                ViewMargins.setHorizontalMargins(tab, defaultWidth, selectedWidth)
            }
        }
    }

    fun bindCrests(view: View, match: Match?) {
        val ivHome = view.findViewById<ImageView>(R.id.iw_crest_home)
        val ivAway = view.findViewById<ImageView>(R.id.iw_crest_away)
        val crests = match?.matchInfo?.contestant

        crests?.forEach {
            // Only contestants marked "home" or "away" are drawn. Any other or null position is
            // skipped, and a side with no contestant keeps its previous image.
            val side = it.position ?: ""
            when(side) {
                "home" -> {
                    ImageLoader.setImageWithFallback(
                        ivHome, crestProvider.getCrestUri(it, false),
                        R.drawable.ic_fall_back_crest_tiny_padding,
                        null, null
                    )
                }
                "away" -> {
                    ImageLoader.setImageWithFallback(
                        ivAway, crestProvider.getCrestUri(it, false),
                        R.drawable.ic_fall_back_crest_tiny_padding,
                        null, null
                    )
                }
            }
        }
    }


}
