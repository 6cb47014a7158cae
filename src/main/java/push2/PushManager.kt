/*
 * Coordinates push-device registration. Construction makes sure one process-wide PushStore exists
 * and keeps it. startRegistration runs a TaskDispatcher over the BinaryWriter on Schedulers.io. It
 * passes the string that yields as the token to RegisterDeviceDataBuilder and hands the built data
 * to registerDevice2. registerDevice2 chains a TaskDispatcher, a RegisterCall and a
 * RegistrationIdMapper, each given the store. The subscription sends results to the device success
 * and error loggers and is kept in this manager's DisposableBag.
 */
package push2

import android.content.Context
import android.util.Log

import androidx.paging.a_2
import androidx.paging.d_2

import app.cache.NewsErrorHandler
import app.checkout.CallbackAdapter
import app.checkout.ConsumerDispatcher
import app.checkout.TaskDispatcher
import app.register.RegisterDeviceData
import app.register.RegistrationResult
import app.rx.ConsumerObserver
import app.support.BinaryWriter

import config.AppLogger
import config.LogLevel

import app.disposable.DisposableBag

import functions.Actions

import io.reactivex.l_2

import callbacks.Callbacks

import app.scheduling.Schedulers

/**
 * Plain key name that is hashed through SecurePrefs to find the stored device id;
 * PushUtils.getDeviceId reads it.
 */
const val STORAGE_KEY_DVID = "dvId"

/**
 * The PushStore is shared by every instance, while the BinaryWriter and DisposableBag belong to
 * each PushManager.
 */
class PushManager constructor(val context: Context) {

    /**
     * Copied from PushStore.instance at construction; registerDevice2 returns null whenever this
     * is null.
     */
    private val storage: PushStore?

    init {
        // lazily create the shared store instance (double-checked locking)
        if (PushStore.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a store; the first caller's context is the one kept.
            synchronized(PushStore::class.java) {
                if (PushStore.instance == null) {
                    PushStore.instance = PushStore(context)
                }
            }
        }
        storage = PushStore.instance
    }

    /**
     * Source that startRegistration reads on Schedulers.io; its value becomes the token argument
     * of RegisterDeviceDataBuilder.
     */
    private val repository: BinaryWriter = BinaryWriter(context)

    /**
     * Collects each observer subscribed by startRegistration.
     */
    private val disposables = DisposableBag()

    /**
     * Sent as ssoIdAuthHash, not as the device identifier; it is read when the token callback
     * runs, and while null no hash is set.
     */
    var fcmToken: String? = null

    /**
     * Returns null without a store; otherwise returns the chained stream, starting with a
     * TaskDispatcher over the store on Schedulers.io and feeding its value to a RegisterCall, then
     * to a RegistrationIdMapper.
     */
    fun registerDevice2(registerDeviceData: RegisterDeviceData) : l_2<RegistrationResult>? {
        return storage?.let{
            // Captured when the chain is built, so RegisterCall gets the tag current at that
            // moment.
            val tag = AppLogger.tag
            Callbacks<Any>(TaskDispatcher(it, 2)).p(Schedulers.io).let { deviceIdObservable ->
                deviceIdObservable.i(
                    io.reactivex.functions.Function<Any, io.reactivex.o_2<RegistrationResult>> { ok -> d_2(16, RegisterCall(it, tag, registerDeviceData)).apply(ok) as io.reactivex.o_2<RegistrationResult> }
                    ,false).i(CallbackAdapter(14, RegistrationIdMapper(it)) as io.reactivex.functions.Function<RegistrationResult, io.reactivex.o_2<RegistrationResult>>, false)
            }
        }
    }

    fun startRegistration() {

        with(AppLogger) {
            if (level == LogLevel.Debug) Log.i("Push Notification", "Register Device")
        }

        // Uses the app.feed3 TaskDispatcher over the BinaryWriter, a different class from the
        // app.checkout one used in registerDevice2.
        Callbacks<Any?>(app.feed3.TaskDispatcher(repository, 2)).p(Schedulers.io).let {
            it.i<RegistrationResult>((a_2(18,
                (object : Function1<String, l_2<RegistrationResult>?> {
                    override fun invoke(fcmToken: String): l_2<RegistrationResult>? {
                        // The emitted string becomes the device identifier, and the fcmToken
                        // property, read at this moment, becomes the auth hash.
                        return registerDevice2(RegisterDeviceDataBuilder(context,fcmToken,ssoIdAuthHash = this@PushManager.fcmToken).registrationData)
                    }
                } as Function1<Any?, Any?>)) as io.reactivex.functions.Function<Any?, l_2<RegistrationResult>>)
            ,false).l(Schedulers.io).let {
            // Successes go to RegisterDeviceSuccessLogger and errors to RegisterDeviceErrorLogger;
            // completion runs the empty action.
            val observer = ConsumerObserver<RegistrationResult>(ConsumerDispatcher(RegisterDeviceSuccessLogger, 17),
                NewsErrorHandler(RegisterDeviceErrorLogger, 21),
                Actions.emptyAction
            )
            it.c(observer)
            // Added after subscribing, so the bag holds the live observer.
            disposables.add(observer)
        }
        }


    }

    companion object {
        /**
         * Volatile so a value written by one thread is seen by the others.
         */
        @Volatile
        var INSTANCE: PushManager? = null
    }

}
