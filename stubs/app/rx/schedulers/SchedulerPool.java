// Stand-in for RxJava 2's schedulers under another name the app gives its scheduler holder
// (imported from app.rx.schedulers, app.rxschedulers and reactive.schedulers): it is
// app.scheduling.Schedulers, whose fields it inherits; workerScheduler (the observeOn side) is
// COMPUTATION (td.a_2.b) like the holder's worker.
package app.rx.schedulers;

import io.reactivex.q_2;

public final class SchedulerPool extends app.scheduling.Schedulers {
    public static final q_2 workerScheduler = worker;

    private SchedulerPool() {
    }
}
