/*
 * Maps one input to one output through Guava's Function, with the fixed tag a choosing the
 * conversion: 0 turns a Track into Mp4Extractor.b's result, 1 copies a collection into an
 * ImmutableMultiset, and any other value wraps FixtureData in a FixtureIndex.
 */
package androidx.media3.extractor.mp4;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

import fixture.FixtureIndex;

import fixturedata.FixtureData;

// Function whose behaviour is selected by a
public final class c implements Function {
    public final int a;

    public c(int type) {
        this.a = type;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.a) {
            case 0:
                return Mp4Extractor.b((Track) input);
            case 1:
                // Equal elements are kept as counts in the multiset, so a list of three equal
                // items yields one element with count 3.
                return ImmutableMultiset.copyOf((Collection) input);

            default:
                return new FixtureIndex((FixtureData) input);
        }
    }
}
