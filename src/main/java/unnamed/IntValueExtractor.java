/*
 * Adapts IntValueSource objects to ToIntFunction by returning their intValue; other types fail
 * with ClassCastException.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class IntValueExtractor implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((IntValueSource) obj).intValue();
    }
}
