/*
 * Supplies a one-element extractor array holding a new FlaggedContainerExtractor built with 0.
 * Also holds small stateless helpers for arithmetic, list lookups, string concatenation, building
 * a one-item unmodifiable list and binding SQL nulls.
 */
package androidx.activity;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;

import extraction.ContainerExtractor;
import extraction.ExtractorSupplier;

import flagextractor.FlaggedContainerExtractor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class a_2 implements ExtractorSupplier {
    public static int a(int first, int second, int third, int fourth) {
        // Example: a(10, 5, 3, 2) = 15 - 3 - 2 = 10.
        return (first + second) - third - fourth;
    }

    public static Object b(zzbl zzbl, int i, List list, int index) {
        // zzh.zzh runs with the name and the list before the element at index is read, so anything
        // it throws stops the lookup.
        zzh.zzh(zzbl.name(), i, list);
        return list.get(index);
    }

    public static Object c(List list, int i) {
        // Counts from the end: i = 1 returns the last element, while i = 0 or i greater than the
        // size throws IndexOutOfBoundsException.
        return list.get(list.size() - i);
    }

    public static String d(String prefix, Class cls, String suffix) {
        return new StringBuilder(prefix).append(cls).append(suffix).toString();
    }

    public static String e(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String f(StringBuilder stringBuilder, int i, char c) {
        return stringBuilder.append(i).append(c).toString();
    }

    public static String g(StringBuilder stringBuilder, String first, String second) {
        return stringBuilder.append(first).append(second).toString();
    }

    public static List h() {
        Object item = "8";
        ArrayList list = new ArrayList(1);
        return i(item, list, item, list);
    }

    /**
     * Null-checks checked, which throws NullPointerException on null, then appends element to
     * target and returns a read-only view of result. h passes one list for both target and result,
     * so the view shows the added item.
     */
    public static List i(Object checked, ArrayList target, Object element, ArrayList result) {
        Objects.requireNonNull(checked);
        target.add(element);
        return Collections.unmodifiableList(result);
    }

    public static void j(SupportSQLiteStatement supportSQLiteStatement, int first, int second, int third) {
        // Bind indexes are 1-based, as in SQLite.
        supportSQLiteStatement.bindNull(first);
        supportSQLiteStatement.bindNull(second);
        supportSQLiteStatement.bindNull(third);
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new FlaggedContainerExtractor(0)};
    }
}
