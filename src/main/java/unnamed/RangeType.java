/*
 * Represents a flexible type spanning a lower and an upper bound. resolve unwraps its input: a
 * flexible input goes straight to withFontFamily, and a simple AnnotatedType is first widened to a
 * range from itself to its nullable form. Any other kind goes to throwUnsupportedOperation.
 * Nullability and attribute changes are applied to both bounds and recombined through
 * combineTypes, refinement rebuilds a RangeType over the same bounds, and the lower bound serves
 * as the delegate.
 */
package unnamed;

import java.util.Objects;

public final class RangeType extends FlexibleTypeBase implements RequestResolver {

    @Override
    public UnwrappedType resolve(TypeNode type) {
        UnwrappedType unwrapped = type.unwrap();

        if (unwrapped instanceof FlexibleTypeBase) {
            return CoroutineUtils.withFontFamily(unwrapped, unwrapped);
        }

        if (unwrapped instanceof AnnotatedType) {
            AnnotatedType simpleType = (AnnotatedType) unwrapped;
            return CoroutineUtils.withFontFamily(ResultKeys.combineTypes(simpleType, simpleType.simpleAsNullable(true)), unwrapped);
        }

        Logger4.throwUnsupportedOperation();
        return null;
    }

    @Override
    public boolean isReady() {
        TypeNode lower = this.lowerBound;
        // Holds only when the lower bound's constructor is declared by a type parameter and both
        // bounds share that constructor. For example, T..T? passes, while String..String? fails
        // because String is not a type parameter.
        return (lower.getTypeConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor)
                && KotlinChecks.areEqual(lower.getTypeConstructor(), upperBound.getTypeConstructor());
    }

    @Override
    public TypeNode refineType(TypeRefiner refiner) {
        // The refiner is not consulted; requireNonNull throws NullPointerException at once if a
        // bound is missing.
        return new RangeType(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public UnwrappedType asNullable(boolean z) {
        return ResultKeys.combineTypes(this.lowerBound.simpleAsNullable(z), this.upperBound.simpleAsNullable(z));
    }

    @Override
    public UnwrappedType refineUnwrapped(TypeRefiner refiner) {
        return new RangeType(Objects.requireNonNull(this.lowerBound), Objects.requireNonNull(this.upperBound));
    }

    @Override
    public UnwrappedType replaceAttributes(TypeAttributes attributes) {
        return ResultKeys.combineTypes(this.lowerBound.simpleReplaceAttributes(attributes), this.upperBound.simpleReplaceAttributes(attributes));
    }

    @Override
    public AnnotatedType getDelegate() {
        return this.lowerBound;
    }

    @Override
    public String render(TypeRenderer renderer, TypeRenderer optionsRenderer) {
        // Debug rendering shows the raw bounds as (lower..upper); otherwise renderFlexible
        // receives both rendered bounds plus a type context and picks the final form.
        if (optionsRenderer.options.isDebug()) {
            return "(" + renderer.renderType(this.lowerBound) + ".." + renderer.renderType(this.upperBound) + ")";
        }
        return renderer.renderFlexible(renderer.renderType(this.lowerBound), renderer.renderType(this.upperBound), TextViewBinding.typeContextOf(this));
    }

    @Override
    public String toString() {
        return "(" + this.lowerBound + ".." + this.upperBound + ")";
    }

    public RangeType(AnnotatedType lower, AnnotatedType upper) {
        super(lower, upper);
    }
}
