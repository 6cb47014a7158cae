/*
 * Lays out a team's starting line-up on a pitch view as rows of inflated player tiles. buildPitch
 * clears the given layout, resolves a kit colour and a slot table for the lineup's formation
 * string, then indexes players by their formation place and looks each slot id up in that index.
 * The dirForward flag decides whether rows or columns are reversed, so the same slot table can be
 * drawn for either direction of play. The white and fill colour fields are reloaded on every call
 * and decide the shirt-number text colour against the kit colour.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.feed.FormationSlots
import de.galvovio.west_ham_united.R
import app.config.FensatroIdLists
import app.util.DensityUtils
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class LineupPitchBuilder(private val context: Context) {

    /**
     * Both colours are read from resources at the start of every buildPitch call, before the null
     * check, so they hold the current theme values even when no lineup is drawn.
     */
    var whiteColor = 0
    var fillColor = 0

    @SuppressLint("Range")
    fun buildPitch(pitchLayout: LinearLayout, lineup: LineUp?, dirForward: Boolean) {

        // 1. Clear the layout
        pitchLayout.removeAllViews()

        /*--Init of Pitch Info--*/
        whiteColor = ContextCompat.getColor(pitchLayout.context, R.color.white)
        fillColor = ContextCompat.getColor(pitchLayout.context, R.color.fill_primary)


        // A null lineup leaves the pitch empty, because its views were already removed above.
        if (lineup == null) return

        val formation = lineup.formationUsed ?: ""
        val teamId = lineup.contestantId ?: ""
        val competitionId = FensatroIdLists.competitionIds
        val isKnownContestant = teamId in FensatroIdLists.fensatroContestantIds ||
            teamId in FensatroIdLists.optaContestantIds

        /*--Get Team Primary Colour--*/
        val teamColor: Int = try {
            if (lineup.kit != null && lineup.kit != null) {
                // A missing kit, a null or empty colour1 or an unparseable string all end up as 0,
                // since Color.parseColor throws on bad input and the catch maps that to 0. A kit
                // given as fully transparent black also parses to 0, and 0 later means "no team
                // colour".
                Color.parseColor(lineup.kit!!.colour1 ?: "")
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }

        /*--Generate positions--*/
        var formationPlaces = FormationSlots.defaultSlots
        // Any formation string not listed here, including the empty string used for a null
        // formation, keeps FormationSlots.defaultSlots.
        when(formation) {
            "343" -> {
                formationPlaces = FormationSlots.slots343
            }
            "352" -> {
                formationPlaces = FormationSlots.slots352
            }
            "433" -> {
                formationPlaces = FormationSlots.slots433
            }
            "451" -> {
                formationPlaces = FormationSlots.slots451
            }
            "532" -> {
                formationPlaces = FormationSlots.slots532
            }
            "541" -> {
                formationPlaces = FormationSlots.slots541
            }
            "3142" -> {
                formationPlaces = FormationSlots.slots3142
            }
            "3241" -> {
                formationPlaces = FormationSlots.slots3241
            }
            "3331" -> {
                formationPlaces = FormationSlots.slots3331
            }
            "3412" -> {
                formationPlaces = FormationSlots.slots3412
            }
            "3421" -> {
                formationPlaces = FormationSlots.slots3421
            }
            "343d" -> {
                formationPlaces = FormationSlots.slots343d
            }
            "3511" -> {
                formationPlaces = FormationSlots.slots3511
            }
            "4132" -> {
                formationPlaces = FormationSlots.slots4132
            }
            "4141" -> {
                formationPlaces = FormationSlots.slots4141
            }
            "4222" -> {
                formationPlaces = FormationSlots.slots4222
            }
            "4231" -> {
                formationPlaces = FormationSlots.slots4231
            }
            "4240" -> {
                formationPlaces = FormationSlots.slots4240
            }
            "4312" -> {
                formationPlaces = FormationSlots.slots4312
            }
            "4321" -> {
                formationPlaces = FormationSlots.slots4321
            }
            "4411" -> {
                formationPlaces = FormationSlots.slots4411
            }
            "31312" -> {
                formationPlaces = FormationSlots.slots31312
            }
            "41212" -> {
                formationPlaces = FormationSlots.slots41212
            }
        }

        // Copying the rows into a local list means the reverse() below reorders this copy and not
        // the FormationSlots value itself.
        val tempGameplanPositions = java.util.ArrayList<List<String>>(0)
        tempGameplanPositions.addAll(formationPlaces)

        val players = lineup.player

        // With a null or empty player list no rows are added at all, so empty slots are only shown
        // when at least one player exists.
        if (players != null && players.size > 0) {

            val tempPlayers = java.util.HashMap<String?, Player>(0)


            // Index players by formation place
            for (i in players.indices) {
                val player = players.get(i)
                // Players sharing a formation place overwrite each other, and the last one in the
                // list wins. Players whose place matches no slot id are never drawn.
                tempPlayers.put(player.formationPlace, player)
            }

            // Invert row order unless going forward
            if (!dirForward) {
                // Going forward keeps the row order and reverses each row's columns, while going
                // backward reverses the rows and keeps the columns. For rows [[a],[b,c]], forward
                // draws a then c,b, and backward draws b,c then a, which turns the layout half a
                // turn.
                tempGameplanPositions.reverse()
            }

            // Row-by-row placement
            for (currentRow in tempGameplanPositions.indices) {

                // Create line for player positions
                val playerLine = LinearLayout(context)
                // Each row gets weight 1, so all rows share the pitch layout's space equally
                // whatever their player count.
                playerLine.layoutParams = LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
                playerLine.orientation = android.widget.LinearLayout.VERTICAL

                // Flip columns
                val tempPositions: ArrayList<String> = java.util.ArrayList(tempGameplanPositions.get(currentRow))
                if (dirForward) {
                    tempPositions.reverse()
                }

                for (currentColumn in tempPositions.indices) {
                    // Height 0 with weight 1 splits the row's height evenly between its slots, for
                    // example three slots each take a third.
                    val params = LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                        0, 1f // height 0, weight 1
                    )
                    params.gravity = Gravity.CENTER_HORIZONTAL

                    // The layout is inflated without a parent, so the params set on the next line
                    // are the only layout params it gets.
                    val playerView =
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_player_view, null)
                    playerView.layoutParams = params

                    val player = tempPlayers.get(tempPositions.get(currentColumn))

                    val playerName = playerView.findViewById<LabelView>(R.id.lv_player_name)
                    val positionLabel = playerView.findViewById<LabelView>(R.id.lv_formation_place)
                    val shirt = playerView.findViewById<ImageView>(R.id.iw_shirt)
                    val bg = playerView.findViewById<View>(R.id.background)

                    // Team colour styling
                    if (teamColor != 0) {
                        // Light kits get the dark label colour
                        val isLight = if (teamColor != android.R.color.transparent) {
                            val red = Color.red(teamColor)
                            val green = Color.green(teamColor)
                            val blue = Color.blue(teamColor)
                            // This is a weighted brightness on a 0 to 255 scale. White
                            // (255,255,255) gives 255 and pure yellow (255,255,0) gives about 226,
                            // so both count as light and get the fill colour. Pure red (255,0,0)
                            // gives about 76 and gets white text.
                            blue * 0.114 + (green * 0.587 + red * 0.299) >= 153.0
                        } else {
                            true
                        }

                        positionLabel.setTextColor(
                            if (isLight) fillColor else whiteColor
                        )

                        // The tint is applied to empty slots too, so vacant positions still show
                        // the team's shirt colour.
                        DensityUtils.setTint(shirt, teamColor)
                    }

                    // Fill sub-components
                    if (player != null) {
                        playerName.text = player.matchName ?: ""
                        val shirtNumber =
                            if (player.shirtNumber != null) "" + player.shirtNumber else "00"
                        positionLabel.text = shirtNumber
                    }
                    // Dim empty spot
                    else {
                        // Every tile is freshly inflated, so only vacant slots need the dimming
                        // and placeholder text, and filled tiles need no reset.
                        bg.setAlpha(0.5f)
                        playerName.setAlpha(0.5f)
                        playerName.setText("-")
                        positionLabel.setAlpha(0.5f)
                        positionLabel.setText("00")
                    }
                    playerLine.addView(playerView)
                }
                // Add to pitch
                pitchLayout.addView(playerLine)
            }
        }
    }



}
