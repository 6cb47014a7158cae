/*
 * Feeds the quiz carousel with question cards and one kind of summary card, picked by each item's
 * type. Question cards show the label, optional image or video, and one choice view per choice.
 * Each choice's listener is given a QuizAnswerCallback for that holder, which restyles the choices
 * when results come back. Summary cards send completion analytics once per adapter, hand boxed
 * text holders to QuizResultUpdater, and route button clicks to actionListener. All listeners
 * share quizHelper, built once from the session.
 */
package app.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ReportStore
import app.checkout.view.ButtonClickListener
import app.checkout.view.MenuClickListener
import app.firebase.AnalyticsHolder
import app.feed3.QuizSession
import app.feed5.Item_Quiz_item
import app.images.ImageLoader
import app.ui.listeners.LinkClickListener
import app.quiz.QuizFragment.QuizSubmitListener
import app.quiz.QuizFragment.QuizFormListener
import app.analytics.AnalyticsConfig
import app.ui.ChoiceClickListener
import app.ui.NewsScreenHolder
import app.ui.QuizItemClickListener
import app.ui.QuizResultUpdater
import app.ui.actions.ClickListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.WbaQuizAnswerBars
import de.galvovio.awesthamlib.wba_widgets.WbaQuizQuestionElement
import de.galvovio.west_ham_united.R
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcQuizMedia
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldMediaCcVideoEntity
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class QuizCarouselAdapter(
    activity: FragmentActivity,
    context: Context,
    items: ArrayList<Item_Quiz_item>, quizSession: QuizSession,
    val answerListener: QuizSubmitListener?,
    val actionListener: QuizFormListener,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This single helper is passed to every choice, video and result listener created during
     * binding. Its cachedTitle holds the video id from the most recent question bind that had one.
     */
    val quizHelper = NewsScreenHolder(activity, quizSession, context)
    val items: MutableList<Item_Quiz_item>
    /**
     * This is one flag per adapter instance, not per summary holder. Once any summary bind has
     * run, no later bind reports completion.
     */
    private var completionReported = false

    override fun getItemCount(): Int = items.size

    /**
     * 110 yields a question card and 111 a summary card. Any other value yields an empty
     * placeholder that onBindViewHolder leaves as it is.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder from onCreateViewHolder extends ItemViewHolder, so this cast holds for all
        // three layouts.
        val holder = holder as QuizCarouselAdapter.ItemViewHolder
        holder.item = items[position]
        when (holder.itemViewType) {
            110 -> {
                val holder = holder as QuizCarouselAdapter.QuizItemViewHolder
                val quizItem = holder.item as Item_Quiz_item.QuizItem
                // A fresh callback is created on each bind, so results always style the holder
                // currently showing this question.
                val callback = QuizAnswerCallback(this, holder, quizItem)
                // The label is derived from the position. Position 0 gives "Q1", position 4 gives
                // "Q5".
                val title = "Q" + (position + 1)
                holder.categoryLabel.text = title
                val question = quizItem.question
                val label = question.fieldCcLabel
                holder.titleLabel.text = label
                val media: FieldCcQuizMedia? = question.fieldCcQuizMedia
                val videoContainer = holder.videoContainer
                val videoFrame = holder.videoFrame
                val image = holder.image
                if (media != null) {
                    // Visibility is set on both branches because recycled holders keep the
                    // previous card's state. A missing 640x360 uri hides the image.
                    val imageUrl = media.fieldMediaImage?.uriCc640x360
                    if (imageUrl != null) {
                        image.visibility = View.VISIBLE
                        ImageLoader.load(
                            image,
                            media.fieldMediaImage?.focalPoint,
                            imageUrl,
                            R.drawable.ic_image_placeholder2
                        )
                    } else {
                        image.visibility = View.GONE
                    }

                    var video: FieldMediaCcVideoEntity? = media.fieldMediaCcVideoEntity
                    // videoShown is true only when the video entity, its entry id and the thumb
                    // view are all non-null. Any null gives null and hides the frame and container
                    // below.
                    val videoShown = if (video != null) {
                        val videoId = video.fieldCcEntryId
                        if (videoId != null) {
                            quizHelper.cachedTitle = videoId
                            videoFrame.visibility = View.VISIBLE
                            videoContainer.visibility = View.VISIBLE
                            video = media.fieldMediaCcVideoEntity
                            val thumb = holder.videoThumb
                            if (video != null) {
                                val thumbnail: FieldMediaImage? = video.fieldCcThumbnailImage
                                if (thumbnail != null) {
                                    val url: String? = thumbnail.uriCc960x540
                                    if (url != null) {
                                        // The thumbnail is loaded only when a 960x540 uri exists.
                                        // The frame is still shown without one.
                                        ImageLoader.load(
                                            thumb,
                                            media.fieldMediaCcVideoEntity?.fieldCcThumbnailImage?.focalPoint,
                                            url,
                                            R.drawable.westhamfallback
                                        )
                                    }
                                }
                            }
                            val videoPlay = holder.videoPlayButton
                            videoPlay.visibility = View.VISIBLE
                            // videoThumb comes from a generic findViewById with no declared type,
                            // so it is checked here.
                            if (thumb != null) {
                                thumb.setOnClickListener(QuizItemClickListener(quizHelper, videoId, media, holder))
                                true
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (videoShown == null) {
                        videoFrame.visibility = View.GONE
                        videoContainer.visibility = View.GONE
                    }
                } else {
                    image.visibility = View.GONE
                    videoFrame.visibility = View.GONE
                    videoContainer.visibility = View.GONE
                }
                val choices = question.fieldCcChoices
                // Clearing first stops a recycled holder from keeping the previous question's
                // choices. When choices is null, the container stays empty.
                holder.choicesContainer.removeAllViews()
                if (choices != null) {
                    val answerContainer = holder.choicesContainer
                    val context = answerContainer.context
                    for (choice in choices) {
                        val element = WbaQuizQuestionElement(context)
                        // The choice id is parsed as an Int here, and QuizAnswerCallback matches
                        // on that id. A non-numeric id throws NumberFormatException.
                        element.id = choice.id.toInt()
                        element.setTitle(choice.fieldCcChoice)
                        element.setOnClickListener(ChoiceClickListener(quizHelper, 1, choice, callback))
                        answerContainer.addView(element)
                    }
                }
            }
            // This runs on every bind of the summary card. Each bind calls finishQuiz again; the
            // completion events are sent only on the first bind.
            111 -> {
                val holder = holder as QuizCarouselAdapter.QuizSummaryViewHolder
                val flags = AnalyticsConfig.flags
                val session = quizHelper.dataSource
                val quizId = session.quizId
                // The flag is read and then set before either event is sent. If both flags are off
                // on the first bind, completion is still marked as done. Example: first bind gives
                // reportCompletion = true, every later bind gives false.
                val reportCompletion = !completionReported
                completionReported = true
                if (reportCompletion && flags.ccaEnabled) {
                    // The event gets the quiz id as identifier1 only when one is known. It is then
                    // sent through ReportStore's instance, if that exists.
                    val data = CcaEventData()
                    androidx.collection.a_2.f(data, "content", "quiz", "complete")
                    if (quizId != null) {
                        data.identifier1 = quizId
                    }
                    ReportStore.instance?.report(data)
                }
                if (reportCompletion && flags.firebaseEnabled) {
                    // When quizId is null, the bundle stays empty but the event is still logged.
                    val bundle = Bundle()
                    if (quizId != null) {
                        bundle.putString("Quiz ID", quizId)
                    }
                    AnalyticsHolder.firebaseAnalytics?.logEvent("content_complete_quiz", bundle)
                }
                // Shared with the result callback; the share message is also read by the share button
                val context = Ref.ObjectRef<Context>()
                // These boxes are created on each bind and set before the call below, so the
                // updater and share listener never see null.
                context.element = holder.view.context
                val firstAnswer = Ref.ObjectRef<String>()
                firstAnswer.element = ""
                val secondAnswer = Ref.ObjectRef<String>()
                secondAnswer.element = ""
                val shareMessage = Ref.ObjectRef<String>()
                shareMessage.element = ""
                // updateProgress runs before progressSubject is handed on. The cast gives
                // QuizResultUpdater the shape of a handler for a list of nullable strings.
                session.updateProgress()
                sd.a_2.a(
                    session.progressSubject.p(td.a_2.c).l(fc.a_2.a()),
                    null,
                    QuizResultUpdater(firstAnswer, secondAnswer, holder, quizHelper, context, shareMessage) as (List<String?>) -> Unit,
                    3
                )
                val firstButton = holder.firstButton
                // All three buttons report to actionListener, each with its own code.
                firstButton.setOnClickListener(ButtonClickListener(actionListener, 17))
                val secondButton = holder.secondButton
                secondButton.setOnClickListener(MenuClickListener(actionListener, 16))
                val share = holder.shareContainer
                // The share listener is given the box, not its current text, so it can see text
                // the result updater writes after this bind.
                share.setOnClickListener(LinkClickListener(8, actionListener, shareMessage))
                val quiz = holder.item as Item_Quiz_item.QuizSummaryItem
                val title = quiz.quizEntity.field_cc_submission_title
                // The form shows only when title, subtext and CTA are all non-empty and
                // submission_form is non-null. If any text is empty, control falls through to the
                // GONE below. If all three are set but there is no form, the else branch hides it.
                if (!title.isNullOrEmpty()) {
                    val description = quiz.quizEntity.field_cc_submission_subtext
                    if (!description.isNullOrEmpty()) {
                        val cta = quiz.quizEntity.field_cc_submission_cta
                        if (!cta.isNullOrEmpty()) {
                            if (quiz.quizEntity.submission_form != null) {
                                holder.formContainer.visibility = View.VISIBLE
                                val formSendBtn = holder.formSubmitContainer
                                // The submit click passes the whole summary item, so the listener
                                // can reach its quizEntity.
                                formSendBtn.setOnClickListener(ClickListener(9, actionListener, quiz))
                                val formQuizTitle = quiz.quizEntity.field_cc_submission_title
                                if (formQuizTitle != null) {
                                    holder.formTitle.text = formQuizTitle
                                } else {
                                    holder.formTitle.text = ""
                                }
                                val formQuizDescription = quiz.quizEntity.field_cc_submission_subtext
                                if (formQuizDescription != null) {
                                    holder.formDescription.text = formQuizDescription
                                } else {
                                    holder.formDescription.text = ""
                                }
                                val formButton = quiz.quizEntity.field_cc_submission_cta
                                if (formButton != null) {
                                    holder.formCtaButton.text = formButton
                                } else {
                                    holder.formCtaButton.text = ""
                                }
                            } else {
                                holder.formContainer.visibility = View.GONE
                            }
                            // This return skips the final GONE, because both branches above have
                            // already set the form's visibility.
                            return
                        }
                    }
                }
                holder.formContainer.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, getItemViewType: Int): RecyclerView.ViewHolder {
        // The view type chooses the layout. Anything other than 110 or 111 gets the empty layout
        // and a plain ItemViewHolder.
        return when (getItemViewType) {
            110 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_quiz_carousel_item, parent, false)
                val params = view.layoutParams
                // The width is forced to MATCH_PARENT after inflating against the parent, whatever
                // the layout declares.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
                QuizItemViewHolder(view)
            }
            111 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_quiz_carousel_summary_item, parent, false)
                val params = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
                QuizSummaryViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
                val params = view.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                view.layoutParams = params
                ItemViewHolder(view)
            }
        }
    }


    /**
     * The item field is replaced on every bind, so holder.item always refers to the currently
     * bound position.
     */
    open inner class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var item: Item_Quiz_item? = null
    }

    /**
     * Each view is looked up once, when the holder is created, and reused for every question bound
     * into it.
     */
    inner class QuizItemViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val videoFrame: FrameLayout = itemView.findViewById(R.id.video_frame)
        val videoContainer: RelativeLayout = itemView.findViewById(R.id.video_container)
        val videoPlayButton: ImageView = itemView.findViewById(R.id.video_playbutton)
        val videoThumb = itemView.findViewById<CcImageView>(R.id.video_thumb)
        val titleLabel: LabelView = itemView.findViewById(R.id.lv_title)
        val categoryLabel: LabelView = itemView.findViewById(R.id.lv_category)
        val image: CcImageView = itemView.findViewById(R.id.iw_image)
        val choicesContainer: LinearLayout = itemView.findViewById(R.id.container_choices)

    }

    /**
     * The score, lead text, supplementary text and answer bars are not set in onBindViewHolder.
     * The holder itself is passed to QuizResultUpdater.
     */
    inner class QuizSummaryViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val formDescription: LabelView = itemView.findViewById(R.id.form_description)
        val formTitle: LabelView = itemView.findViewById(R.id.form_title)
        val formContainer: View = itemView.findViewById(R.id.container_form)
        val formSubmitContainer: View = itemView.findViewById(R.id.container_button_form_submission)
        val formCtaButton: LabelView = itemView.findViewById(R.id.form_cta_button)
        val shareContainer: View = itemView.findViewById(R.id.container_share)
        val secondButton: View = itemView.findViewById(R.id.card_second_button)
        val firstButton: View = itemView.findViewById(R.id.card_first_button)
        val supplementaryLabel: LabelView = itemView.findViewById(R.id.lv_supplementary_text)
        val leadTextLabel: LabelView = itemView.findViewById(R.id.lv_lead_text)
        val scoreLabel: LabelView = itemView.findViewById(R.id.lv_score)
        val answerBars: WbaQuizAnswerBars = itemView.findViewById(R.id.quiz_answer)

    }

    init {
        // The adapter keeps the caller's list reference, so later changes to that list show up in
        // getItemCount and binding, with no notify call made here.
        this.items = items
    }
}
