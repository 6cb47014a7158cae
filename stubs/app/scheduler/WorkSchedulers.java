// Stand-in for RxJava 2's schedulers (Schedulers.io(), computation() and the Android main thread)
// under another name the app gives its scheduler holder: it is app.scheduling.Schedulers, whose
// fields it inherits.
package app.scheduler;

public final class WorkSchedulers extends app.scheduling.Schedulers {
    private WorkSchedulers() {
    }
}
