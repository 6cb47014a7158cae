/*
 * Shows a quiz as a snapping list of slides with a score bar below it. onCreate reads the quiz id
 * from the arguments, and onCreateView binds the views and then calls loadQuiz, which builds the
 * session, adapter and subscriptions. repeatQuiz calls loadQuiz again, so loadQuiz removes the
 * touch blocker and scroll listener that an earlier call attached. Quiz data flows from the
 * repository's updates into a quiz subject, then a slide subject, and reaches the adapter on the
 * main thread. A shared TouchBlocker and overlay lock input after an answer is submitted, and the
 * scroll listener unlocks them when a different slide becomes fully visible.
 */
package app.quiz

import app.firebase.AnalyticsHolder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.events.EventCache
import app.analytics.ReportStore
import app.analytics.AnalyticsConfig as AnalyticsConfigHolder
import app.overlay.TimedOverlay
import app.feed3.QuizHandler
import app.feed3.QuizSession
import app.feed3.QuizLoadHandler
import app.feed3.StartQuizErrorLogger
import app.feed3.ConsumerDelegate
import app.feed5.Item_Quiz_item as QuizSlide
import app.feeds.LegacyServiceHolder
import app.ui.NewsScreenHolder
import app.ui.QuizScoreUpdater
import app.ui.actions.ViewClickDispatcher
import app.checkout.view.MenuClickListener as FragmentClickListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.awesthamlib.wba_widgets.WbaQuizAnswerBars
import de.galvovio.west_ham_united.R
import kotlin.jvm.internal.Ref
import othermedia.android.clubcast_lib.fensatro_behaviors.CustomLinearLayout
import othermedia.android.clubcast_lib.fensatro_database.entities.quizzes.Quiz_entity
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import pc.x_2 as MappedObservable
import touch.TouchBlocker
import listeners.TouchListener
import functions.DefaultHandlers
import rxschedulers.RxSchedulers
import rx.subscribe.Subscribes
import app.rx.ConsumerObserver
import mainthread.MainScheduler
import subjects.CartSubject

/**
 * Extends TimedOverlay and overrides its isLoaded check below.
 */
class QuizFragment
    : TimedOverlay() {

    companion object {
        /**
         * Index emitted to the session's score subject on each load, before any scroll has
         * reported a slide.
         */
        const val INITIAL_POSITION = 0
    }

    // Read from the "arg_quiz_id" argument in onCreate; while it is null, loadQuiz finishes the
    // activity instead of loading.
    var quizId: String? = null
    var recyclerView: RecyclerView? = null
    var bottomScoreContainer: View? = null
    var scoreLabel: LabelView? = null
    var questionsCountLabel: LabelView? = null
    var answerBars: WbaQuizAnswerBars? = null
    var quizAdapter: QuizCarouselAdapter? = null
    // Replaced on every loadQuiz; the scroll listener keeps its currentIndex equal to the first
    // fully visible slide.
    var quizModel: QuizSession? = null
	var presenter: NewsScreenHolder? = null

    // Made visible with the blocker's blocking flag when an answer is submitted, and hidden again
    // on load and when a new slide appears.
    var touchOverlay: View? = null
    // Recreated by each loadQuiz; every path that attaches it removes it first, so the list holds
    // one registration of it.
    var touchBlocker: TouchBlocker? = null
    // Kept so the next loadQuiz can remove it before adding its replacement.
    private var scrollListener: RecyclerView.OnScrollListener? = null

    var database: LegacyServiceHolder? = null

    // Handed to the adapter; on a submitted answer it shows the overlay, turns blocking on and
    // schedules a delayed task built from this fragment.
    val submitListener: QuizSubmitListener = object : QuizSubmitListener {
        override fun onSubmitted() {
            touchOverlay?.visibility = View.VISIBLE
            touchBlocker?.blocking = true
            // Removing the blocker before adding it again avoids a second registration when
            // onSubmitted runs more than once.
            touchBlocker?.let { blocker -> recyclerView?.removeOnItemTouchListener(blocker) }
            recyclerView?.let({ it.addOnItemTouchListener(touchBlocker?.let({ it })!!) })

            // The runnable wraps this fragment and runs 600 ms later on the looper of the thread
            // that created the Handler.
            Handler().postDelayed(androidx.media3.exoplayer.ima.c(this@QuizFragment, 14), 600)
        }
    }

    // Handed to the adapter for the end-of-quiz actions; loadQuiz also calls its onFinish when no
    // quiz id is set.
    val formListener: QuizFormListener = object : QuizFormListener {
        override fun showSubmissionForm(quizEntity: Quiz_entity) {
            val dialogView = LayoutInflater.from(context).
                inflate(R.layout.layout_subscription_form, null)

            val closeButton        = dialogView.findViewById<View>(R.id.container_button_close)
            val title              = dialogView.findViewById<LabelView>(R.id.form_title)
            val description        = dialogView.findViewById<LabelView>(R.id.form_description)
            val submitButton       = dialogView.findViewById<View>(R.id.submit_button)
            val optInDescription   = dialogView.findViewById<LabelView>(R.id.opt_in_description)
            val checkBox           = dialogView.findViewById<CheckBox>(R.id.checkBox)
            val containerCheckbox  = dialogView.findViewById<View>(R.id.container_inner_checkbox)
            val name               = dialogView.findViewById<EditText>(R.id.name)
            val email              = dialogView.findViewById<EditText>(R.id.email)
            val hyperlink          = dialogView.findViewById<LabelView>(R.id.privacy_policy)
            val containerProgress  = dialogView.findViewById<View>(R.id.container_progress_bar)

            hyperlink.setOnClickListener(
                    FragmentClickListener(this@QuizFragment, 12)
            )

            // The checkbox row is shown only when the submission form has an opt-in title; that
            // title, which may be null, is also passed to the submit handler.
            val optInTitle = quizEntity.submission_form?.optIn?.title
            optInTitle?.let {
                optInDescription.text = it
                containerCheckbox.visibility = View.VISIBLE
            } ?: run {
                optInDescription.text = ""
                containerCheckbox.visibility = View.GONE
            }

            // A null title or subtext clears the label instead of keeping whatever text the layout
            // defines.
            quizEntity.field_cc_submission_title?.let {
                title.text = it
            } ?: run {
                title.text = ""
            }

            quizEntity.field_cc_submission_subtext?.let {
                description.text = it
            } ?: run {
                description.text = ""
            }

            // Without an attached context no dialog is built or shown.
            context?.let({
                AlertDialog.Builder(it).setView(dialogView)
            })?.let {
                // The dialog sits in a Ref so that the submit and close handlers, created before
                // the dialog exists, can reach it once create() fills it in.
                val dialog: Ref.ObjectRef<AlertDialog?> = Ref.ObjectRef()

                // The submit handler receives the form fields, the progress container, this
                // fragment, the opt-in title and the dialog reference.
                submitButton.setOnClickListener(QuizSubmitClickListener(quizEntity, name, email, checkBox, containerProgress, this@QuizFragment, optInTitle, dialog)
                )

                dialog.element = it.create()
                // Back presses and outside taps do not dismiss the form.
                dialog.element!!.setCancelable(false)
                dialog.element!!.setCanceledOnTouchOutside(false)

                closeButton.setOnClickListener(ViewClickDispatcher(dialog, 10))

                dialog.element?.show()
            }
        }

        // Starts a plain-text ACTION_SEND intent directly, without a chooser; it throws if the
        // fragment has no context.
        override fun shareText(text: String) {
            context!!.startActivity(android.content.Intent().apply {
                this.action = android.content.Intent.ACTION_SEND
                this.putExtra(android.content.Intent.EXTRA_TEXT, text)
                this.type = "text/plain"
            })
        }

        // Rebuilds the quiz through loadQuiz, then logs a repeat event to each enabled analytics
        // backend using the new session's quiz id.
        override fun repeatQuiz() {
            loadQuiz()

            val flags = AnalyticsConfigHolder.config
            val quizId = quizModel?.quizId
            if (flags.ccaEnabled) {
                val data = CcaEventData()
                androidx.collection.a_2.f(data, "content", "quiz", "repeat")
                quizId?.let({ data.identifier1 = it })
                val events = EventCache.eventCache
                ReportStore.instance?.report(data)
            }
            if (flags.firebaseEnabled) {
                // The Firebase bundle carries "Quiz ID" only when the session has an id.
                AnalyticsHolder.firebaseAnalytics?.logEvent("content_repeat_quiz", Bundle().apply {
                    quizId?.let({ this.putString("Quiz ID", it) })
                })
            }
        }

        // Closes the whole hosting activity, not just this fragment.
        override fun onFinish() {
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments quizId stays null, and the first loadQuiz then finishes the activity.
        arguments?.also{
            quizId = it.getString("arg_quiz_id")
        }
    }

    // Binds every view that loadQuiz reads before calling it, so this order must be kept.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_quiz_item, container,false)

        recyclerView = view.findViewById(R.id.recycler_view)
        bottomScoreContainer = view.findViewById(R.id.container_bottomscore)
        scoreLabel = view.findViewById(R.id.lv_score)
        questionsCountLabel = view.findViewById(R.id.lv_questions_count)
        answerBars = view.findViewById(R.id.quiz_answer)

        touchOverlay = view.findViewById(R.id.id_view)
        touchOverlay?.setOnTouchListener(TouchListener(1))

        loadQuiz()

        return view
    }

    // May run again from repeatQuiz. It replaces the session, presenter, adapter and touch
    // blocker, and it swaps out the previous touch and scroll listeners. The snap helper is
    // attached only once.
    fun loadQuiz() {
        if (quizId == null) {
            formListener.onFinish()
            return
        }

        // Each load builds a new session for the current quiz id.
        quizModel = QuizSession(context, quizId!!)
        // lazily created shared instance, guarded by a class-wide lock
        if (LegacyServiceHolder.instance == null) {
            synchronized(LegacyServiceHolder::class.java) {
                if (LegacyServiceHolder.instance == null) {
                    LegacyServiceHolder.instance = LegacyServiceHolder(context)
                }
            }
        }
        database = LegacyServiceHolder.instance
		// requireActivity and requireContext throw when the fragment is detached, so loadQuiz
		// needs an attached fragment.
		presenter = NewsScreenHolder(requireActivity(), quizModel!!, requireContext())
		
        val  layout = CustomLinearLayout(requireContext())

        // The adapter starts with an empty list; slides arrive later through UpdateAdapterAction,
        // and until then isLoaded reports false.
        quizAdapter = QuizCarouselAdapter(
                this@QuizFragment.requireActivity(),
                this@QuizFragment.requireContext(),
                ArrayList(),
                quizModel!!,
                submitListener,
                formListener
        )
        // The scroll listener casts this manager back to CustomLinearLayout to switch scrolling
        // off.
        this@QuizFragment.recyclerView!!.layoutManager = layout
        // The previous blocker is detached before a new one is attached and the overlay is hidden,
        // so a reload starts with the overlay gone.
        touchBlocker?.let { recyclerView!!.removeOnItemTouchListener(it) }
        touchBlocker = TouchBlocker()
        touchOverlay?.visibility = View.GONE
        recyclerView!!.addOnItemTouchListener(touchBlocker!!)
        recyclerView!!.adapter = quizAdapter

        // A RecyclerView holds a single fling listener, and attachToRecyclerView throws if one is
        // already set, so the snap helper is attached on the first load only.
        if (recyclerView!!.onFlingListener == null) {
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
        }

        // Every loadQuiz call, including one from repeatQuiz, replaces the listener added before.
        scrollListener?.let { recyclerView!!.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A value of -1 means no slide is fully visible, such as mid-swipe between two
                // slides; null appears only when the list has no layout manager.
                val currentItemPosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
                if (currentItemPosition != null) {
                    // a newly shown slide unlocks touches again
                    if (currentItemPosition != -1 && quizModel?.currentIndex != currentItemPosition) {
                        (recyclerView.layoutManager as CustomLinearLayout).scrollEnabled = false
                        touchBlocker?.blocking = false
                        touchBlocker?.let { blocker -> this@QuizFragment.recyclerView?.removeOnItemTouchListener(blocker) }
                        this@QuizFragment.recyclerView?.let({ it.addOnItemTouchListener(touchBlocker?.let({ it })!!) })
                        touchOverlay?.visibility = View.GONE
                    }

                    // Every valid position is stored and emitted, even when it equals the current
                    // index, so repeated scroll-state changes emit it again.
                    if (currentItemPosition != -1) {
                        quizModel?.currentIndex = currentItemPosition
                        quizModel?.scoreSubject?.emit(currentItemPosition)
                    }
                }
                // Without a layout manager the index falls back to 0.
                if (currentItemPosition == null) {
                    quizModel?.currentIndex = 0
                }
            }
        }
        recyclerView!!.addOnScrollListener(scrollListener!!)

        // The score subject starts at slide 0; quiz data then flows from repository updates to the
        // quiz subject, then the slide subject, then the adapter.
        quizModel?.also {
            it.scoreSubject.emit(INITIAL_POSITION)
            val slides = CartSubject<List<QuizSlide>>()
            val repository = it.repository
            // Without a repository nothing feeds the slide subject, so the adapter keeps its empty
            // list.
            if (repository != null) {
                val quizId = it.quizId
                // the quiz request is set up while holding the repository's lock
                val quizSubject = synchronized(repository) {
                    val subject = CartSubject<Quiz_entity>()
                    // Repository quiz updates, subscribed on the subscribe scheduler, go to a
                    // QuizHandler together with the quiz id and the quiz subject.
                    MappedObservable(
                        repository.quizUpdates.p(RxSchedulers.subscribeScheduler),
                        androidx.paging.b_2(2, QuizHandler(repository, quizId, subject))
                    ).l(RxSchedulers.observeScheduler).n()
                    subject
                }
                // Each quiz entity goes to QuizLoadHandler with the slide subject and the session;
                // errors go to StartQuizErrorLogger.
                quizSubject.p(RxSchedulers.subscribeScheduler).l(RxSchedulers.observeScheduler).c(
                    ConsumerObserver(
                        androidx.paging.b_2(10, QuizLoadHandler(slides, it)),
                        androidx.paging.c(9, StartQuizErrorLogger.INSTANCE),
                        DefaultHandlers.emptyAction
                    )
                )
            }
            // Slides are observed on the main scheduler because UpdateAdapterAction changes the
            // adapter's items and notifies it.
            slides.p(RxSchedulers.subscribeScheduler).l(MainScheduler.get()).c(
                ConsumerObserver(
                    ConsumerDelegate(16, UpdateAdapterAction(this@QuizFragment)),
                    DefaultHandlers.errorHandler,
                    DefaultHandlers.emptyAction
                )
            )
        }

        // Shows the score bar, asks the data source to update its progress, then pushes each
        // progress value to QuizScoreUpdater on the main thread.
        presenter?.also {
            val scoreView = bottomScoreContainer
            val scoreLabel_ = scoreLabel
            val countLabel = questionsCountLabel
            val answerBars_ = answerBars

            scoreView?.visibility = View.VISIBLE

            val dataSource = it.dataSource
            dataSource.updateProgress()
            @Suppress("UNCHECKED_CAST")
            Subscribes.subscribe(
                dataSource.progressSubject.p(RxSchedulers.subscribeScheduler).l(MainScheduler.get()) as pc.y_2<Any>,
                onNext = QuizScoreUpdater(it, scoreLabel_, countLabel, scoreView, answerBars_) as (Any) -> Unit
            )
        }
    }

    // Logs a quiz view event to each enabled backend every time the fragment resumes, using the id
    // from the arguments rather than the session's id.
    override fun onResume() {
        super.onResume()

        val flags = AnalyticsConfigHolder.config
        val quizId = quizId
        val eventType = androidx.collection.b_2.b("toString(...)")
        if (flags.ccaEnabled) {
            val data = CcaEventData()
            androidx.collection.a_2.f(data, "content", "quiz", "view")
            quizId?.let({ data.identifier1 = it })
            reportEvent(eventType, data)
        }
        if (flags.firebaseEnabled) {
            AnalyticsHolder.firebaseAnalytics?.logEvent("content_view_quiz", Bundle().apply {
                quizId?.let({ this.putString("Quiz ID", it) })
            })
        }
    }

    // Returns false only when an adapter exists and has no items; before the first loadQuiz, while
    // the adapter is null, it returns true.
    override fun isLoaded(): Boolean {
        return !(quizAdapter != null && (quizAdapter!!.itemCount == 0))
    }

    // Implemented by submitListener, which is passed to QuizCarouselAdapter.
    interface QuizSubmitListener {
        fun onSubmitted()
    }

    // Implemented by formListener, which is passed to QuizCarouselAdapter.
    interface QuizFormListener {
        fun showSubmissionForm(quizEntity: Quiz_entity)
        fun shareText(text: String)
        fun repeatQuiz()
        fun onFinish()
    }
}
