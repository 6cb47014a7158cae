package reports

import android.content.Context
import app.analytics.ReportStore
import app.environment.AppEnvironment
import app.eventstore.EventFileReader
import app.eventstore.EventFileStore
import app.start.TestStart.waitFor
import app.state.AppGlobals
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Credentials
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ContentServer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import upload.UploadApi
import upload.UploadClient
import upload.UploadListener
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The CCA event path as far as it is in the build: events stored by ReportStore.saveEvent in the
 * event store, batched (at most 50 a report) by ReportStore.saveReports as EventUploader does, then
 * one report posted through upload.UploadApi with the interceptor and callback that ReportSubscriber
 * sets up, to the stand-in server's reports endpoint. ReportSubscriber's own Retrofit has a fixed
 * base URL, so the test builds the same client with the server's URL.
 */
@RunWith(RobolectricTestRunner::class)
class CcaUploadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ContentServer(ContentServer.defaultDataDir(), 0).start()

    @After
    fun stopServer() = server.stop()

    private fun folder(name: String) = EventFileStore(context).context.getDir(name, Context.MODE_PRIVATE)

    /** Tracks a view of each screen and batches them as EventUploader.uploadPendingEvents does; gives the report files. */
    private fun trackAndBatch(screens: List<String> = listOf("news", "fixtures", "table")): List<File> {
        AppGlobals.appContext = context
        val store = ReportStore(context)
        for (screen in screens) {
            store.saveEvent(CcaEventData(category = "screens", label = screen, action = "view").apply { setDate(1_700_000_000L) })
        }
        val events = folder("cca-events").listFiles()!!
        assertEquals(screens.size, events.size)
        events.map { Report(it, EventFileReader().read(it)) }.chunked(50).forEach { store.saveReports(it) }
        assertEquals(0, folder("cca-events").listFiles()!!.size)
        return folder("cca-reports").listFiles()!!.toList()
    }

    /** ReportSubscriber's upload (its Retrofit against the server) with ReportObserver deleting what was accepted. */
    private fun send(file: File) {
        val events = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson<List<CcaEventData>>(file.readText(), storage.ReportListType().type)
        val report = Report(file, events)
        val dependencies = SenderDependencies(context)
        Observable.create<File> { emitter ->
            val client = OkHttpClient.Builder()
                    .addInterceptor(UploadListener(UploadClient(context), Credentials.basic("", ""), UploadCallback(report, dependencies, emitter)))
                    .build()
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val api = Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(UploadApi::class.java)
            try {
                api.upload("wh", events).blockingFirst()
            } catch (e: Exception) {
                // as ReportSubscriber's SendErrorHandler: a failure the callback did not see ends the send
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }.timeout(20, TimeUnit.SECONDS).blockingSubscribe(ReportObserver(dependencies))
    }

    @Test
    fun trackedEventsAreUploadedInOneBatchThenRemoved() {
        val report = trackAndBatch().single()
        send(report)

        val kept = server.kept("reports")
        assertEquals(1, kept.size)
        assertEquals("wh", kept[0].asJsonObject["club"].asString)
        val posted = kept[0].asJsonObject["body"].asJsonArray
        assertEquals(listOf("news", "fixtures", "table").sorted(), posted.map { it.asJsonObject["el"].asString }.sorted())
        assertTrue(posted.all { it.asJsonObject["ec"].asString == "screens" })
        assertTrue(!report.exists())
        assertEquals(0, folder("cca-reports").listFiles()!!.size)
    }

    @Test
    fun moreThanFiftyEventsAreUploadedInBatchesOfFifty() {
        val screens = List(20) { listOf("news", "fixtures", "table") }.flatten()
        val reports = trackAndBatch(screens)
        assertEquals(2, reports.size)
        reports.forEach { send(it) }

        val posted = server.kept("reports").map { it.asJsonObject["body"].asJsonArray }
        assertEquals(listOf(10, 50), posted.map { it.size() }.sorted())
        assertEquals(screens.sorted(), posted.flatten().map { it.asJsonObject["el"].asString }.sorted())
        assertEquals(0, folder("cca-reports").listFiles()!!.size)
    }

    @Test
    fun failedUploadKeepsTheEvents() {
        val report = trackAndBatch().single()
        server.failWith(500)
        send(report)

        assertEquals(0, server.kept("reports").size)
        assertTrue(report.exists())
        assertEquals(3, GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson<List<CcaEventData>>(report.readText(), storage.ReportListType().type).size)
    }

    /** ReportSubscriber's send of report to a server that has gone away. */
    private fun sendCutOff(report: File) {
        kotlin.jvm.internal.g0_2.b = "wh" // the club code, as the start sets it
        val gone = ContentServer(ContentServer.defaultDataDir(), 0).start()
        context.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString(AppEnvironment.API_HOST_KEY, gone.baseUrl()).commit()
        gone.stop()
        // ReportSubscriber renames the report to its lock name while it uploads
        Observable.create(ReportSubscriber(Report(report, emptyList()), SenderDependencies(context))).test()
    }

    @Test
    fun aReportWhoseUploadIsCutOffIsUnlockedForTheNextSend() {
        val report = trackAndBatch().single()
        sendCutOff(report)

        assertTrue(waitFor { report.exists() })
    }

    @Test
    fun aCutOffUploadEndsItsSendWithOneError() {
        val undelivered = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        // The upload and its answer run on this thread, so all is done when the send returns
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        try {
            sendCutOff(trackAndBatch().single())
            assertEquals(listOf<Throwable>(), undelivered)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
