/*
 * Type constructor backed by one FunctionClassModel: owner, declaration, parameters and toString
 * all come from that model, the constructor reports itself as fixed, and its loop checker is
 * StyleProperty.NONE. collectSupertypes picks base class ids from the model's kind and resolves
 * each id in the registry of the model's container module. Each resolved class becomes a simple
 * type with empty attributes. Its arguments are the types of the model's type parameters after
 * vt1.j1 is applied with the found class's parameter count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BuiltInClassDescriptor extends TypeConstructorBase {
    public final FunctionClassModel descriptor;

    public BuiltInClassDescriptor(FunctionClassModel descriptor) {
        super(descriptor.storage);
        this.descriptor = descriptor;
    }

    @Override
    public final DeclarationModel getOwner() {
        return this.descriptor;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final Collection collectSupertypes() {
        FunctionClassModel descriptor = this.descriptor;
        int arity = descriptor.arity;
        Iterable classIds;
        // Kind ordinals 0 and 1 both yield only the function base id. Ordinal 2 yields the
        // reflection base id plus the Function class named for this arity in the function package,
        // and 3 yields the same with the SuspendFunction class in the suspend package. Any other
        // ordinal is rejected as unsupported.
        switch (descriptor.kind.ordinal()) {
            case 0: {
                classIds = ComposeUiUtils2.singletonListOf(FunctionClassModel.FUNCTION_BASE_ID);
                break;
            }
            case 1: {
                classIds = ComposeUiUtils2.singletonListOf(FunctionClassModel.FUNCTION_BASE_ID);
                break;
            }
            case 2: {
                classIds = ComposeUiUtils2.listOfArgs(new ClassIdOwner[]{FunctionClassModel.REFLECTION_BASE_ID, new ClassIdOwner(PackageIds.FUNCTION_PACKAGE, FunctionFamily.Function.classNameFor(arity))});
                break;
            }
            case 3: {
                classIds = ComposeUiUtils2.listOfArgs(new ClassIdOwner[]{FunctionClassModel.REFLECTION_BASE_ID, new ClassIdOwner(PackageIds.SUSPEND_PACKAGE, FunctionFamily.SuspendFunction.classNameFor(arity))});
                break;
            }
            default: {
                ConfigurableDispatcher.throwUnsupportedOperation();
                // The return is reached only if throwUnsupportedOperation returns normally; it
                // also keeps classIds definitely assigned for the code below.
                return null;
            }
        }

        TrackRegistry registry = ((ModuleOwner) descriptor.container).getRegistry();
        ArrayList supertypes = new ArrayList<>(CollectionSizesKt.sizeOrDefault(classIds, 10));
        for (ClassIdOwner classId : (Iterable<ClassIdOwner>) classIds) {
            fj8 found = fr5.F(registry, classId);
            // Every chosen id must resolve; a missing one throws IllegalStateException naming that
            // id instead of leaving the supertype out.
            if (found == null) {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }

            List parameters = descriptor.typeParameters;
            Iterable taken = vt1.j1(found.n().getParameters().size(), parameters);
            ArrayList arguments = new ArrayList<>(CollectionSizesKt.sizeOrDefault(taken, 10));
            Iterator iterator = taken.iterator();
            while (iterator.hasNext()) {
                // Each remaining parameter contributes its own type as one TypeArgument, keeping
                // parameter order.
                DeclarationModel parameter = (irc) iterator.next();
                arguments.add(new TypeArgument(parameter.getType()));
            }

            TypeAttributeSet.DEFAULTS.getClass();
            supertypes.add(LiveRoomUtils.simpleType(TypeAttributeSet.EMPTY, found, arguments));
        }

        return vt1.m1(supertypes);
    }

    @Override
    public final List getParameters() {
        return this.descriptor.typeParameters;
    }

    @Override
    public final StyleProperty getLoopChecker() {
        return StyleProperty.NONE;
    }

    @Override
    public final fj8 getDeclaration() {
        return this.descriptor;
    }

    @Override
    public final String toString() {
        return this.descriptor.toString();
    }
}
