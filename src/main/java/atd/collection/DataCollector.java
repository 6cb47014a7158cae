/*
 * Runs device data collection on a pool of three threads and closes the session on request. Both
 * public methods go through the static dispatch, which picks its branch from the sum of its first
 * two int arguments. collect passes a pair summing to 0 and reaches the task path, where
 * CollectorSession.dispatch supplies a Callable for the session and parameters that is paired with
 * the stored callback and submitted. close passes a pair summing to 1 and reaches closeSession.
 */
package atd.collection;

import atd.model.CollectionParams;
import atd.model.DeviceData;
import atd.task.CallbackTask;
import atd.task.ResultCallback;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DataCollector {
    // Counters that drive the opaque branches.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Shared by every collect call on this instance; at most three submitted tasks run at once and
     * later ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Set in the constructor and cleared by closeSession, so a collect after close hands null to
     * CollectorSession.dispatch as the session.
     */
    private CollectorSession session;
    private final ResultCallback<DeviceData> callback;

    /**
     * args[0] must be the collector. The session is closed only when present and the field is then
     * nulled, so a second close skips the close call.
     */
    private static Object closeSession(Object[] args) {
        DataCollector collector = (DataCollector) args[0];
        int state = flowState;
        int step = state + 8 - 1;
        flowCounter = step % 128;
        int parity = step % 2;
        CollectorSession current = collector.session;
        if ((current != null ? 1 : 0) != 0) {
            int mixed = state ^ 0x45;
            int doubled = (state & 0x45 | mixed) << 1;
            int negated = -mixed;
            int sum = (doubled & negated) + (doubled | negated);
            flowCounter = sum % 128;
            int marker = sum % 2 != 0 ? 83 : 78;
            current.close();
            collector.session = null;
            if (marker == 83) {
                throw null;
            }
        }
        int nextStep = flowState + 79;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 42 : 15) != 15) {
            int unreachable = 37 / 0;
        }
        return null;
    }

    // Starts a collection task or closes the session, depending on the mixed selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notSecond = ~second;
        int notThird = ~third;
        Object result;
        // Checked bit by bit, the weighted terms add up to first + second for every bit
        // combination, so third never affects the choice. Example: collect passes 1877211052 and
        // -1877211052, sum 0, so the task branch runs; close passes -923573567 and 923573568, sum
        // 1, so closeSession runs.
        if ((~(first | notThird) | (~(third | ~first) | notSecond)) * 45
                + ((~(second | first) | ~(notSecond | third)) * -45 + ((~(notSecond | notThird) | first) * -90 + (second * 46 + first * 46))) != 1) {
            Object[] sessionArgs = new Object[2];
            DataCollector collector = (DataCollector) args[0];
            CollectionParams params = (CollectionParams) args[1];
            CollectorSession session = (CollectorSession) (sessionArgs[0] = collector.session);
            sessionArgs[1] = params;
            Callable task = (Callable) CollectorSession.dispatch(sessionArgs, -1002560179, 1002560180,
                    System.identityHashCode(session));
            // submit returns at once and its Future is dropped, so collect never blocks; the
            // outcome can only travel through the callback given to CallbackTask.
            CallbackTask callbackTask = new CallbackTask<>(collector.callback,
                    task);
            collector.executor.submit(callbackTask);
            int step = flowState + 4 - 1;
            flowCounter = step % 128;
            int parity = step % 2;
            result = null;
        } else {
            result = closeSession(args);
        }
        return result;
    }

    public DataCollector(String name, Object options, ResultCallback<DeviceData> callback) {
        session = new CollectorSession(name, options);
        this.callback = callback;
    }

    public final void close() {
        dispatch(new Object[]{this}, -923573567, 923573568, System.identityHashCode(this));
    }

    public final void collect(CollectionParams params) {
        dispatch(new Object[]{this, params}, 1877211052, -1877211052, System.identityHashCode(this));
    }
}
