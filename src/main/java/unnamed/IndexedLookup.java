/*
 * Answers a type by position: keys and values are parallel arrays, and a type whose node is an irc
 * gets the value stored at that irc's index. The caching flag is fixed at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedLookup extends SubstitutionBase {
    public final irc[] keys;
    public final ListEntry[] values;
    public final boolean shouldCache;

    public IndexedLookup(irc[] typeParams, ListEntry[] types, boolean cache) {
        super();
        // getClass throws NullPointerException for a null array, so both arrays are non-null from
        // here on.
        typeParams.getClass();
        types.getClass();
        keys = typeParams;
        values = types;
        shouldCache = cache;
    }

    @Override
    public final boolean isCacheEnabled() {
        return this.shouldCache;
    }

    @Override
    public final ListEntry lookup(ch6 type) {
        ComposeNode composeNode = type.j0().b();
        irc typeParameter = composeNode instanceof irc ? (irc) composeNode : null;
        if (typeParameter != null) {
            int index = typeParameter.getIndex();
            irc[] typeParameters = this.keys;
            // The n() check rejects an in-range index whose key differs from this parameter; an
            // index of 2 with two keys returns null.
            if (index < typeParameters.length && Intrinsics.areEqual(typeParameters[index].n(), typeParameter.n())) {
                return this.values[index];
            }
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }
}
