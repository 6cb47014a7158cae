/*
 * Shows the lineup-predictor list in a RecyclerView, built from ListItem2 rows. onCreateViewHolder
 * inflates a layout and creates a holder based on each row's view type. onBindViewHolder then
 * fills player cards or section headers from the row stored on the holder. Player cards are made
 * clickable only when the helper's repository returns a presenter for the match and the player has
 * a legacy id. Their selected state comes from whether that presenter already contains the player.
 */
package de.galvovio.west_ham_united.ui.lineupPredictor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galvovio.west_ham_united.R
import app.teamlist.ListItem2
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.VerticalLabelView
import app.ui.LineupPlayerClickListener
import app.ui.MatchHeaderBinder as LineupViewHelper
import app.ui.PositionLabels
import app.images.ImageLoader
import app.click.Helpers

/**
 * The match and listener may be null; both are passed unchanged to each LineupPlayerClickListener,
 * and the match is also used to look up the presenter on every bind.
 */
class LineupPlayerAdapter(
    val context: Context,
    items: ArrayList<ListItem2>,
    val match: Match?,
    listener: LineupPredictionActivity.PersonSelectListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<ListItem2> = items
    val listener: LineupPredictionActivity.PersonSelectListener? = listener
    /**
     * One helper per adapter supplies the repository used for the presenter lookup and the
     * selected-card styling.
     */
    val helper: LineupViewHelper = LineupViewHelper(context)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Whatever value an item reports must be one that onCreateViewHolder handles (5, 9 or 4); any
     * other value gets the empty-item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder or its
        // subclasses; the row is kept on the holder so it can be read again later.
        val vh = viewHolder as BaseViewHolder
        vh.item = items[position]
        when (vh.itemViewType) {
            5 -> {
                val pvh = vh as PlayerViewHolder
                val player = (pvh.item as ListItem2.PlayerItem).person

                // A player with no position gets an empty label rather than the previous text,
                // because holders are recycled.
                val positionName = player.fieldCcPlayerPosition?.name
                if (positionName != null) {
                    pvh.positionLabel.setText(
                        PositionLabels.getPositionCode(
                            helper.context,
                            positionName
                        )
                    )
                } else {
                    pvh.positionLabel.setText("")
                }
                val number = player.fieldCcNumber
                if (number != null) {
                    // The number goes through toInt() first, so the label shows a whole number; a
                    // null number clears the label.
                    pvh.numberLabel.setText(number.toInt().toString())
                } else {
                    pvh.numberLabel.setText("")
                }
                // With no profile image the link is empty, and the loader is given the fallback
                // drawable to show instead.
                val link = player.fieldCcProfileImage?.fieldMediaImage?.uriCc640x640 ?: ""
                val focalPoint = player.fieldCcProfileImage?.fieldMediaImage?.focalPoint

                ImageLoader.load(
                    pvh.imageView,
                    focalPoint,
                    link,
                    R.drawable.ic_player_fall_back
                )
                pvh.surnameLabel.setText( if( player.fieldCcLastName != null) player.fieldCcLastName else "")

                // The presenter is fetched again on every bind; when it is null, the card's alpha
                // and click listener are left untouched.
                val presenter =
                    if ((helper.repository != null)) helper.repository!!.getChatForMatch(
                        helper.context,
                        match
                    ) else null
                if (presenter != null) {
                    val id = player.fieldCcLegacyId
                    val bg = pvh.view

                    // A player without a legacy id cannot be selected, so the card is dimmed and
                    // its click listener is removed.
                    if (null == id) {
                        pvh.itemView.alpha = 0.5f
                        bg.setOnClickListener(null)
                    } else {

                        // Alpha is reset to 1 because a recycled holder may still be dimmed from
                        // an earlier player with no id.
                        pvh.itemView.alpha = 1f
                        val containsPlayer = presenter.containsPlayer(player.fieldCcLegacyId.toLong())
                        helper.setSemicardSelected(bg, containsPlayer)

                        bg.setOnClickListener(
                            LineupPlayerClickListener(
                                helper, pvh,
                                player, match, listener
                            )
                        )
                    }
                }
            }

            4 -> {
                val svh = vh as SectionViewHolder
                val code = (svh.item as ListItem2.SectionItem).title
                // The section title is treated as a position code and turned into a display name;
                // a null title is looked up as "".
                val codeToName = PositionLabels.getPositionName(context, code ?: "")

                svh.sectionLabel.setText( if( codeToName != null) codeToName else "")
            }

            // Rows of type 9 use the empty-space layout and need no binding.
            9 -> {
            }

            else -> vh.view.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: BaseViewHolder
        // Each view type maps to a layout and holder class here, and onBindViewHolder casts to the
        // matching holder, so the two methods must stay in step.
        if (viewType == 5) {
            view = Helpers.inflate2(
                viewGroup,
                R.layout.view_lineup_predictor_player_item,
                viewGroup,
                false
            )
            holder = PlayerViewHolder(view)
        } else if (viewType == 9) {
            view = Helpers.inflate2(
                viewGroup,
                R.layout.view_lineup_predictor_player_empty_space_item,
                viewGroup,
                false
            )
            holder = BaseViewHolder(view)
        } else if (viewType == 4) {
            view = Helpers.inflate2(
                viewGroup,
                R.layout.view_lineup_predictor_player_section_item,
                viewGroup,
                false
            )
            holder = SectionViewHolder(view)
        } else {
            // Unknown view types still get a view, which onBindViewHolder then hides.
            view = Helpers.inflate2(viewGroup, R.layout.view_empty_item, viewGroup, false)
            holder = BaseViewHolder(view)
        }
        return holder
    }

    open class BaseViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    ) {
        /**
         * Set on every bind, so it always refers to the row at the holder's current position.
         */
        var item: ListItem2? = null
    }

    inner class SectionViewHolder(view: View) : BaseViewHolder(view) {
        val sectionLabel: VerticalLabelView

        init {
            // The layout must contain lv_section as a VerticalLabelView, or this cast fails when
            // the holder is created.
            sectionLabel = view.findViewById<View>( R.id.lv_section) as VerticalLabelView
        }

    }

    inner class PlayerViewHolder(view: View) : BaseViewHolder(view) {
        val imageView: CcImageView
        val surnameLabel: LabelView
        val positionLabel: LabelView
        val numberLabel: LabelView

        init {
            // The player layout must provide these four ids with these exact view classes, or the
            // casts throw while the holder is being created.
            imageView = view.findViewById<View>( R.id.iw_image) as CcImageView
            surnameLabel = view.findViewById<View>(R.id.lv_surname) as LabelView
            positionLabel = view.findViewById<View>(R.id.lv_position) as LabelView
            numberLabel = view.findViewById<View>(R.id.lv_number) as LabelView
        }
    }
}
