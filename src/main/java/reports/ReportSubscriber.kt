/*
 * Builds the Observable sources that send one analytics report, load merchandise, and render the
 * poll block of news content. The report source checks connectivity and sets up a Retrofit upload
 * client whose interceptor holds an UploadCallback. It then locks the report file and subscribes
 * to the upload. The merchandise source completes early when no refresh is needed; otherwise it
 * fetches from ProductService.
 */
package reports

import app.garbefen.MatchCenterAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.BaseApiService
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import app.network.NetworkUtils
import de.galvovio.west_ham_united.R
import app.feed5.ContentItem
import io.reactivex.ObservableOnSubscribe
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import adapter.ListItem
import app.feeds.ErrorPropagator
import app.feeds.MerchandiseConsumer
import app.feeds.MerchandiseRepository
import app.network3.ReturnTypeAdapterFactory
import app.ui.NewsContentRenderer
import okhttp3.Credentials
import okhttp3.OkHttpClient
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent
import products.ProductApiService
import products.ProductService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import upload.UploadApi
import upload.UploadClient
import upload.UploadListener
import app.util.DensityUtils
import java.io.File
import java.util.concurrent.TimeUnit

fun ReportSubscriber(action: Report, dependencies: SenderDependencies) = ObservableOnSubscribe<File> { emitter ->

    // checking network connection
    val connected = try {
        val connectivityManager = dependencies.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active, and a null network counts as
        // offline just like one that is not connected.
        activeNetwork != null && activeNetwork.isConnected
    } catch (e: Exception) {
        // A failure while querying connectivity counts as offline, so the report takes the
        // not-connected branch instead of crashing the subscription.
        e.printStackTrace()
        false
    }
    if (true == connected) {
        val ccaEventDataList = action.ccaEventDataList

        val uploadClient = UploadClient(dependencies.context)

        // UploadCallback emits the report file on a successful response and an error otherwise. It
        // is passed to the UploadListener interceptor below.
        val uploadCallback = UploadCallback(action, dependencies, emitter)

        val apiService = with(GsonBuilder()) {
            excludeFieldsWithoutExposeAnnotation()
            // Only fields marked with @Expose are serialized, and camelCase names are written in
            // lower case with underscores, e.g. eventName becomes event_name.
            setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            create()
        }

        val credentials = Credentials.basic("", "")
        val apiClientBuilder = OkHttpClient.Builder()
        apiClientBuilder.interceptors().add(UploadListener(uploadClient, credentials, uploadCallback))
        apiClientBuilder.connectTimeout(40, TimeUnit.SECONDS)
        apiClientBuilder.readTimeout(40, TimeUnit.SECONDS)
        val apiClient = apiClientBuilder.build()

        val apiBuilder = Retrofit.Builder()
        apiBuilder.addConverterFactory(GsonConverterFactory.create(apiService))
        apiBuilder.addConverterFactory(ReturnTypeAdapterFactory())
        apiBuilder.baseUrl(app.environment.AppEnvironment.host(dependencies.context, app.environment.AppEnvironment.API_HOST_KEY, "https://reports.example"))
        apiBuilder.client(apiClient)
        apiBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val api = apiBuilder.build().create(UploadApi::class.java)
        val upload = api.upload(kotlin.jvm.internal.g0_2.b, ccaEventDataList)

        // locking report
        val file = action.file
        // The report is renamed to its path plus _lock so that a concurrent sendReports listing
        // skips it. If the rename fails, the original file is kept. action.file is updated either
        // way, so a later delete or unlock targets the current name.
        val lockFile = File("${file.absolutePath}_lock")
        action.file = if (file.renameTo(lockFile)) {
            lockFile
        } else {
            file
        }

        // The upload runs on the IO scheduler and its result is handled on the computation
        // scheduler. The response body is discarded, a failure goes to SendErrorHandler, and
        // completion goes to ReportRunnable.
        upload?.let { observable ->
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(ReturnUnitFunction,
                            SendErrorHandler(action, emitter),
                            ReportRunnable(emitter)
                    )
        }
    } else {
        // When offline, the emitter is signalled only if its subscriber has not already disposed.
        if (!emitter.isDisposed) {
            androidx.collection.b_2.g("700", emitter)
        }
    }


}

fun ReportSubscriber(action: MerchandiseRepository, key: String) = ObservableOnSubscribe<Any> { subscriber ->

    val context = action.context

    // checking network connection
    val connected = NetworkUtils.isConnected(context)
    if (connected) {
        // The fetch is skipped only when no update is needed and the load state is anything other
        // than 1; in that case the stream just completes.
        if (!action.isNeedsUpdate(key)) {
            // The state is read under the repository lock so that a value set by another thread is
            // seen.
            val state = synchronized(action.lock) {
                action.loadState
            }
            if (state != 1) {
                subscriber.onComplete()
                return@ObservableOnSubscribe
            }
        }
        val baseApiService: BaseApiService = ProductApiService(context)
        // The result goes to MerchandiseConsumer together with the subscriber, errors go to
        // ErrorPropagator, and completion does nothing here.
        baseApiService.createRetrofit(baseApiService.createGson(), baseApiService.createClient(null), baseApiService.baseUrl)
                .create(ProductService::class.java)
                .getMerchandise()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        MerchandiseConsumer(action, subscriber as pc.d_2.a_2<Any>),
                        ErrorPropagator(subscriber as pc.d_2.a_2<Any>),
                        Functions.EMPTY_ACTION
                )
    } else {
        action.handleOffline(key)
        if (!subscriber.isDisposed) {
            androidx.collection.b_2.g("not_connected", subscriber)
        }
    }

}

fun ReportSubscriber(action: NewsContentRenderer, content: FieldContent?) = ObservableOnSubscribe<View> { subscriber ->

    content
            ?.pollcontentReference
            ?.let { pollContentReference ->
                val context2 = action.context2
                // The view is inflated with a null parent, so it is attached nowhere until the
                // caller adds it.
                val rootView = LayoutInflater.from(context2).inflate(R.layout.fragment_base_item_list, null)

                val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerview)

                recyclerView.setHasFixedSize(true)
                recyclerView.isNestedScrollingEnabled = false

                val linearLayoutManager = LinearLayoutManager(context2)
                recyclerView.layoutManager = linearLayoutManager

                val list = ArrayList<ListItem?>(0)


                // The list holds exactly one item: the poll reference wrapped as a ContentItem.
                list.add(ContentItem(pollContentReference))

                val displayDensity = DensityUtils.getDisplayDensity()
                val matchCenterAdapter = MatchCenterAdapter(
                        action.context2,
                        displayDensity,
                        list,
                        null,
                        null,
                        null,
                        null,
                        1,
                        null
                )


                recyclerView.adapter = matchCenterAdapter

                subscriber.onNext(rootView)
            }
    subscriber.onComplete()

}
