/*
 * A no-argument lambda whose result depends on kind, with owner as the scope it reads from. Kind 0
 * gathers descriptors into one insertion-ordered set over three guarded passes; kinds 1 to 4 each
 * return a single owner call with a fixed r23 filter; any other kind returns null.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyScopeResolver extends Lambda implements Function0 {
    public final int kind;
    public final an6 owner;

    /**
     * This constructor fixes kind at 5 and keeps only scope; resolver and context are not stored.
     */
    public LazyScopeResolver(an6 scope, xia resolver, i36 context) {
        super(0);
        kind = 5;
        owner = scope;
    }

    public LazyScopeResolver(an6 scope, int kindInit) {
        super(0);
        kind = kindInit;
        owner = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                r23 kindFilter = r23.m;
                o86 nameFilter = o86.m;
                List list = kindFilter.a;
                an6 scope = owner;
                // LinkedHashSet keeps first-seen order and drops a descriptor found under several
                // names.
                Set mutableSet = new LinkedHashSet();
                // Pass one runs only when the filter accepts r23.l: each name gets a single lookup
                // through f, and null results are skipped.
                if (kindFilter.a(r23.l)) {
                    for (fy8 name : (Set<fy8>) scope.h(kindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        mp1 descriptor = scope.f(name, 13);
                        if(descriptor != null) {
                            mutableSet.add(descriptor);
                        }
                    }
                }
                // Passes two and three add every result of c, then of b; both are skipped when
                // list already contains n23.a.
                if (kindFilter.a(r23.i)&&!list.contains(n23.a)) {
                    for (fy8 name : (Set<fy8>) scope.i(kindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        mutableSet.addAll(scope.c(name, 13));
                    }
                }
                if (kindFilter.a(r23.j)&&!list.contains(n23.a)) {
                    for (fy8 name : (Set<fy8>) scope.o(kindFilter)) {
                        nameFilter.invoke(name);
                        mutableSet.addAll(scope.b(name, 13));
                    }
                }
                return vt1.m1(mutableSet);
            case 1:
                return owner.h(r23.o, null);
            case 2:
                return owner.k();
            case 3:
                return owner.i(r23.p, null);
            case 4:
                return owner.o(r23.q);
            default:
                return null;
        }
    }
}
