/*
 * Runnable that puts many deferred tasks behind one class, with kind choosing the target's type
 * and action when run is called. Most kinds forward to a static method of the target's class. A
 * few carry logic inline, such as closing an animation input stream, delivering an animation
 * task's result to its listeners and running a batch processor only under conditions.
 */
package androidx.activity;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;

import animation.AnimationTask;
import animation.CompositionLoader;
import animation.ResultListener;
import animation.TaskResult;

import animutils.AnimLog;
import animutils.StreamUtils;

import com.facebook.GraphRequest;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FileLruCache;
import com.google.android.material.search.SearchView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import pipeline.StageRunner;

import work.BatchProcessor;

public final class m_2 implements Runnable{
    public final int a;
    public final Object b;

    /**
     * Kind must match the runtime type of target, because each case casts it unchecked; a mismatch
     * throws ClassCastException when run executes.
     */
    public m_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                ComponentDialog.a((ComponentDialog)target);
                return;
            case 1:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar)target);
                return;
            case 2:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient)target);
                return;
            case 3:
                QueryInterceptorDatabase.e((QueryInterceptorDatabase)target);
                return;
            case 4:
                QueryInterceptorStatement.i((QueryInterceptorStatement)target);
                return;
            case 5:
                InputStream inputStream = (InputStream)target;
                HashMap cache = CompositionLoader.cache;
                StreamUtils.closeQuietly(inputStream);
                return;
            case 6:
                AnimationTask task = (AnimationTask)target;
                TaskResult result = task.result;
                // A task with no result does nothing. Otherwise a non-null value goes to the
                // success listeners, and a null value sends the exception to the failure
                // listeners.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        // Notify success listeners on a snapshot of the listener list.
                        synchronized (task) {
                            Iterator iterator = new ArrayList(task.successListeners).iterator();
                            while (iterator.hasNext()) {
                                ((ResultListener)iterator.next()).onResult(value);
                            }
                        }
                        return;
                    }
                    // Reached only when value is null; the exception itself becomes the listener
                    // argument.
                    Throwable exception = result.exception;
                    synchronized (task) {
                        // The listener list is copied under the task's lock, so a listener that
                        // adds or removes listeners during its callback cannot break the
                        // iteration.
                        ArrayList failureListeners = new ArrayList(task.failureListeners);
                        if (failureListeners.isEmpty()) {
                            // With no failure listener the error would reach no one, so it is
                            // logged as a warning.
                            AnimLog.warning("Lottie encountered an error but no failure listener was added:", exception);
                        }
                        Iterator iterator = failureListeners.iterator();
                        while (iterator.hasNext()) {
                            ((ResultListener)iterator.next()).onResult(exception);
                        }
                    }
                }
                return;
            case 7:
                AppEventsConversionsAPITransformerWebRequests.a((GraphRequest)target);
                return;
            case 8:
                FacebookWebFallbackDialog.d((FacebookWebFallbackDialog)target);
                return;
            case 9:
                FileLruCache.b((FileLruCache)target);
                return;
            case 10:
                SearchView.h((SearchView)target);
                return;
            case 11:
                ((com.kaltura.android.exoplayer2.drm.a_2) target).b(null);
                return;
            case 12:
                BatchProcessor processor = ((BatchProcessor.ProcessTask)target).outer;
                // Runs only when work is pending and either of the two low flag bits is set. Flags
                // 2 gives 2 & 3 = 2 and processes; flags 4 gives 0 and skips.
                if (processor.pending != null && (processor.flags & 3) != 0) {
                    processor.process();
                }
                return;
            // Any kind not matched above, including 13 and negatives, resumes a StageRunner.
            default:
                ((StageRunner)target).resume();
                return;
        }
    }
}
