// Stand-in for RxJava 2's MaybeCallbackObserver (R8 oc.b_2) under the name the app gives it
// (app.feed3 TaskDispatcher, MatchDataSubscriber): the same class.
package rxsinks

typealias CallbackSink<T> = oc.b_2<T>
