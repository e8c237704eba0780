/*
 * Static helpers that test whether a declaration or type is an inline value class and read its
 * underlying property. Each check narrows a descriptor to Deferred, asks for its value class
 * representation, and goes on only when that is an InlineClassRepresentation. Any other shape
 * yields false or null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Deferred;

public abstract class InlineClassUtils {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        ClassIdOwner.of(new QualifiedName("kotlin.jvm.JvmInline"));
    }

    public static final boolean isInlineClass(ScrollableNode declaration) {
        // Both conditions must hold, and a non-Deferred declaration short-circuits to false before
        // the representation is requested.
        return (declaration instanceof Deferred) && (((Deferred) declaration).getValueClassRepresentation() instanceof InlineClassRepresentation);
    }

    public static final boolean isInlineType(TypeNode type) {
        ComposeNode descriptor = type.getConstructor().getDescriptor();
        // A type whose constructor has no descriptor is never treated as inline.
        if (descriptor != null) {
            return isInlineClass(descriptor);
        }
        return false;
    }

    public static final boolean hasUnderlyingPropertyNamed(NamedMember member) {
        // Any member with a receiver returns false before its container is inspected.
        if (member.getReceiver() != null) {
            return false;
        }
        ScrollableNode containingDeclaration = member.getContainingDeclaration();
        Deferred classDescriptor = containingDeclaration instanceof Deferred ? (Deferred) containingDeclaration : null;
        PropertyName underlyingName = null;
        if (classDescriptor != null) {
            int defaultFlags = DescriptorUtils.DEFAULT_FLAGS;
            ValueClassRepresentation representation = classDescriptor.getValueClassRepresentation();
            InlineClassRepresentation inlineRepresentation = representation instanceof InlineClassRepresentation ? (InlineClassRepresentation) representation : null;
            if (inlineRepresentation != null) {
                underlyingName = inlineRepresentation.underlyingPropertyName;
            }
        }
        // When no inline representation was found, underlyingName stays null and areEqual compares
        // null with the member's name, so the result is true only if that name is also null.
        return Intrinsics.areEqual(underlyingName, member.getName());
    }

    public static final AnnotatedType getUnderlyingPropertyType(TypeNode type) {
        ComposeNode descriptor = type.getConstructor().getDescriptor();
        Deferred classDescriptor = descriptor instanceof Deferred ? (Deferred) descriptor : null;
        if (classDescriptor != null) {
            int defaultFlags = DescriptorUtils.DEFAULT_FLAGS;
            ValueClassRepresentation representation = classDescriptor.getValueClassRepresentation();
            InlineClassRepresentation inlineRepresentation = representation instanceof InlineClassRepresentation ? (InlineClassRepresentation) representation : null;
            if (inlineRepresentation != null) {
                // The underlying type is cast to AnnotatedType, which throws ClassCastException if
                // the representation holds another kind of type.
                return (AnnotatedType) inlineRepresentation.underlyingType;
            }
        }
        return null;
    }
}
