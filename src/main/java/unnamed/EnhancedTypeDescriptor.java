/*
 * A singleton that counts only by being present. Its getType, getMetadata and getAttributes
 * methods always throw IllegalStateException. getRelatedClass looks up the class descriptor for
 * this instance and returns that descriptor's containing package, or null when the lookup finds
 * nothing or finds an error type.
 */
package unnamed;

import java.util.Map;
import kotlinx.coroutines.Deferred;

public final class EnhancedTypeDescriptor implements ItemHolder3 {

    /**
     * Shared single instance; the class keeps no state.
     */
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final TypeDescriptor getType() {
        throw new IllegalStateException(
                "No methods should be called on this descriptor." + " Only its presence matters");
    }

    @Override
    public final TransitionDefaults getMetadata() {
        throw new IllegalStateException(
                "No methods should be called on this descriptor." + " Only its presence matters");

    }

    @Override
    public final Map getAttributes() {
        throw new IllegalStateException(
                "No methods should be called on this descriptor." + " Only its presence matters");

    }

    @Override
    public final ItemKey getRelatedClass() {
        Deferred descriptor =  DescriptorUtilsKt.getClassDescriptorOfType(this);
        // An error-type descriptor counts as absent, so it yields null instead of a package.
        if (descriptor != null && ErrorTypes.isError(descriptor)) {
            descriptor = null;
        }
        return descriptor != null ? DescriptorUtilsKt.getContainingPackage(descriptor) : null;
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
