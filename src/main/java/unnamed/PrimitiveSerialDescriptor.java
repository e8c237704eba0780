/*
 * Describes a primitive serial type that has a name and a kind but no elements. getElementsCount
 * returns 0, each per-element accessor throws IllegalStateException, annotations are empty, and it
 * is neither inline nor nullable. Two descriptors are equal when both serialName and primitiveKind
 * match, and hashCode mixes the same two fields.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PrimitiveSerialDescriptor implements SerialDescriptorType {
    public final String serialName;
    public final tz9 primitiveKind;

    /**
     * kind is null-checked through getClass; serialName is not, yet equals and hashCode call
     * methods on it, so it must be non-null.
     */
    public PrimitiveSerialDescriptor(String serialName, tz9 kind) {
        kind.getClass();
        this.serialName = serialName;
        this.primitiveKind = kind;
    }


    @Override
    public final int getElementsCount() {
        return 0;
    }


    @Override
    public final String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }


    @Override
    public final int getElementIndex(String name) {
        // A null name throws NullPointerException here, before the IllegalStateException below.
        name.getClass();
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }


    @Override
    public final boolean isElementOptional(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }


    @Override
    public final SerialDescriptorType getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getElementAnnotations(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final SerialKind getKind() {
        return primitiveKind;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object instanceof PrimitiveSerialDescriptor) {
                PrimitiveSerialDescriptor sd = (PrimitiveSerialDescriptor) object;
                String name = sd.serialName;
                if (this.serialName.equals(name) && Intrinsics.areEqual(primitiveKind, sd.primitiveKind)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: a kind hash of 7 and a name hash of 3 give 7 * 31 + 3 = 220; equal descriptors
        // share both fields, so their hashes match.
        return this.primitiveKind.hashCode() * 31 + this.serialName.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "PrimitiveDescriptor(", and the serial name and ')' are handed to
        // ContextStringJoiner.appendAndClose.
        StringBuilder sb = new StringBuilder("PrimitiveDescriptor(");
        String name = this.serialName;
        return ContextStringJoiner.appendAndClose(sb, name, ')');
    }
}
