/*
 * Joins two Modifier2 values into one, with first applied before second. any checks second only
 * when first finds no match, and foldIn feeds the result of folding first into the fold of second.
 * equals and hashCode compare both halves, and toString folds with Accumulators.APPEND from an
 * empty start and passes that text with the brackets to StringBuilders.join.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CombinedFilter implements Modifier2 {
    public final Modifier2 first;

    public final Modifier2 second;

    public CombinedFilter(Modifier2 Modifier2Impl, Modifier2 Modifier2Impl2) {
        this.first = Modifier2Impl;
        this.second = Modifier2Impl2;
    }
    @Override
    public final boolean any(Function1 predicate) {
        // Returns true when either modifier reports a match.
        return first.any(predicate) || second.any(predicate);
    }    @Override
    public final Object foldIn(Function2 operation, Object obj) {
        Object accumulated = first.foldIn(operation, obj);
        return second.foldIn(operation, accumulated);
    }    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CombinedFilter) {
            CombinedFilter other = (CombinedFilter) obj;
            if (first.equals(other.first) && Intrinsics.areEqual(second, other.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int firstHash = first.hashCode();
        // The hash is 31 times second's hash plus first's, so swapping the two halves usually
        // changes it.
        return second.hashCode() * 31 + firstHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        return StringBuilders.join(sb, (String) foldIn(Accumulators.APPEND, ""), ']');
    }
}
