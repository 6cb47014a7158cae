package app.feed3

import android.view.View
import app.time.DateFormatter
import app.ui.NewsContentRenderer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * Kind 2: the article's footer under its content blocks (NewsContentRenderer), one label with its
 * category and creation day, e.g. "Men's Team · 17 August 2024" (a missing part is left out).
 */
class NewsFooterSubscriber(
    private val kind: Int,
    private val renderer: NewsContentRenderer,
    private val feed: NewsFeed
) : ObservableOnSubscribe<View> {
    override fun subscribe(emitter: ObservableEmitter<View>) {
        val label = LabelView(renderer.context)
        label.text = listOfNotNull(feed.fieldCategory?.name, DateFormatter.format(feed.created).takeIf { it.isNotEmpty() })
            .joinToString(" · ")
        emitter.onNext(label)
        emitter.onComplete()
    }
}
