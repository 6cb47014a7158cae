/*
 * Guava Predicate that tests a header Map.Entry by passing it to
 * DefaultHttpDataSource.NullFilteringHeadersMap.b and returning its verdict unchanged.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class d_2 implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        boolean result;
        result = DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
        return result;
    }
}
