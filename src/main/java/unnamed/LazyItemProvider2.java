/*
 * Lazy layout item provider with one interval. The constructor records count items whose content
 * comes from an mk9 pairing the function with the composable content, and b returns those
 * intervals.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyItemProvider2 extends androidx.compose.foundation.lazy.layout.b {
    public final ConfigHolder6 intervals;

    public LazyItemProvider2(
            ComposableItemContent composableItemContent,
            Function1 function,
            int count) {
        ConfigHolder6 configHolder = new ConfigHolder6((byte) 0, 15);
        configHolder.add(
                count, new mk9(function, composableItemContent));
        this.intervals = configHolder;
    }

    @Override
    public final ConfigHolder6 b() {
        return this.intervals;
    }
}
