/*
 * Zero-argument function whose result depends on variant: 0 reads the value inside owner's lazy
 * entry, and any other variant resolves owner's source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueInvoker extends Lambda implements Function0 {
    public final int variant;
    public final TypeHolder owner;

    public LazyValueInvoker(TypeHolder owner, int variant) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        TypeHolder owner = this.owner;
        switch (variant) {
            case 0:
                {
                    // The entry's TaggedValue has its value field returned, whatever its kind.
                    TaggedValue value = (TaggedValue) owner.lazyEntry.getValue();
                    ResolvedValue result;
                    switch (value.kind) {
                        case 0:
                            result = value.value;
                            break;
                        default:
                            result = value.value;
                            break;
                    }
                    return result;
                }
            default:
                // Every variant other than 0 takes this path.
                return owner.source.resolve();
        }
    }
}
