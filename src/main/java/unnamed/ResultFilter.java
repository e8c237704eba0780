package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public class ResultFilter extends ValueHolder2 {
    public final Function1 mapper;

    public ResultFilter(List list, Function1 mapper) {
        super(list);
        this.mapper = mapper;
    }

    /**
     * Applies mapper to the registry. A null registry throws before mapper runs. Every path
     * returns the mapper's descriptor unchanged.
     */
    @Override
    public final TypeDescriptor createAdapter(TrackRegistry trackRegistry) {
        trackRegistry.getClass();
        TypeDescriptor typeDescriptor = (TypeDescriptor) this.mapper.invoke(trackRegistry);
        if (!TypeChecks.isBuiltinType(typeDescriptor)) {
            ComposeNode descriptor = typeDescriptor.getConstructor().getDescriptor();
            if (descriptor != null && TypeChecks.builtinKindOf(descriptor) != null) {
                return typeDescriptor;
            }
            if (!TypeChecks.isTypeOf(typeDescriptor, TypeConstants.byteKind.toName()) && !TypeChecks.isTypeOf(typeDescriptor, TypeConstants.shortKind.toName()) && !TypeChecks.isTypeOf(typeDescriptor, TypeConstants.intKind.toName())) {
                TypeChecks.isTypeOf(typeDescriptor, TypeConstants.longKind.toName());
            }
        }
        return typeDescriptor;
    }
}
