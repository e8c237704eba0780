package unnamed;

import java.util.Collections;
import java.util.List;

/** An immutable list of items; EMPTY is the shared empty one (TypedHolder2.emptyOrNew). */
public final class TwilightCalculator {
    public static final TwilightCalculator EMPTY = new TwilightCalculator(Collections.emptyList());

    public final List items;

    public TwilightCalculator(List items) {
        this.items = items;
    }
}
