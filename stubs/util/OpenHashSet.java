// Stand-in for RxJava 2's io.reactivex.internal.util.OpenHashSet, whose table the app's
// app.pelvelor.CompositeDisposable reads and shrinks itself: an open-addressing set with linear
// probing, so its fields are public here. Slots are (h ^ h >>> 16) & mask with h = hashCode * 0x9E3779B9.
package util;

public final class OpenHashSet<T> {
    private static final float LOAD_FACTOR = 0.75f;

    public Object[] keys = new Object[16];
    public int mask = 15;
    public int size;
    private int maxSize = (int) (16 * LOAD_FACTOR);

    private static int slot(Object value, int mask) {
        int h = value.hashCode() * -1640531527;
        return (h ^ h >>> 16) & mask;
    }

    public boolean add(T value) {
        int index = slot(value, mask);
        for (Object current = keys[index]; current != null; current = keys[index]) {
            if (current.equals(value)) {
                return false;
            }
            index = index + 1 & mask;
        }
        keys[index] = value;
        if (++size >= maxSize) {
            grow();
        }
        return true;
    }

    private void grow() {
        Object[] old = keys;
        keys = new Object[old.length * 2];
        mask = keys.length - 1;
        maxSize = (int) (keys.length * LOAD_FACTOR);
        for (Object value : old) {
            if (value != null) {
                int index = slot(value, mask);
                while (keys[index] != null) {
                    index = index + 1 & mask;
                }
                keys[index] = value;
            }
        }
    }
}
