// Stand-in for RxJava 2's io.reactivex.ObservableOnSubscribe under its R8 name: subscribe keeps its
// name and takes the R8 emitter m_2. It is a real ObservableOnSubscribe; a real emitter handed to
// it is wrapped in a pc.d_2.CreateEmitter.
package io.reactivex;

import pc.d_2;

public interface n_2<T> extends ObservableOnSubscribe<T> {
    void subscribe(m_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(emitter instanceof m_2 ? (m_2<T>) emitter : new d_2.CreateEmitter<>(emitter));
    }
}
