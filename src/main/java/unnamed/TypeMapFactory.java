/*
 * Deferred provider whose kind chooses what invoke builds. Kind 0 returns a fixed-size list of
 * four entries looked up through the registry, and any other kind builds TypeMappings from every
 * PairedType entry. Each call repeats the lookups, and nothing is cached here.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class TypeMapFactory implements Function0 {
    public final int kind;
    public final TypeRegistry registry;

    public TypeMapFactory(TypeRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Arrays.asList returns a list backed by the array, so it cannot grow or shrink.
                return Arrays.asList(new TypeEntry[]{
                        this.registry.getLookup().find(TypeNames.FIRST),
                        this.registry.getLookup().find(TypeNames.SECOND),
                        this.registry.getLookup().find(TypeNames.THIRD),
                        this.registry.getLookup().find(TypeNames.FOURTH)});
            default:
                TypeRegistry typeRegistry = this.registry;
                // The three maps hold the same pairs in different forms: entry to target type,
                // source type to target type, and target type back to source. When two entries
                // resolve to the same source or target type, the later entry overwrites the
                // earlier one in that HashMap.
                EnumMap enumMap = new EnumMap(PairedType.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                for (PairedType entry : PairedType.values()) {
                    String sourceName = entry.source.asString();
                    // A null name or type is reported through reportNull, then throw null raises a
                    // NullPointerException, so one bad entry aborts the whole build.
                    if (sourceName != null) {
                        ResolvedType sourceType = typeRegistry.getClassByName(sourceName).getDefaultType();
                        if (sourceType != null) {
                            String targetName = entry.target.asString();
                            if (targetName != null) {
                                ResolvedType targetType = typeRegistry.getClassByName(targetName).getDefaultType();
                                if (targetType != null) {
                                    enumMap.put(entry, targetType);
                                    hashMap.put(sourceType, targetType);
                                    hashMap2.put(targetType, sourceType);
                                } else {
                                    TypeRegistry.reportNull(47);
                                    throw null;
                                }
                            } else {
                                TypeRegistry.reportNull(46);
                                throw null;
                            }
                        } else {
                            TypeRegistry.reportNull(47);
                            throw null;
                        }
                    } else {
                        TypeRegistry.reportNull(46);
                        throw null;
                    }
                }
                return new TypeMappings(enumMap, hashMap, hashMap2);
        }
    }
}
