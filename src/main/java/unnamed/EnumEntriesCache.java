/*
 * Lazily computes one of three views of a reflected class, chosen by mode. Mode 0 gives a
 * name-to-entry map of its enum constants, mode 1 the set of its mapped nested classes, and any
 * other mode the member names plus the nested class names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class EnumEntriesCache extends LambdaBase implements Function0 {

    public final int mode;
    public final KClassHolder owner;

    public EnumEntriesCache(KClassHolder owner, int i) {
        super(0);
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        KClassHolder owner = this.owner;
        switch (mode) {
            case 0:
                Iterable fields = owner.reflectClass.fields();
                ArrayList enumFields = new ArrayList<>();
                for (Object element : fields) {
                    if (((EnumEntry) element).field.isEnumConstant()) {
                        enumFields.add(element);
                    }
                }
                // The map is sized from the number of enum fields but never below 16. The
                // LinkedHashMap keeps the order of the fields, and a later field with a name
                // already seen replaces the earlier entry.
                int capacity = ArrayUtils.mapCapacity(CollectionSizesKt.collectionSizeOrDefault(enumFields, 10));
                Map byName = new LinkedHashMap<>((capacity < 16) ? 16 : capacity);
                for (Object element : enumFields) {
                    byName.put(((EnumEntry) element).getName(), element);
                }
                return byName;

            case 1:
                Class[] declaredClasses = owner.reflectClass.jClass.getDeclaredClasses();
                SourceCollection classes = EnumUtils.asSequence(declaredClasses);
                DeclaredClassPredicate filter = DeclaredClassPredicate.FILTER;
                // Declared classes pass through FILTER, are converted with MAPPER and are then
                // collected into a set, so results that are equal after mapping appear once.
                return CollectionOps.toSet(SequenceOps.toList(SequenceOps.map(new FilterSequence(classes, false, filter), DeclaredClassPredicate.MAPPER)));

            default:
                return SetOps.plus(owner.getMemberNames(), (Iterable) owner.getNestedClassNames());
        }
    }
}
