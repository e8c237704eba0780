/*
 * Constant value that yields a class-reference type. Its a holds either a ready type or a class
 * literal, and a(module) applies the descriptor from builtIns.i(BuiltInNames.P.g()) to the
 * resolved type as its single type argument.
 */
package unnamed;

public final class KClassConstantValue extends ValueHolder2 {
    public KClassConstantValue(ClassIdOwner classId, int arrayDimensions) {
        super(new ClassLiteralHolder(new ClassLiteral(classId, arrayDimensions)));
    }

    @Override
    public final TypeDescriptor a(TrackRegistry module) {
        module.getClass();
        TypeAttributeSet.b.getClass();
        TypeAttributeSet attributes = TypeAttributeSet.c;
        KotlinClassBridge builtIns = module.f();
        builtIns.getClass();
        fj8 kClassDescriptor = builtIns.i(BuiltInNames.P.g());
        Object obj = this.a;
        KClassValueHolder holder = (KClassValueHolder) obj;
        TypeDescriptor argumentType;
        // A LocalTypeHolder already carries its type, which is used as it is.
        if (holder instanceof LocalTypeHolder) {
            argumentType = ((LocalTypeHolder) obj).a;
        } else {
            // Any holder other than the two known kinds ends in throwUnsupportedOperation.
            if (!(holder instanceof ClassLiteralHolder)) {
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
            }
            ClassLiteral literal = ((ClassLiteralHolder) obj).a;
            ClassIdOwner classId = literal.a;
            int dimensions = literal.b;
            fj8 descriptor = fr5.F(module, classId);
            // An unresolved class yields an error type carrying the class id and the dimension
            // count as strings, rather than failing.
            if (descriptor == null) {
                String[] args = {classId.toString(), String.valueOf(dimensions)};
                argumentType = ErrorTypes.c(ErrorKind.UNRESOLVED_KCLASS_CONSTANT_VALUE, args);
            } else {
                SimpleTypeRef defaultType = descriptor.E();
                defaultType.getClass();
                UnwrappedTypeRef type = ComposeState.e0(defaultType);
                // Wrap once per array dimension.
                for (int i = 0; i < dimensions; i++) {
                    // With dimensions 2 the default type T becomes h(h(T)); with 0 it stays T.
                    type = module.f().h(type);
                }
                argumentType = type;
            }
        }
        return LiveRoomUtils.g0(attributes, kClassDescriptor, ComposeUiUtils2.T(new TypeArgumentValue(argumentType)));
    }

    /**
     * Takes the holder object directly, without building a ClassLiteral.
     */
    public KClassConstantValue(Object obj) {
        super(obj);
    }
}
