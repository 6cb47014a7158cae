// Stand-in for RxJava 2's schedulers under another name the app gives its scheduler holder
// (app.feed3's TaskDispatcher and MatchDataSubscriber): ioScheduler is Schedulers.io() (subscribeOn),
// resultScheduler the computation scheduler the results are observed on (observeOn, as td.a_2.b).
package rxschedulers;

import io.reactivex.q_2;

public final class SchedulerSet extends app.scheduling.Schedulers {
    public static final q_2 resultScheduler = computation;

    private SchedulerSet() {
    }
}
