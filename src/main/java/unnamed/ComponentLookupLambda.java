/*
 * A zero-argument callback whose result depends on index: index 0 builds a property accessor for
 * the owner, and any other index resolves the owner's descriptor type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentLookupLambda extends LambdaBase implements Function0 {
    public final int index;
    public final KPropertyHolder owner;

    public ComponentLookupLambda(KPropertyHolder kPropertyHolder, int index) {
        super(0);
        this.index = index;
        this.owner = kPropertyHolder;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        KPropertyHolder kPropertyHolder = this.owner;
        switch (index) {
            case 0:
                return UiBuilders.createPropertyAccessor(kPropertyHolder, false);
            default:
                Object resolved = kPropertyHolder.getDescriptor().getType().resolve();
                // When the type does not resolve to a value, a default for that same type is taken
                // from TextBindingAdapter.
                return resolved == null ? TextBindingAdapter.resolveDefault(kPropertyHolder.getDescriptor().getType(), ComposeSlotMarker.DEFAULT) : resolved;
        }
    }
}
