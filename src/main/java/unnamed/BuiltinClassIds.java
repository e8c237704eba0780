/*
 * Builds an insertion-ordered set of ClassIdOwner values once, at class load, from six m86 keys. A
 * separate ClassIdOwner is built for m86.g.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class BuiltinClassIds {
    public static final LinkedHashSet primitiveClassIds;
    public static final ClassIdOwner arrayClassId;

    static {
        Iterable listOfArgs = ComposeUiUtils2.listOfArgs(new ItemKey[]{m86.a, m86.h, m86.i, m86.c, m86.d, m86.f});

        LinkedHashSet set = new LinkedHashSet();
        for (ItemKey f : (Iterable<ItemKey>) listOfArgs) {
            set.add(ClassIdOwner.of(f));
        }
        primitiveClassIds = set;
        arrayClassId = ClassIdOwner.of(m86.g);
    }
}
