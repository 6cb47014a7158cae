// Stand-in for RxJava 2's io.reactivex.functions.Consumer (R8 ic.d_2) under the name the app gives
// it (app.feed3 TaskDispatcher, FunctionConsumer): the same interface.
package rxcallbacks

typealias ItemConsumer<T> = ic.d_2<T>
