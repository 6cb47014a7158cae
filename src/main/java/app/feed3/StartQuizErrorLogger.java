package app.feed3;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Logs why a quiz could not be started; the quiz screen is left as it is.
 */
public final class StartQuizErrorLogger implements Function1<Object, Object> {
    public static final StartQuizErrorLogger INSTANCE = new StartQuizErrorLogger();

    private StartQuizErrorLogger() {
    }

    @Override
    public Object invoke(Object error) {
        Log.e("QuizFragment", "quiz could not be started", (Throwable) error);
        return Unit.INSTANCE;
    }
}
