/*
 * A value wrapper whose request type is always the built-in primitive INT taken from the
 * registry's built-ins, whatever int it wraps.
 */
package unnamed;

public final class IntTypeMapper extends AbstractValueWrapper {
    public IntTypeMapper(int i) {
        super(i);
    }

    @Override
    public final TypeDescriptor toRequestParams(TrackRegistry trackRegistry) {
        trackRegistry.getClass();
        BuiltInTypes builtIns = trackRegistry.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveType.INT);
    }
}
