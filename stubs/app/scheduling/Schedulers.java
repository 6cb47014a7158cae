// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers (R8 td.a_2) and RxAndroid's
// AndroidSchedulers.mainThread() under the name the app gives its scheduler holder (imported from
// app.scheduling, schedulers, td, app.rx, scheduling and app.schedulers). AppSchedulers,
// RxSchedulers, SchedulerProvider, BackgroundSchedulers, WorkSchedulers and SchedulersIo are the
// same holder under other names and inherit these fields. From the callers (subscribeOn or
// observeOn, and their comments):
// - IO (td.a_2.c): io, IO, ioScheduler, background, backgroundScheduler, subscribeScheduler,
//   callbackScheduler, c;
// - COMPUTATION (td.a_2.b): computation, delivery, observeScheduler, dataBaseScheduler,
//   taskScheduler, worker, b;
// - the Android main thread: main, mainThread, mainScheduler.
package app.scheduling;

import io.reactivex.q_2;
import mainthread.MainScheduler;

public class Schedulers {
    public static final q_2 io = td.a_2.c;
    public static final q_2 IO = io;
    public static final q_2 ioScheduler = io;
    public static final q_2 background = io;
    public static final q_2 backgroundScheduler = io;
    public static final q_2 subscribeScheduler = io;
    public static final q_2 callbackScheduler = io;
    public static final q_2 c = io;

    public static final q_2 computation = td.a_2.b;
    public static final q_2 delivery = computation;
    public static final q_2 observeScheduler = computation;
    public static final q_2 dataBaseScheduler = computation;
    public static final q_2 taskScheduler = computation;
    public static final q_2 worker = computation;
    public static final q_2 b = computation;

    public static final q_2 main = MainScheduler.mainThread();
    public static final q_2 mainThread = main;
    public static final q_2 mainScheduler = main;

    protected Schedulers() {
    }
}
