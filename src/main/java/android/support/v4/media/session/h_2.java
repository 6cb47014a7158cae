/*
 * Supplies a one-element extractor array that holds a fresh DefaultContainerExtractor on each
 * call. Also groups stateless static helpers for a linear transform, hash-combining steps,
 * StringBuilder concatenation shortcuts, a one-item list factory built on a_2.i, a map insert and
 * a reflective set-membership check.
 */
package android.support.v4.media.session;

import android.net.Uri;

import com.apollographql.apollo3.api.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import binding.FragmentLoginBinding;

import androidx.activity.a_2;

import data.values.IntEntry;

import extraction.ContainerExtractor;
import extraction.ExtractorSupplier;

import plainextractor.DefaultContainerExtractor;

public final class h_2 implements ExtractorSupplier {
    public static float a(float value, float origin, float scale, float shift) {
        // Subtracts the origin, scales, then adds the shift: a(5, 1, 2, 3) gives (5 - 1) * 2 + 3 =
        // 11.
        return (value - origin) * scale + shift;
    }

    public static int b(Optional optional, int seed, int multiplier) {
        // One step of a running hash, and int arithmetic wraps on overflow. With hashCode 7, seed
        // 0 and multiplier 31 the result is 217.
        return (optional.hashCode() + seed) * multiplier;
    }

    public static int c(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static String d(String prefix, int i, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String e(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String f(String prefix, StringBuilder stringBuilder) {
        return new StringBuilder(prefix).append((Object) stringBuilder).toString();
    }

    public static String g(StringBuilder stringBuilder, long value, String suffix) {
        return stringBuilder.append(value).append(suffix).toString();
    }

    public static StringBuilder h(String prefix, int i) {
        return new StringBuilder(prefix).append(i);
    }

    public static StringBuilder i(String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(middle).append(suffix);
    }

    public static StringBuilder j(String prefix, SimpleTypeMarker simpleTypeMarker, String suffix) {
        return new StringBuilder(prefix).append(simpleTypeMarker).append(suffix);
    }

    public static List k() {
        // The same object is both the null-checked value and the added element, and one list
        // serves as both target and result. The call therefore returns an unmodifiable one-element
        // list holding "9".
        Object item = "9";
        ArrayList list = new ArrayList(1);
        return a_2.i(item, list, item, list);
    }

    public static void l(int i, HashMap hashMap, FragmentLoginBinding fragmentLoginBinding) {
        // Replaces any IntEntry already stored for the same binding key.
        hashMap.put(fragmentLoginBinding, new IntEntry(i));
    }

    public static boolean m(Class cls, String fieldName, Object obj, Set set) throws IllegalAccessException, NoSuchFieldException {
        // getField finds only public fields, inherited ones included, and throws
        // NoSuchFieldException otherwise; obj may be null for a static field.
        return set.contains(cls.getField(fieldName).get(obj));
    }

    @Override public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new DefaultContainerExtractor()};
    }
}
