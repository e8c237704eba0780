/*
 * Simplifies type descriptions. normalizeType simplifies the m0() result: a single AnnotatedType
 * directly, or both bounds of a kj4, rebuilding the pair only when a bound changed. It then
 * combines that result with the v11-mapped unwrapped type through applyFallbackFont. simplifyType
 * rebuilds a vb1 constructor as an a49 around a cached CapturedType. It maps each member of an rz5
 * constructor through yrc.g when k0() is true, and returns every other type unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public final class TypeSimplifier {
    public static final TypeSimplifier INSTANCE = new TypeSimplifier();

    public final PendingResult normalizeType(gh6 inType) {
        PendingResult p;
        // getClass() throws on null; non-null input that is not a TypeDescriptor ends in
        // throwIllegalArgument.
        inType.getClass();
        if (inType instanceof TypeDescriptor) {
            PendingResult simplifiedType = ((TypeDescriptor) inType).m0();
            TypeDescriptor simpleTypeVisitor = null;
            if (simplifiedType instanceof AnnotatedType) {
                p = simplifyType((AnnotatedType) simplifiedType);
            } else if (simplifiedType instanceof kj4) {
                kj4 dynamicType = (kj4) simplifiedType;
                AnnotatedType upperBound1 = dynamicType.c;
                AnnotatedType lowerBound1 = dynamicType.b;
                AnnotatedType simplifyLower = simplifyType(lowerBound1);
                AnnotatedType simplifyUpper = simplifyType(upperBound1);
                // Identity comparison: simplifyType returns its argument itself only for types of
                // neither handled kind. In that case the original pair is kept and no new one is
                // built.
                if (simplifyLower == lowerBound1 && simplifyUpper == upperBound1) {
                    p = simplifiedType;
                } else {
                    p = LiveRoomUtils.combineTypes(simplifyLower, simplifyUpper);
                }
            } else {
                // Any m0() result other than the two handled kinds stops here.
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
            }

            final v11 simpleTypeWrapper = new v11(1, this, 4);

            TypeDescriptor unwrapped = ViewUtils2.unwrapComposed(simplifiedType);
            if (unwrapped != null) {
                simpleTypeVisitor = (TypeDescriptor) simpleTypeWrapper.invoke(unwrapped);
            }
            return ViewUtils2.applyFallbackFont(p, simpleTypeVisitor);
        }

        ConfigurableDispatcher.throwIllegalArgument("Failed requirement.");
        return null;
    }

    public static AnnotatedType simplifyType(AnnotatedType annotatedType) {
        rz5 newNothingOrNullableType = null;
        CallableDescriptor constructor = annotatedType.j0();
        boolean z = constructor instanceof vb1;
        PendingResult inType = null;

        if (!z) {
            boolean added2 = false;
            if ((constructor instanceof rz5) && annotatedType.k0()) {
                rz5 intersectionConstructor = (rz5) constructor;
                Iterable intersectedTypes = intersectionConstructor.b;
                ArrayList changedSupertypes = new ArrayList(CollectionSizesKt.v0(intersectedTypes, 10));

                // Each member goes through yrc.g with true. added2 becomes true only if the loop
                // runs, so an empty member set skips the rebuild and e() is called on the original
                // constructor.
                for (TypeDescriptor supertype : (Iterable<TypeDescriptor>) intersectedTypes) {
                    supertype.getClass();

                    boolean z2 = true;
                    PendingResult replacement = yrc.g(supertype, z2);
                    replacement.getClass();

                    changedSupertypes.add(replacement);
                    added2 = true;
                }

                if (added2) {
                    TypeDescriptor oldAlternative = intersectionConstructor.a;
                    if (oldAlternative != null) {
                        inType = yrc.g(oldAlternative, true);
                        inType.getClass();
                    }

                    changedSupertypes.isEmpty();
                    // The LinkedHashSet drops duplicate results and keeps first-seen order. For
                    // example, members mapping to A, B, A give the set A, B.
                    LinkedHashSet supertypeSet = new LinkedHashSet(changedSupertypes);
                    supertypeSet.hashCode();

                    // The rebuilt constructor carries the mapped alternative, or null when the
                    // original had none.
                    newNothingOrNullableType = new rz5(supertypeSet);
                    newNothingOrNullableType.a = inType;
                }

                if (newNothingOrNullableType != null) {
                    intersectionConstructor = newNothingOrNullableType;
                }

                return intersectionConstructor.e();
            }
            return annotatedType;
        }

        vb1 capturedTypeConstructor = (vb1) constructor;
        ListEntry typeProjection = capturedTypeConstructor.a;
        // Only a projection whose a() returns 2 supplies projType; any other value leaves projType
        // null.
        ListEntry projProj = typeProjection.a() == 2 ? typeProjection : null;
        PendingResult projType = null;

        if (projProj != null) {
            TypeDescriptor typeDescriptor = projProj.b();
            if (typeDescriptor != null) {
                projType = typeDescriptor.m0();
            }
        }

        // The CapturedType is built on the first call and cached in b, and later calls reuse it.
        // Its supertypes are the m0() results of c()'s elements.
        if (capturedTypeConstructor.b == null) {
            Iterable supertypes = (Iterable) capturedTypeConstructor.c();
            ArrayList mappedSupertypes = new ArrayList(CollectionSizesKt.v0(supertypes, 10));

            for (TypeDescriptor supertype : (Iterable<TypeDescriptor>) supertypes) {
                mappedSupertypes.add(supertype.m0());
            }

            k33 newSupertypes = new k33(1, mappedSupertypes);
            capturedTypeConstructor.b = new CapturedType(typeProjection, newSupertypes, null, 8);
        }

        // The new a49 keeps the input's i0() and k0(); the constants 1 and 32 are passed as given.
        return new a49(
                1,
                Objects.requireNonNull(capturedTypeConstructor.b),
                projType,
                annotatedType.i0(),
                annotatedType.k0(),
                32
        );
    }
}
