// Stand-in for RxJava 2's ObservableElementAtMaybe, i.e. Observable.firstElement() (R8 pc.k_2),
// under the name the app gives it (app.feed3 TaskDispatcher, MatchDataSubscriber): the same class.
package rxsources

typealias ElementSource<T> = pc.k_2<T>
