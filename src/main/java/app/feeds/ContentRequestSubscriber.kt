/*
 * Runs one of three jobs for a reactive stream, chosen by kind, which the constructor used fixes:
 * fetching a poll list, fetching season statistics, or wrapping news body text in an HTML page for
 * a web view. Each constructor stores its collaborator in source and its extra values in p2, p3
 * and p4, and subscribe casts them back according to kind. The two network jobs check connectivity
 * and call tryAcquireDefault before building a request, then hand the emitter to a success
 * observer and an error observer. The HTML job hands the emitter and page to a WebViewLoader
 * posted to the renderer's uiHandler. Several paths instead call complete with nothing published.
 */
package app.feeds

import app.feed3.ConsumerDelegate2
import app.feed3.FunctionConsumer
import app.net.ResponseHandler
import app.network.NetworkUtils
import app.rx.ConsumerObserver
import callbacks.Callbacks
import app.rx.functions.RxFunctions
import app.rx.AppSchedulers
import app.season.SeasonApiBuilder
import app.season.api.SeasonApi
import app.ui.NewsContentRenderer
import app.ui.WebViewLoader
import app.wba.ScorePredictionApi
import app.wba.WbaRequestBuilder
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import othermedia.android.clubcast_lib.fensatro_database.entities.poll.PollEntity

class ContentRequestSubscriber : io.reactivex.n_2<Any> {
    /**
     * Selects the branch in subscribe: 0 runs the poll fetch, 1 the season fetch, and any other
     * value, such as the 2 set by the renderer constructor, builds the HTML page.
     */
    val kind: Int
    val source: Any
    /**
     * p2 always holds an id. p3 holds the poll id or a label. p4 holds the FieldContent for the
     * renderer, the token for season stats, or null for polls.
     */
    val p2: String?
    val p3: String?
    val p4: Any?

    constructor(renderer: NewsContentRenderer, content: FieldContent?, id: String?, label: String?) {
        kind = 2
        source = renderer
        p4 = content
        p2 = id
        p3 = label
    }

    constructor(repository: PollRepository, id: String?, pollId: String?) {
        kind = 0
        source = repository
        p2 = id
        p4 = null
        p3 = pollId
    }

    constructor(source: SeasonStatsRepository, id: String?, label: String?, token: String?) {
        kind = 1
        this.source = source
        p2 = id
        p3 = label
        p4 = token
    }

    /**
     * subscribe returns as soon as a request is started or the loader is posted. From then on the
     * emitter belongs to whichever observer or loader received it, and subscribe itself completes
     * the stream only on the paths that call complete.
     */
    override fun subscribe(emitter: io.reactivex.m_2<Any>) {
        if (kind == 0) {
            val repository = source as PollRepository
            val responseHandler = p4 as ResponseHandler?
            val contentId = p2
            val context = repository.context
            if (NetworkUtils.isConnected(context)) {
                // When tryAcquireDefault refuses the content id, no request is made and the stream
                // completes empty.
                if (repository.tryAcquireDefault(contentId)) {
                    val api = WbaRequestBuilder(context).createService(responseHandler) as ScorePredictionApi
                    // The poll list is fetched with p3, not with the content id checked just
                    // above.
                    val observable = api.fetchPolls(p3)
                    if (observable != null) {
                        // The request is passed AppSchedulers.io and then AppSchedulers.mainThread
                        // before c attaches the observer.
                        val request = observable.p(AppSchedulers.io)
                            .l(AppSchedulers.mainThread)
                        val callbacks = emitter as Callbacks.Emitter<Any>
                        // Lists go to PollListSuccess together with the repository, and failures
                        // go to PollListError. Both receive the same emitter, cast to an
                        // ObservableEmitter of PollEntity lists.
                        val success = FunctionConsumer(13, PollListSuccess(callbacks as io.reactivex.ObservableEmitter<List<PollEntity>>, repository) as (Any?) -> Unit)
                        val error = ConsumerDelegate2(10, PollListError(callbacks as io.reactivex.ObservableEmitter<List<PollEntity>>) as (Any?) -> Unit)
                        val emptyAction = RxFunctions.emptyAction
                        request.c(ConsumerObserver(success, error, emptyAction))
                    }
                } else {
                    (emitter as Callbacks.Emitter<Any>).complete()
                }
            } else {
                // Offline, this branch does not complete the emitter. If the emitter is still
                // live, it is passed to b_2.g with the text not_connected.
                val callbacks = emitter as Callbacks.Emitter<Any>
                if (!callbacks.isDisposed()) {
                    androidx.collection.b_2.g("not_connected", callbacks)
                }
            }
            return
        }
        if (kind != 1) {
            val renderer = source as NewsContentRenderer
            val content = p4 as FieldContent?
            val id = p2
            val label = p3
            // content, fieldMainText, its format and its value must all be non-null. Otherwise the
            // stream completes with nothing published.
            if (content != null && content.fieldMainText != null &&
                content.fieldMainText.format != null && content.fieldMainText.value != null
            ) {
                var format: String? = content.fieldMainText.format
                if (format == null) {
                    format = ""
                }
                // Only these three format names are wrapped. Any other value, for example
                // plain_text, falls through to complete.
                if (format == "basic_html" || format == "full_html" || format == "restricted_html") {
                    // Only {{MAIN-CONTENT}} is replaced, by the raw text value, so a body such as
                    // <p>Hi</p> ends up inside the main-content div. The {{ADDITIONAL-STYLE}}
                    // markers stay in the page as written.
                    val styledHtml = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><title>News</title><style>body{margin: 0;font: -apple-system-body;background: #FFFFFF;color: #202020;-webkit-touch-callout: none}h1,h2,h3,h4,h5,h6{font: -apple-system-headline;}a{font-weight: bold;text-decoration: none;color: #7B2539}img{width: 100%;height: auto}table{border-collapse: collapse;}table,th,td{border: 1px solid #7B2539;margin-bottom: 16px;}th,td{padding: 8px;}.main-content{font: -apple-system-body;padding: 16px;-webkit-margin-before: 0;line-height: 133%}.main-content>p:first-of-type{font-weight: bold}.placeholder{display: block;width: 100%;height: 8px;margin-bottom: 16px;background: linear-gradient(290deg, #F4F4F4, #F4F4F4 45%, #CCCCCC, #F4F4F4 55%, #F4F4F4);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.placeholder.short{width: 70%;margin-bottom: 30px}.main-content>.placeholder:first-child{margin-top: 24px}.carbon_app_element{margin: 16px 0}.carbon_app_embed_container{position: relative;width: 100%;height: 0;padding-top: 56.25%;/* 16:9 aspect ratio */}.carbon_app_embed{position: absolute;top: 0;left: 0;bottom: 0;right: 0;width: 100%;height: 100%}.carbon_accordion{color: #202020;background: #FAFAFA;font-size: 18px;font-weight: bold;padding: 16px;width: 100%;text-align: left;border: none;outline: none;transition: 0.3s;}.carbon_accordion.active{background: #F7F7F7;}.carbon_accordion:after{content: '\\002B';float: right;margin-left: 16px;}.carbon_accordion.active:after{content: \"\\2212\";}.carbon_accordion_panel{padding: 0 16px;max-height: 0;opacity: 0;overflow: hidden;transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;}@-webkit-keyframes Loading{0%{background-position: 100%}100%{background-position: 0%}}@media only screen and (min-width: 573px) and (max-width: 710px){.main-content{width: 545px;margin: 0 auto}}@media only screen and (min-width: 711px){.main-content{width: 608px;margin: 0 auto}}@media (inverted-colors){img,video{filter: invert(100)}}@media (prefers-color-scheme: dark){body{background: #191919;color: #FAFAFA}a{color: #F5D34C}table,th,td{border: 1px solid #D6B161;}.placeholder{background: linear-gradient(290deg, #414142, #414142 45%, #000000, #414142 55%, #414142);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.carbon_accordion{color: #FAFAFA;background: #414142;}.carbon_accordion.active{background: #000000;}}{{ADDITIONAL-STYLE}}{{ADDITIONAL-STYLE}}</style></head><body><div class=\"main-content\">{{MAIN-CONTENT}}</div><script type=\"text/javascript\">var acc=document.getElementsByClassName(\"carbon_accordion\");var i;for (i=0; i < acc.length; i++){acc[i].addEventListener(\"click\", function(){this.classList.toggle(\"active\");var panel=this.nextElementSibling;if (panel.style.maxHeight){panel.style.maxHeight=null;}else{panel.style.maxHeight=panel.scrollHeight + \"px\";}if (panel.style.opacity){panel.style.opacity=null;}else{panel.style.opacity=\"1\";}});}    function wrap(el, wrapper) {\n            el.parentNode.insertBefore(wrapper, el);\n            wrapper.appendChild(el);\n            wrapper.classList.add('table-scroll');\n        }\n        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n</script></body></html>"
                        .replace("{{MAIN-CONTENT}}", content.fieldMainText.value)
                    val webLoader = WebViewLoader(renderer, id, label, emitter as Callbacks.Emitter<Any>, styledHtml)
                    // The loader is posted to renderer.uiHandler instead of running inside
                    // subscribe. The emitter travels with the loader, so this path returns without
                    // completing.
                    renderer.uiHandler.post(webLoader)
                    return
                }
            }
            (emitter as Callbacks.Emitter<Any>).complete()
            return
        }
        val repository = source as SeasonStatsRepository
        val id = p2
        val label = p3
        val token = p4 as String?
        if (NetworkUtils.isConnected(repository.context)) {
            // Even when tryAcquireDefault refuses the id, the fetch still goes ahead if the
            // repository state, read under repository.lock, equals 1. Any other state completes
            // the stream empty.
            if (!repository.tryAcquireDefault(id)) {
                val mode = synchronized(repository.lock) {
                    repository.state
                }
                if (mode.toInt() != 1) {
                    (emitter as Callbacks.Emitter<Any>).complete()
                    return
                }
            }
            val builder = SeasonApiBuilder(repository.context)
            // createService gets null here, while the poll branch passes its handler variable.
            val api = builder.createService(null) as SeasonApi
            // The label and token are passed through unchanged, between two fixed string
            // arguments.
            val request = api.fetchStats("YOUR_API_KEY", label, token, "yes")
                .p(AppSchedulers.io)
                .l(AppSchedulers.mainThread)
            val callbacks = emitter as Callbacks.Emitter<Any>
            // SeasonStatsConsumer also receives the label and token, along with the repository and
            // the emitter. FeedErrorHandler receives only the emitter.
            val consumer = SeasonStatsConsumer(repository, callbacks, label, token)
            val errorHandler = FeedErrorHandler(callbacks)
            val emptyAction = RxFunctions.emptyAction
            request.c(ConsumerObserver(consumer, errorHandler, emptyAction))
        } else {
            // Unlike the offline poll branch, this offline branch calls releaseAcquired for the id
            // before reporting not_connected.
            repository.releaseAcquired(id)
            val callbacks = emitter as Callbacks.Emitter<Any>
            if (!callbacks.isDisposed()) {
                androidx.collection.b_2.g("not_connected", callbacks)
            }
        }
        return
    }
}
