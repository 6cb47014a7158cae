/*
 * Guava Predicate that tests a String by passing it to
 * DefaultHttpDataSource.NullFilteringHeadersMap.a and returning that result.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class e implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        boolean result;
        result = DefaultHttpDataSource.NullFilteringHeadersMap.a((String) obj);
        return result;
    }
}
