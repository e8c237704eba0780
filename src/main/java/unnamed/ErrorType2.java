/*
 * Represents an error type as a callable descriptor with no parameters and no overrides. Its
 * return type and visibility come from shared ErrorModule and BuiltInsModule instances, and its
 * toString is a message formatted once at construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ErrorType2 implements CallableDescriptor {

    public final ErrorTypeKind constructor;
    public final String[] arguments;
    public final String presentableName;

    public ErrorType2(ErrorTypeKind errorTypeConstructor, String... strArr) {
        errorTypeConstructor.getClass();
        this.constructor = errorTypeConstructor;
        this.arguments = strArr;
        // The kind's debugMessage is formatted with the arguments and then wrapped; for example, a
        // message "Unknown %s" with argument "T" gives "[Error type: Unknown T]".
        this.presentableName = String.format("[Error type: %s]", String.format(errorTypeConstructor.debugMessage, Arrays.copyOf(strArr, strArr.length)));
    }

    @Override
    public final ComposeNode getReturnType() {
        ErrorModule.INSTANCE.getClass();
        return ErrorModule.errorClass;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Visibility getVisibility() {
        BuiltInsModule.cache.getClass();
        return BuiltInsModule.instance;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    public final String toString() {
        return this.presentableName;
    }
}
