/*
 * Builds class descriptors for classes whose names start with Function, KFunction, SuspendFunction
 * or KSuspendFunction. createClassDescriptor checks the class id and parses the relative name into
 * a prefix and an arity with TypeHelper.parseTaggedValue. It then wraps the last FunctionMarker
 * found in the package's member registry, together with the storage, into a new descriptor.
 * shouldContribute applies the same prefix and parse test to an annotation owner's name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FunctionClassContributor implements ClassDescriptorContributor {
    public final DescriptorStorage storage;
    public final TrackRegistry tracker;

    public FunctionClassContributor(DescriptorStorage descriptorStorage, TrackRegistryImpl trackRegistryImpl) {
        this.storage = descriptorStorage;
        this.tracker = trackRegistryImpl;
    }

    @Override
    public final fj8 createClassDescriptor(ClassIdOwner classIdOwner) {
        // Local classes, and classes whose parent kind is not a class, get null.
        if (!classIdOwner.isLocal && classIdOwner.parent.getKind().isClass()) {
            String string = classIdOwner.getRelativeClassName().asString();
            if (Strings.startsWith(string, "Function", false) || Strings.startsWith(string, "KFunction", false)
                    || Strings.startsWith(string, "SuspendFunction", false) || Strings.startsWith(string, "KSuspendFunction", false)) {
                ItemKey itemKey = classIdOwner.getPackageFqName();
                TaggedValue taggedValue = TypeHelper.parseTaggedValue(string, itemKey);
                // A name with a matching prefix can still fail to parse, and then the method
                // returns null.
                if (taggedValue != null) {
                    TagPrefix tagPrefix = taggedValue.prefix;
                    int arity = taggedValue.arity;
                    // Members of the registry for this package. Only FunctionMarker instances are
                    // kept in the next loop.
                    Iterable members = (List) AnalyticsLogger.get(this.tracker.getRegistry(itemKey).members, MemberRegistry.properties[0]);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : members) {
                        if (obj instanceof FunctionMarker) {
                            arrayList.add(obj);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : arrayList) {
                    }
                    if (CollectionUtils.firstOrNull(arrayList2) == null) {
                        FunctionMarker functionMarker = (FunctionMarker) CollectionUtils.last(arrayList);
                        // The descriptor combines the storage, the chosen marker, the parsed
                        // prefix and the parsed arity.
                        return new oy4(this.storage, functionMarker, tagPrefix, arity);
                    }
                    ErrorHelper.fail();
                }
            }
        }
        return null;
    }

    @Override
    public final Collection getContributedNames(ItemKey itemKey) {
        // Returns the fixed eo3.a whatever package key is given.
        return eo3.a;
    }

    @Override
    public final boolean shouldContribute(ItemKey itemKey, AnnotationOwner annotationOwner) {
        String name = annotationOwner.getName();
        if (StringPrefixes.startsWith(name, "Function", false) || StringPrefixes.startsWith(name, "KFunction", false)
                || StringPrefixes.startsWith(name, "SuspendFunction", false) || StringPrefixes.startsWith(name, "KSuspendFunction", false)) {
            // True only when both the prefix check and the parse succeed. Unlike
            // createClassDescriptor, this does not check whether the class is local or what its
            // parent is.
            if (TypeHelper.parseTaggedValue(name, itemKey) != null) {
                return true;
            }
        }
        return false;
    }
}
