// Stand-in for RxJava 2's ObservableCreate under another name the app gives it (also imported as
// rxsources.CreateSource): it is callbacks.Callbacks (pc.d_2). SourceEmitter and Callback are
// further names of its emitter, which pc.d_2.a_2 implements.
package app.emit;

import callbacks.Callbacks;
import io.reactivex.ObservableOnSubscribe;

public class CreateSource<T> extends Callbacks<T> {
    public CreateSource(ObservableOnSubscribe<T> source) {
        super(source);
    }

    public interface SourceEmitter<T> extends Callbacks.Emitter<T> {
    }

    public interface Callback<T> extends Callbacks.Emitter<T> {
    }
}
