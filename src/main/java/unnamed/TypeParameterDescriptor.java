/*
 * Declares what a type parameter reports: its index, upper bounds, variance, reification,
 * nullability, original and containing declaration.
 */
package unnamed;

import java.util.List;

public interface TypeParameterDescriptor extends ComposeNode {
    boolean isReified();

    TypeParameterDescriptor getOriginal();

    int getIndex();

    List getUpperBounds();

    boolean isNullable();

    int getVariance();

    DeclarationDescriptor getContainingDeclaration();
}
