/*
 * Collects Disposables so they can be released together, with type choosing the storage: 0 keeps
 * them in an OpenHashSet and any other value in a LinkedList. The volatile disposed flag is read
 * first without locking and checked again inside synchronized(this), and resources only changes
 * under that lock. Once disposed, add disposes its argument at once, remove returns false, and
 * further dispose calls do nothing. dispose detaches resources under the lock, then disposes the
 * members outside it and gathers their failures into one thrown error.
 */
package app.pelvelor;

import app.firebase.AnalyticsHolder;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.internal.util.ExceptionHelper;
import util.OpenHashSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableGroup {

    /**
     * Fixed at construction; 0 selects hash-set storage and every other value selects a linked
     * list.
     */
    public final int type;

    public volatile boolean disposed;
    /**
     * Null until the first add and again after dispose; it holds an OpenHashSet or a List
     * according to type, so every cast relies on type never changing.
     */
    public Object resources ;

    public CompositeDisposable(final int type) {
        this.type = type;
    }

    /**
     * Returns true when stored; when this container is already disposed, the argument is disposed
     * instead and false is returned.
     */
    public final boolean add(Disposable disposable) {
        switch (this.type) {
            case 0: {
                if (!this.disposed) {
                    synchronized (this) {
                        // Checked again under the lock because dispose may have run between the
                        // first check and acquiring the monitor.
                        if (!this.disposed) {
                            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) resources;
                            if (set == null) {
                                set = new OpenHashSet<>();
                                resources = set;
                            }

                            set.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only when disposed, so a late arrival is released here instead of being
                // kept.
                disposable.dispose();
                return false;
            }
            default: {
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List<Disposable> list = (List<Disposable>) resources;
                            if (list == null) {
                                list = new LinkedList<>();
                                resources = list;
                            }

                            // A LinkedList keeps duplicates, so the same disposable added twice is
                            // disposed twice and needs two removes.
                            list.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
            }
        }
    }

    public final boolean isDisposed() {
        switch (this.type) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }

    @Override
    public final boolean remove(Disposable disposable) {
        switch (this.type) {
            case 0: {
                // Null is rejected before the disposed check, so it throws even on a disposed
                // container.
                Objects.requireNonNull(disposable, "disposable is null");
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            OpenHashSet<Disposable> set = (OpenHashSet<Disposable>) resources;
                            if (set != null) {
                                Object[] tab = set.keys;
                                int mask = set.mask;
                                int h = disposable.hashCode() * -1640531527;
                                // Example: if the product h is 0x12345678, h >>> 16 is 0x1234, the
                                // XOR leaves 0x444C in the low bits, and with mask 15 the search
                                // starts at slot 12.
                                int hash = (h ^ h >>> 16) & mask;

                                Object curr;
                                found: {
                                    // Linear probing: each miss moves to the next slot, wrapping
                                    // through the mask, until a match or an empty slot ends the
                                    // search.
                                    for (curr = tab[hash]; curr != null; hash = hash + 1 & mask) {
                                        if (curr.equals(disposable)) {
                                            break found;
                                        }

                                        curr = tab[hash + 1 & mask];
                                    }

                                    // An empty slot reached before any match means the disposable
                                    // is not in the set.
                                    return false;
                                }

                                // size drops once here, before the shift; entries moved by the
                                // loop below are not recounted.
                                --set.size;

                                // Move following entries back into the freed slot so later probes still find them
                                while (true) {
                                    // last is the current hole and next scans forward from it.
                                    int last = hash;
                                    int next = hash + 1;
                                    while (true) {
                                        next &= mask;
                                        Object curr2 = tab[next];
                                        if (curr2 == null) {
                                            // The probe chain ends here, so the last hole is
                                            // cleared and the removal is complete.
                                            tab[last] = null;
                                            return true;
                                        }

                                        int h2 = curr2.hashCode() * -1640531527;
                                        int slot = (h2 ^ h2 >>> 16) & mask;
                                        // An entry may move back into the hole only when its home
                                        // slot lies outside the cyclic range (last, next]. With
                                        // mask 7, last 2 and next 3, an entry whose home is 1
                                        // moves to slot 2 and one whose home is 3 stays; with
                                        // wrap, last 6 and next 0, home 5 moves and home 7 stays.
                                        if (last <= next ? last >= slot || slot > next : last >= slot && slot > next) {
                                            tab[last] = curr2;
                                            // The moved entry's old slot becomes the new hole, and
                                            // scanning resumes after it.
                                            hash = next;
                                            break;
                                        }
                                        next++;
                                    }
                                }
                            }

                            // No set yet means nothing was ever added.
                            return false;
                        }
                    }
                }

                return false;
            }
            default: {
                Objects.requireNonNull(disposable, "Disposable item is null");
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            List<Disposable> list = (List<Disposable>) resources;
                            // LinkedList.remove drops only the first equal element and reports
                            // whether one was found.
                            return list != null && list.remove(disposable);
                        }
                    }
                }

                return false;
            }
        }
    }

    /**
     * The argument is disposed only when it was actually removed, so a disposable not held here is
     * left untouched.
     */
    public final boolean removeAndDispose(Disposable disposable) {
        switch (this.type) {
            case 0:
                if (this.remove(disposable)) {
                    disposable.dispose();
                    return true;
                }

                return false;
            default:
                if (this.remove(disposable)) {
                    disposable.dispose();
                    return true;
                }

                return false;
        }
    }

    @Override
    public final void dispose() {
        List errors = null;

        switch (this.type) {
            case 0:
                if (!this.disposed) {
                    OpenHashSet<Disposable> set;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }

                        // Flag and detach happen under the same lock, so concurrent dispose calls
                        // yield a single winner and add cannot insert into the detached
                        // collection.
                        this.disposed = true;
                        set = (OpenHashSet<Disposable>) resources;
                        resources = null;
                    }

                    if (set != null) {
                        // Walks the raw slot array; empty slots are null and fail the instanceof
                        // test, so only stored members are disposed.
                        Object[] keys = set.keys;

                        for (Object o : keys) {
                            if (!(o instanceof Disposable)) {
                                continue;
                            }

                            try {
                                ((Disposable) o).dispose();
                            } catch (Throwable throwable) {
                                // Each failure goes to AnalyticsHolder.throwIfFatal first; if that
                                // returns, the error is kept and the remaining members are still
                                // disposed.
                                AnalyticsHolder.throwIfFatal(throwable);
                                if (errors == null) {
                                    errors = new ArrayList<>();
                                }

                                errors.add(throwable);
                            }
                        }
                        // A single failure is rethrown through ExceptionHelper.wrapOrThrow; two or
                        // more are wrapped together in a CompositeException.
                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                            } else {
                                throw new CompositeException(errors);
                            }
                        }
                    }
                }
                // Ends the set branch so the list branch below does not run.
                return;
            default:
                if (!this.disposed) {
                    List<Disposable> list;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }

                        this.disposed = true;
                        list = (List<Disposable>) resources;
                        resources = null;
                    }

                    if (list != null) {
                        for (Disposable disposable: list) {
                            try {
                                disposable.dispose();
                            } catch (Throwable throwable) {
                                AnalyticsHolder.throwIfFatal(throwable);
                                if (errors == null) {
                                    errors = new ArrayList<Throwable>();
                                }

                                errors.add(throwable);
                            }
                        }

                        if (errors != null) {
                            if (errors.size() == 1) {
                                throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
                            }

                            throw new CompositeException(errors);
                        }
                    }
                }
        }
    }
}
