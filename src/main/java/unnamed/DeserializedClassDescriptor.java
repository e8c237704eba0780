/*
 * Describes a class that could not be resolved: toString reports it as "not found", and nearly
 * every query returns an empty or fixed answer. The only real content is built in the constructor:
 * a list of numbered placeholder type parameters, and a type constructor made from this
 * descriptor, its supertypes and the items of the registry found for it. The list is filled before
 * the type constructor is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class DeserializedClassDescriptor extends ClassDescriptorBase {

    /**
     * Taken as given from the caller and returned unchanged by isInner().
     */
    public final boolean isInner;

    public final DeserializedTypeConstructor typeConstructorHolder;
    /**
     * Holds one generated parameter per index in MathUtils.until(0, n), in index order, and is
     * returned as the declared type parameters.
     */
    public final ArrayList typeParameterList;

    public DeserializedClassDescriptor(final DeclarationContainer declarationContainer, final ClassProto classProto, final AnnotationOwner name, final boolean isInner, final int n) {
        super(declarationContainer, classProto, name, TransitionDefaults.DEFAULT_SPEC);
        // getClass() on classProto throws a NullPointerException for a null argument after the
        // superclass constructor has run, and before any field of this class is set.
        classProto.getClass();
        this.isInner = isInner;
        final IntRange until = MathUtils.until(0, n);
        // The list is presized from the range, with 10 as the default size that
        // collectionSizeOrDefault may use.
        final ArrayList list = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(until, 10));
        final Iterator iterator = until.iterator();
        // One placeholder type parameter per index, named T0, T1, ...
        while (((IntIterator)iterator).hasNext()) {
            final int nextInt = ((IntIterator) iterator).nextInt();
            // Each parameter is owned by this descriptor, and its index is equal to its position
            // in the list; for n = 2 the list holds T0 at index 0 and T1 at index 1.
            list.add(TypeParameters.createTypeParameter(this, 1, AnnotationOwner.identifier("T" + nextInt), nextInt, declarationContainer));
        }
        // The parameter list is assigned before the type constructor is created, so it is already
        // filled when this descriptor is passed to the supertype lookup and to
        // DeserializedTypeConstructor.
        this.typeParameterList = list;
        this.typeConstructorHolder = new DeserializedTypeConstructor(this, EntranceNavigator.getSupertypes(this), (Collection)CoroutineUtils.unwrapCollection(NodeUtils.findRegistry(this).getTrackList().getItems()), declarationContainer);
    }

    @Override
    public final Collection getConstructorDescriptors() {
        return  EmptySet.INSTANCE;
    }

    @Override
    public final MemberScope getContributedDescriptors(final KotlinTypeRefiner kotlinTypeRefiner) {
        return MemberScopes.EMPTY;
    }

    @Override
    public final ItemCollection getAnnotations() {
        return DefaultMarker.EMPTY;
    }

    @Override
    public final Collection getSealedSubclasses() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final MemberScope getStaticScope() {
        return MemberScopes.EMPTY;
    }

    @Override
    public final CallableDescriptor getTypeConstructor() {
        return this.typeConstructorHolder;
    }

    @Override
    public final CompanionDescriptor getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public final List getDeclaredTypeParameters() {
        return this.typeParameterList;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final int getModality() {
        return 1;
    }

    @Override
    public final Visibility getVisibility() {
        final Visibility public1 = Visibilities.PUBLIC;
        // getClass() only checks that the shared constant is non-null before it is returned.
        public1.getClass();
        return public1;
    }

    @Override
    public final InlineClassRepresentation getInlineClassRepresentation() {
        return null;
    }

    @Override
    public final boolean isActualClass() {
        return false;
    }

    @Override
    public final boolean isCompanionObjectClass() {
        return false;
    }

    @Override
    public final boolean isExpectClass() {
        return false;
    }

    @Override
    public final boolean isExternalClass() {
        return false;
    }

    @Override
    public final boolean isInner() {
        return this.isInner;
    }

    @Override
    public final boolean isInterface() {
        return false;
    }

    @Override
    public final boolean isInlineClass() {
        return false;
    }

    @Override
    public final boolean isDataClass() {
        return false;
    }

    @Override
    public final boolean isValue() {
        return false;
    }

    @Override
    public final String toString() {
        // A class named Foo prints as "class Foo (not found)".
        return "class " + this.getName() + " (not found)";
    }
}
