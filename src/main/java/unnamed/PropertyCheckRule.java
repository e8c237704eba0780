/*
 * Two shared checks on a function descriptor, selected by mode. PROPERTY_CHECK (mode 0) tests the
 * second value parameter against KProperty<*>. VARARGS_CHECK (every other mode) passes only when
 * no parameter has a default value or is a vararg. render delegates to NoOpAction.describe in both
 * modes, and getDescription returns the message that matches the mode.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.Deferred;

public final class PropertyCheckRule implements DescriptorCheck {
    /**
     * Mode 0: the KProperty<*> check on the second parameter.
     */
    public static final PropertyCheckRule PROPERTY_CHECK;
    /**
     * Mode 1: the no-defaults, no-varargs check.
     */
    public static final PropertyCheckRule VARARGS_CHECK;
    
    static {
        PROPERTY_CHECK = new PropertyCheckRule(0);
        VARARGS_CHECK = new PropertyCheckRule(1);
    }
    
    public final int mode;
    
    public PropertyCheckRule(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public String render(final FunctionNode function) {
        switch (this.mode) {
            // Both branches are identical, so render's output does not depend on mode.
            default: {
                return NoOpAction.describe(this, function);
            }
            case 0: {
                return NoOpAction.describe(this, function);
            }
        }
    }
    
    @Override
    public boolean isApplicable(final FunctionNode function) {
        final int mode = this.mode;
        boolean applicable = false;
        switch (mode) {
            default: {
                // No parameter may have a default value or be a vararg.
                final List valueParameters = function.getValueParameters();
                valueParameters.getClass();
                // An empty parameter list skips the loop and passes; the first offending parameter
                // returns false at once.
                if (!valueParameters.isEmpty()) {
                    for (final ValueParameter parameter : (List<ValueParameter>) valueParameters) {
                        parameter.getClass();
                        if (!DescriptorUtilsKt.isTruthy(parameter) && parameter.varargElementType == null) {
                            continue;
                        }
                        return applicable;
                    }
                }
                return true;
            }
            case 0: {
                // Assumes at least two value parameters, since it reads the one at index 1.
                final VariableNode parameter = (ValueParameter) function.getValueParameters().get(1);
                final SubComponent builtIns = BuiltInTypes.INSTANCE;
                parameter.getClass();
                final int nameIndex = DescriptorUtilsKt.NAME_INDEX;
                final TrackRegistry registry = NodeUtils.getRegistry(parameter);
                registry.getClass();
                builtIns.getClass();
                // Looks up the KProperty class through the parameter's registry; if it is not
                // found, the check stays false.
                final Deferred propertyClass = Futures.findClass(registry, TypeConstants.K_PROPERTY);
                AnnotatedType expectedType;
                if (propertyClass == null) {
                    expectedType = null;
                }
                else {
                    TypeAttributeSet.COMPANION.getClass();
                    final TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
                    final List parameters = propertyClass.getTypeConstructor().getParameters();
                    parameters.getClass();
                    final Object typeParameter = CategoryUtils.single(parameters);
                    typeParameter.getClass();
                    // Builds KProperty<*> by star-projecting the class's single type parameter,
                    // with empty type attributes.
                    expectedType = SimpleTypeFactory.create(attributes, propertyClass, ComposeUiUtils2.singletonList(new StarTypeArgument((TypeParameterDescriptor) typeParameter)));
                }
                if (expectedType != null) {
                    final Buffer type = parameter.getType();
                    type.getClass();
                    // Calls isSubtype with KProperty<*> first and the parameter's type, made
                    // non-nullable, second, so a nullable parameter type is judged by its non-null
                    // form.
                    applicable = Defaults.provider.isSubtype(expectedType, TypeConversions.withNullability(type, false));
                }
                return applicable;
            }
        }
    }
    
    @Override
    public String getDescription() {
        // Messages pair with the modes used by isApplicable: mode 0 for the KProperty check, all
        // other modes for the defaults and varargs check.
        switch (this.mode) {
            default: {
                return "should not have varargs or parameters with default values";
            }
            case 0: {
                return "second parameter must be of type KProperty<*> or its supertype";
            }
        }
    }
}
