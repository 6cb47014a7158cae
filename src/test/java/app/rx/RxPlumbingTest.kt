package app.rx

import android.os.Looper
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pc.j0_2
import rx.subscribe.Subscribes
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RxPlumbingTest {
    private val events = CopyOnWriteArrayList<String>()
    private val mainThread = Looper.getMainLooper().thread

    /** A repository-style chain: the work on the io scheduler, delivery on the main thread. */
    private fun load(work: () -> String) =
        j0_2(Observable.fromCallable { events.add("work on main: ${Thread.currentThread() == mainThread}"); work() }, td.a_2.c)
            .l(fc.a_2.a())

    private fun deliveredOnMain() = { _: Any -> events.add("delivered on main: ${Thread.currentThread() == mainThread}") }

    private fun idleUntil(count: Int) {
        val deadline = System.currentTimeMillis() + 30000
        while (events.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun workRunsOffTheMainThreadAndTheValueArrivesOnIt() {
        Subscribes.subscribe(load { "news" } as pc.y_2<Any>, { events.add("error $it") },
            { v -> deliveredOnMain()(v); events.add("value $v") }, { events.add("complete") })
        idleUntil(4)
        assertEquals(listOf("work on main: false", "delivered on main: true", "value news", "complete"), events)
    }

    @Test
    fun anErrorReachesTheErrorCallbackOnly() {
        val observer = ConsumerObserver<Any>({ v: Any -> events.add("value $v") }, { e: Any -> events.add("error ${(e as Throwable).message}") }, { events.add("complete") })
        load { throw IllegalStateException("offline") }.c(observer)
        idleUntil(2)
        assertEquals(listOf("work on main: false", "error offline"), events)
        assertTrue(observer.isDisposed)
    }

    @Test
    fun disposalStopsDelivery() {
        val worked = CountDownLatch(1)
        val observer = ConsumerObserver<Any>({ v: Any -> events.add("value $v") }, { e: Any -> events.add("error $e") }, { events.add("complete") })
        load { worked.countDown(); "news" }.c(observer)
        assertTrue(worked.await(30, TimeUnit.SECONDS))
        observer.dispose()
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("work on main: false"), events)
    }
}
