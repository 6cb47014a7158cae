/*
 * Checks that a value is a non-empty string, and gives the superclass a name that decode rebuilds
 * at runtime from an encoded character table. decode maps each table character through a reflected
 * method and copies a slice. With flags, it transforms each character with a running key, then may
 * rotate, reverse and shift the slice before writing the string to out[0]. Reflected methods are
 * looked up once and kept in ReflectionCache.methods under int keys, with names built by
 * decodeBytes from base64Table. The static initializer sets base64Table and encodedChars before
 * any decoding runs.
 */
package atd.validation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.collection.b_2;

import atd.decoding.DecodeCursor;
import atd.loader.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class StringDecoder extends Validator {
    /**
     * Difference table read by decodeBytes; null there selects another start value and position,
     * and values() replaces it with an array.
     */
    private static byte[] base64Table = null;
    private static int nameOffset = 0;
    // Counters that drive the opaque branches of the decoder.
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the opaque branches of the validation.
    private static int checkCounter;
    private static int checkState;
    private static char[] encodedChars;

    static {
        // Runs after the field initializers above, so the assignments made by values() are not
        // overwritten by base64Table = null.
        values();
        decodeCounter = 0;
        decodeState = 1;
        checkCounter = 0;
        checkState = 1;
        encodedChars = new char[]{};
    }

    public StringDecoder(String value) {
        // defaultName runs before the superclass constructor, so the decoded name is ready as
        // Validator's first argument.
        super(defaultName(), value);
    }

    private static String defaultName() {
        int[] params = {};
        Object[] out = new Object[1];
        decode("", params, true, out);
        // intern returns the canonical String instance, so every StringDecoder shares one copy of
        // the name.
        return ((String) out[0]).intern();
    }

    // Rebuilds a string from the encoded character table; the flag string selects the transform per character.
    private static void decode(String flagString, int[] params, boolean reverse, Object[] out) {
        try {
            Object flagData = flagString;
            if (flagString != null) {
                int step = decodeCounter + 51;
                decodeState = step % 128;
                int parity = step % 2;
                // ISO-8859-1 turns each char into one byte, so flags[i] lines up with slice
                // position i; a null flag string skips the per-character transform and uses the
                // slice as is.
                flagData = flagString.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) flagData;
            DecodeCursor cursor = new DecodeCursor();
            // key first indexes the table pass and is then reset to 0, after which it carries the
            // running key for the per-character transforms.
            int key = 0;
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            Throwable failure;
            decoding: {
                // When the table is present, each character goes through a one-int reflected
                // method into a new array, leaving encodedChars itself unchanged.
                if ((table != null ? 0 : 1) == 0) {
                    int step = decodeState + 79;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] chars = new char[tableLength];
                    for (; (key < tableLength ? 77 : 36) == 77; key++) {
                        char ch = table[key];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map cache = ReflectionCache.methods;
                            // The Method is resolved on first use and stored under this key, so
                            // later characters and later decode calls skip class and name lookup.
                            Object cached = cache.get(-1708792688);
                            if (cached == null) {
                                Class loadedClass = (Class) ReflectionCache.findClass(Color.red(0)
                                        + 2313, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, seedCopy, (byte) (seedCopy + 2), nameOut);
                                Method method = loadedClass.getMethod((String) nameOut[0], int.class);
                                cache.put(-1708792688, method);
                                cached = method;
                            }
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        chars[key] = charValue;
                    }
                    table = chars;
                    key = 0;
                }
                char[] slice = new char[count];
                // Throws IndexOutOfBoundsException if offset or count is negative or offset +
                // count passes the table length.
                System.arraycopy(table, offset, slice, 0, count);
                char[] result;
                if (flags != null) {
                    result = new char[count];
                    cursor.index = 0;
                    int step = decodeState + 123;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int pos = cursor.index;
                        if (pos >= count) {
                            break;
                        }
                        // Flag byte 1 selects one two-int transform and any other value selects a
                        // second one; both receive the character and the running key.
                        if (flags[pos] == 1) {
                            int innerStep = decodeState + 89;
                            decodeCounter = innerStep % 128;
                            int innerParity = innerStep % 2;
                            char ch = slice[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = (int) ch;
                                Map cache = ReflectionCache.methods;
                                Object cached = cache.get(10570995);
                                if (cached == null) {
                                    int classId = TextUtils.indexOf("", '0', 0) + 559;
                                    char classKey = (char) (Color.red(0) + 5486);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class loadedClass = (Class) ReflectionCache.findClass(classId, classKey,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 22);
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(seed, seedCopy, (byte) (seedCopy + 3), nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    cached = loadedClass.getMethod(methodName, paramTypes);
                                    cache.put(10570995, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            result[pos] = charValue;
                        } else {
                            char ch = slice[pos];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = (int) ch;
                                Map cache = ReflectionCache.methods;
                                Object cached = cache.get(-502074319);
                                if (cached == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class loadedClass = (Class) ReflectionCache.findClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 200,
                                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            23 - ImageFormat.getBitsPerPixel(0));
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    cached = loadedClass.getMethod("", paramTypes);
                                    cache.put(-502074319, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            result[pos] = charValue;
                        }
                        // The next position's key is the character just produced, so each output
                        // depends on all earlier ones; position 0 uses key 0.
                        key = result[cursor.index];
                        try {
                            // Nothing else in this loop moves cursor.index, so the loop ends only
                            // if this reflected call advances it.
                            Object[] args = {cursor, cursor};
                            Map cache = ReflectionCache.methods;
                            Object cached = cache.get(-399400818);
                            if (cached == null) {
                                Class loadedClass = (Class) ReflectionCache.findClass(854
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(seed, seedCopy, (byte) seedCopy, nameOut);
                                cached = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-399400818, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                    }
                } else {
                    result = slice;
                }
                // Only a positive rotation reaches this step; zero or negative leaves the
                // characters untouched.
                if ((rotation > 0 ? 49 : 34) != 34) {
                    int step = decodeState + 65;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    char[] rotated = new char[count];
                    b_2.i(result, 0, rotated, 0, count, count, rotation, rotated, 0, result, rotation, rotated, rotation, result, 0);
                }
                // With reverse set, position pos takes the character at count - pos - 1; for count
                // 3, a, b, c becomes c, b, a.
                if ((reverse ? 0 : 1) == 0) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    int step = decodeCounter + 57;
                    decodeState = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int pos = cursor.index;
                        if (pos >= count) {
                            break;
                        }
                        reversed[pos] = result[count - pos - 1];
                        pos++;
                        cursor.index = pos;
                    }
                    result = reversed;
                }
                // Each character is lowered by params[2], the same value as shift; with shift 2,
                // 'c' (99) becomes 'a' (97).
                if ((shift > 0 ? 11 : 0) == 11) {
                    int pos = 0;
                    while (true) {
                        cursor.index = pos;
                        pos = cursor.index;
                        if (pos >= count) {
                            break;
                        }
                        result[pos] -= params[2];
                        pos++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Exceptions from inside a reflected method arrive wrapped, so the cause is rethrown
            // when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short name from the byte table by walking running differences.
    private static void decodeBytes(byte lengthSeed, short offsetSeed, int valueSeed, Object[] out) {
        int value = 104 - valueSeed * 2;
        byte[] table = base64Table;
        int length = lengthSeed * 2 + 1;
        int position = offsetSeed * 2 + 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (table == null) {
            index = 0;
            position++;
            value = last + -value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This constructor uses 0 as each char's high byte, so every char equals its
                // byte's unsigned value, 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value += -delta;
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so either yields
     * false.
     */
    private static boolean isNonEmpty(String value) {
        int step = checkState + 3;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            TextUtils.isEmpty(value);
            throw null;
        }
        if (!TextUtils.isEmpty(value)) {
            int nextStep = checkState + 73;
            checkCounter = nextStep % 128;
            int parity = nextStep % 2;
            return true;
        }
        return false;
    }

    /**
     * Public and callable again; each call assigns a new array to base64Table and sets nameOffset.
     */
    public static void values() {
        base64Table = new byte[]{};
        nameOffset = 125;
    }

    @Override
    public final boolean isValid(Object value) {
        int step = checkState + 105;
        checkCounter = step % 128;
        int parity = step % 2;
        boolean nonEmpty = isNonEmpty((String) value);
        int nextStep = checkState + 21;
        checkCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) == 1) {
            throw null;
        }
        return nonEmpty;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
