/*
 * Binds a match's score-prediction section and opens the dialog for entering a prediction.
 * Construction makes sure a shared PredictionManager exists and precomputes three text colours.
 * bindMatchCard fills in the date, venue and crests, then subscribes to the prediction's state
 * stream, sending values to PredictionSectionUpdater and errors to HideViewOnError. Its
 * DisposableBag is cleared on every bind, so only the latest subscription stays live. bindOutcome
 * and bindPredictions write the final score and the user's guess. showPredictorDialog wires the
 * pickers, the save and cancel buttons and analytics around a new AlertDialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsConfig
import app.analytics.dialog.DialogDismissListener
import app.analytics.dialog.DialogShowListener
import app.feed.FeedStoreHelper
import app.feed3.PredictionManager
import app.feed5.MatchDetailItem
import app.firebase.AnalyticsHolder
import app.time.DateFormatter as DateFormats
import app.images.ImageLoader
import app.disposable.DisposableBag
import app.rx.functions.RxFunctions
import app.rx.ConsumerObserver
import app.ui.actions.ClickListener2 as SwitchClickListener
import app.util.DensityUtils
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.WbaScorePredictorView
import de.galvovio.west_ham_united.R
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Outcome
import othermedia.android.clubcast_lib.fensatro_database.entities.score_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import java.util.UUID

class MatchPredictionHelper(val context: Context) {

    /**
     * Used here only to resolve crest image URIs for contestants.
     */
    val predictionStore = FeedStoreHelper(context)
    val fensatroRepository: PredictionManager?

    init {
        // Creates the shared prediction manager on first use
        if (PredictionManager.instance == null) {
            // Re-checks under the class lock so that concurrent helpers create only one manager.
            synchronized(PredictionManager::class.java) {
                if (PredictionManager.instance == null) {
                    PredictionManager.instance = PredictionManager(context)
                }
            }
        }
        fensatroRepository = PredictionManager.instance
    }
    
    /**
     * In bindOutcome, green marks a predicted side that matched the result and red one that
     * missed, for home and away alike; the neutral colour tints the whistle icon.
     */
    val homeColor = ContextCompat.getColor(context, R.color.whu_green)
    val awayColor = ContextCompat.getColor(context, R.color.whu_red)
    val neutralColor = ContextCompat.getColor(context, R.color.label_tertiary)
    
    /**
     * Holds the current state subscription so that a rebind can cancel the previous one.
     */
    val disposables = DisposableBag()

    fun bindMatchCard(sectionItem: View, matchItem: MatchDetailItem) {
        // Drops the subscription from the previous bind first; otherwise the earlier match's
        // stream would keep updating this section.
        disposables.clear()

        val match = matchItem.match
        // Null at least when there is no repository; a null predictor hides the whole section
        // below.
        val predictor = fensatroRepository?.getPrediction(context, match)
        
        val dateView = sectionItem.findViewById<LabelView>(R.id.lv_date)
        val venueView = sectionItem.findViewById<LabelView>(R.id.lv_venue)
        
        val dateString = DateFormats.formatMatchDate(match?.matchInfo?.localDateTime_UTC)
        dateView?.let { it.text = dateString }
        
        match?.matchInfo?.venue?.longName?.let { venueName ->
            venueView?.let { it.text = venueName }
        }

        val crestHome = sectionItem.findViewById<ImageView>(R.id.iw_crest_home)
        val crestAway = sectionItem.findViewById<ImageView>(R.id.iw_crest_away)

        // A contestant with no position becomes an empty string and matches neither side, so its
        // crest is skipped. A later contestant with the same position overwrites the earlier
        // crest.
        match?.matchInfo?.contestant?.forEach { contestant ->
            val position = contestant.position ?: ""
            if (position == "home") {
                ImageLoader.load(crestHome, predictionStore.getCrestUri(contestant, null), R.drawable.ic_fall_back_crest_tiny_padding, null, null)
            } else if (position == "away") {
                ImageLoader.load(crestAway, predictionStore.getCrestUri(contestant, null), R.drawable.ic_fall_back_crest_tiny_padding, null, null)
            }
        }

        if (predictor != null) {
            // State values go to PredictionSectionUpdater, errors go to HideViewOnError, and
            // completion runs an empty action.
            val observer = ConsumerObserver<Any?>(
                androidx.paging.a_2(24, PredictionSectionUpdater(sectionItem, this, predictor, match)),
                androidx.paging.b_2(28, HideViewOnError(sectionItem) as Function1<Any?, Any?>),
                RxFunctions.emptyAction
            )
            predictor.state
                .subscribeOn(td.a_2.c)
                .observeOn(fc.a_2.a())
                .subscribe(observer)
            // Registered so that the next bindMatchCard call disposes of it.
            disposables.add(observer)
        } else {
            sectionItem.visibility = View.GONE
        }
    }

    /**
     * Shows the final score only when both an outcome and a prediction exist. Each side turns
     * green if the guess for that side equals the result, otherwise red; for example, a guess of
     * 2-1 against a result of 2-0 gives a green home score and a red away score.
     */
    fun bindOutcome(sectionItem: View, outcome: Outcome?, prediction: Prediction?) {
        val homeScoreMatch = sectionItem.findViewById<LabelView>(R.id.home_score_match)
        val awayScoreMatch = sectionItem.findViewById<LabelView>(R.id.away_score_match)
        val lockIcon = sectionItem.findViewById<ImageView>(R.id.iw_lock)
        
        if (outcome != null) {
            homeScoreMatch.visibility = View.VISIBLE
            awayScoreMatch.visibility = View.VISIBLE
            homeScoreMatch.text = outcome.home?.toString()
            awayScoreMatch.text = outcome.away?.toString()
            
            DensityUtils.setIconWithTint(lockIcon, R.drawable.ic_whistle_normal, neutralColor)
            
            if (prediction != null) {
                // Compares nullable values, so a missing guess and a missing result on the same
                // side count as a hit.
                if (prediction.home == outcome.home) {
                    homeScoreMatch.setTextColor(homeColor)
                } else {
                    homeScoreMatch.setTextColor(awayColor)
                }
                
                if (prediction.away == outcome.away) {
                    awayScoreMatch.setTextColor(homeColor)
                } else {
                    awayScoreMatch.setTextColor(awayColor)
                }
                return
            }
        }
        
        // Reached when there is no outcome, and also when an outcome exists but there is no
        // prediction. In both cases the result labels are hidden and reset to dashes.
        homeScoreMatch.visibility = View.GONE
        awayScoreMatch.visibility = View.GONE
        homeScoreMatch.text = "-"
        awayScoreMatch.text = "-"
    }

    /**
     * With a null match the dialog still opens, but without crests, date, picker listeners or
     * button listeners.
     */
    fun showPredictorDialog(match: Match?) {
        val predictor = fensatroRepository?.getPrediction(context, match)
        val layoutInflater = LayoutInflater.from(context)
        val dialogView = layoutInflater.inflate(R.layout.layout_alert_dialog_predictor, null)
        val predictorView = dialogView.findViewById<WbaScorePredictorView>(R.id.wba_scorepredictor_view)
        
        val builder = AlertDialog.Builder(context).setView(dialogView)
        // This holder is filled when the dialog is created further down, which lets the cancel and
        // save listeners built earlier reach it.
        val dialogRef = Ref.ObjectRef<AlertDialog>()

        match?.let { m ->
            m.matchInfo?.contestant?.forEach { 
                val position = it.position ?: ""
                if (position == "home") {
                    predictorView.setImageViewHome(predictionStore.getCrestUri(it, null))
                } else if (position == "away") {
                    predictorView.setImageViewAway(predictionStore.getCrestUri(it, null))
                }
            }
            
            val dateStr = DateFormats.formatMatchDate(m.matchInfo?.localDateTime_UTC)
            predictorView.lv_date?.text = dateStr
            
            m.matchInfo?.venue?.longName?.let {
                predictorView.lv_venue?.text = it
            }

            // Mutable holders that the picker listeners update and the save listener reads when
            // tapped.
            val homeScoreVar = Ref.IntRef()
            val awayScoreVar = Ref.IntRef()

            predictorView.setOnHomeNumberPickerListener(HomeScorePickerListener(homeScoreVar))
            predictorView.setOnAwayNumberPickerListener(AwayScorePickerListener(awayScoreVar))
            
            predictorView.container_button_cancel?.setOnClickListener(SwitchClickListener(dialogRef, 17))
            
            val callback = PredictorCallback(predictorView, dialogRef, this)
            predictorView.container_button_save?.setOnClickListener(
                ScorePredictorClickListener(m, predictorView, predictor, homeScoreVar, awayScoreVar, callback)
            )
            
            // Preloads the pickers with an existing prediction; a prediction with a null home or
            // away score throws here.
            predictor?.prediction?.prediction?.let { prediction ->
                predictorView.setHomeNumberPickerPosition(prediction.home!!)
                predictorView.setAwayNumberPickerPosition(prediction.away!!)
            }
        }
        
        dialogRef.element = builder.create()
        
        val config = AnalyticsConfig.current
        val matchId = match?.matchInfo?.fensatro_id
        val matchInfoExternalId = match?.matchInfo?.externalId
        val matchInfoLegacyId = match?.matchInfo?.legacyId
        val id = match?.matchInfo?.fensatro_id
        val dialog: Dialog = dialogRef.element
        // One random id ties this dialog's show and dismiss listeners together.
        val uuid = UUID.randomUUID().toString()
        
        // When enabled, the screen event with whichever match ids are present is passed to the
        // show listener together with the uuid, and the dismiss listener gets the same uuid.
        if (config.ccaEnabled) {
            val dialogData = CcaEventData()
            androidx.collection.a_2.f(dialogData, "screens", "score_predictor", "view")
            matchId?.let { dialogData.identifier1 = it }
            matchInfoExternalId?.let { dialogData.identifier2 = it }
            matchInfoLegacyId?.let { dialogData.identifier3 = it }
            
            dialog.setOnShowListener(DialogShowListener(uuid, dialogData))
            dialog.setOnDismissListener(DialogDismissListener(uuid))
        }
        
        // Firebase logs the view straight away, before the dialog is shown, and includes Match ID
        // only when it is known.
        if (config.firebaseEnabled) {
            val bundle = Bundle()
            if (id != null) {
                bundle.putString("Match ID", id)
            }
            AnalyticsHolder.firebaseAnalytics?.logEvent("screens_view_score_predictor", bundle)
        }
        dialogRef.element.show()
    }

    companion object {
        @JvmStatic
        fun bindPredictions(sectionItem: View, prediction: Prediction?) {
            val homeScore = sectionItem.findViewById<LabelView>(R.id.home_score_user)
            val awayScore = sectionItem.findViewById<LabelView>(R.id.away_score_user)
            
            if (prediction != null) {
                homeScore?.text = prediction.home?.toString()
                awayScore?.text = prediction.away?.toString()
            } else {
                homeScore?.text = "-"
                awayScore?.text = "-"
            }
        }
    }
}
