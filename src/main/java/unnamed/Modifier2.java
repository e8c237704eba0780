package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier2 {

    // chaining with the empty companion keeps this modifier unchanged
    default Modifier2 then(Modifier2 other) {
        if (other == xi8.a) {
            return this;
        }
        // Any other modifier is nested after this one in a new nv1.
        return new nv1(this, other);
    }

    boolean any(Function1 predicate);

    Object foldIn(Function2 operation, Object initial);
}
