/*
 * Static helpers that walk descriptor and node trees to find a containing package, the class
 * descriptor behind a type, a package scope, class ids and qualified names, plus a
 * marker-annotation check and unwrapping of fake overrides. Several of them return null instead of
 * throwing when the expected shape is absent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

public abstract class DescriptorUtilsKt {
    public static final int NAME_INDEX;

    static {
        NAME_INDEX = 0;
        AnnotationOwner.identifier("value");
    }

    public static final boolean isTruthy(TruthySource source) {
        // The source is wrapped in a one-element list and checked with the identity predicate; the
        // Boolean result is unboxed on return.
        Boolean result = NoOpAction.applyTo(ComposeUiUtils2.singletonListOf(source), CompatHelper.EMPTY, TruthyChecks.IDENTITY);
        return result;
    }

    public static ViewModelHolder5 mapWithTransformer(
            ViewModelHolder5 holder, Function1 transformer) {
        // A fresh ValueHolder4 is made on each call and shared with the visitor, so no holder
        // state carries over between calls.
        ValueHolder4 valueHolder4 = new ValueHolder4();
        return (ViewModelHolder5) NoOpAction.mapAll(
                ComposeUiUtils2.singletonListOf(holder),
                new CacheDirectory(),
                new MappingVisitor(valueHolder4, transformer)
        );
    }

    public static final ItemKey getContainingPackage(Descriptor descriptor) {
        ContainerDescriptor container = NodeUtils.getDescriptor(descriptor);
        // Only a package container yields a result; any other container is replaced by null, and
        // the method then returns null.
        if (!container.isPackage()) {
            container = null;
        }
        if (container != null) {
            return container.resolveType();
        }
        return null;
    }

    public static final Deferred getClassDescriptorOfType(ItemHolder3 holder) {
        ComposeNode declaration = holder.getType().getConstructor().getDeclarationDescriptor();
        if (declaration instanceof Deferred) {
            return (Deferred) declaration;
        }
        return null;
    }

    public static final PackageScope getPackageScope(ScrollableNode node) {
        TrackRegistry registry = NodeUtils.getClassHolder(node);
        return registry.getScope();
    }

    public static final ClassIdOwner getClassId(ComposeNode node) {
        // Recursive. A node directly under a ResultHolder gets the package name plus its own name,
        // and a node under a ContainingNode extends its parent's id. For example, B nested in A in
        // package p first resolves A to (p, A) and then takes its child B. Any other parent type,
        // a missing parent or a null parent id gives null.
        if (node != null) {
            ScrollableNode parent = node.parentNode();
            if (parent != null) {
                if (parent instanceof ResultHolder) {
                    return new ClassIdOwner(((PackageFragment) (ResultHolder) parent).packageFqName, node.getName());
                }
                if (parent instanceof ContainingNode) {
                    ClassIdOwner parentId = getClassId((ComposeNode) parent);
                    if (parentId != null) {
                        return parentId.child(node.getName());
                    }
                }
            }
        }
        return null;
    }

    public static final ItemKey getFqNameOf(ScrollableNode node) {
        ItemKey ownerKey = NodeUtils.findOwnerDescriptor(node);
        // An owner descriptor wins; otherwise the name comes from the parent's descriptor child
        // with the same name.
        if (ownerKey != null) {
            return ownerKey;
        }
        return NodeUtils.getDescriptor(node.parentNode())
                .getChild(node.getName())
                .resolveType();
    }

    public static final void verifyNoOptInMarker(TrackRegistry registry) {
        if (registry.getAnnotation(AnalyticsLogger.MARKER_ANNOTATION) != null) {
            MultiRoleHelper.throwClassCastException();
        }
    }

    public static final ViewModelHolder5 unwrapFakeOverride(ViewModelHolder5 holder) {
        ViewModelHolder5 result = holder;
        // Only one level is unwrapped; a result that is itself a FakeOverrideDescriptor is
        // returned as it is.
        if (result instanceof FakeOverrideDescriptor) {
            result = ((FakeOverrideDescriptor) result).unwrap();
        }
        return result;
    }
}
