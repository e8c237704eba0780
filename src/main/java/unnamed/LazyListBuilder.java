/*
 * Collects lazy-list content as intervals for a Compose lazy layout. The builder lambda runs on
 * this object in the constructor, and each item, items or stickyHeader call adds an interval to
 * the holder. Sticky headers also record their starting position in itemsState and wrap their
 * content with that position.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder extends LazyLayoutIntervalContent {
    /**
     * Initialized before the constructor body runs, so the builder lambda can add intervals as
     * soon as it is invoked.
     */
    public final IntervalHolder intervals = new IntervalHolder((byte) 0, 15);
    /**
     * Stays null until the first sticky header is added.
     */
    public ItemsState itemsState;

    public LazyListBuilder(Function1 function1) {
        function1.invoke(this);
    }

    public static void item$default(LazyListBuilder lazyListBuilder, String key, Composer composeContext, int i) {
        // Bit 1 of i drops the key, so the item gets no key function.
        lazyListBuilder.addItem((i & 1) != 0 ? null : key, null, composeContext);
    }

    public static void items$default(LazyListBuilder lazyListBuilder, int i, androidx.paging.compose.a aVar, Composer composeContext, int i2) {
        // Bit 2 of i2 drops aVar as the key. The content type is always
        // SwitchFunction.KIND_NUMBER.
        lazyListBuilder.addIndexedItem(i, (i2 & 2) != 0 ? null : aVar, SwitchFunction.KIND_NUMBER, composeContext);
    }

    public static void stickyHeader$default(LazyListBuilder lazyListBuilder, String key, Composer composeContext) {
        lazyListBuilder.addStickyHeader(key, null, composeContext);
    }

    @Override
    public final IntervalHolder getIntervals() {
        return this.intervals;
    }

    public final void addItem(Object key, Object contentType, Object composeContext) {
        // A key function is made only when a key is given, but a content-type function is always
        // made, even when it wraps null.
        ValueLambda keyFunction = key != null ? new ValueLambda(key, 23) : null;
        ValueLambda typeFunction = new ValueLambda(contentType, 23);
        ItemContentWrapper contentWrapper = new ItemContentWrapper(composeContext, 1);
        ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-857469575, true, contentWrapper);
        ItemInterval interval = new ItemInterval(keyFunction, typeFunction, itemContent);
        // A single item is an interval with a count of 1.
        this.intervals.addInterval(1, interval);
    }

    public final void addIndexedItem(int count, Function1 key, Function1 contentType, Composer composeContext) {
        ItemInterval interval = new ItemInterval(key, contentType, composeContext);
        this.intervals.addInterval(count, interval);
    }

    public final void addStickyHeader(String key, String contentType, Composer composeContext) {
        ItemsState itemsState = this.itemsState;
        if (itemsState == null) {
            itemsState = new ItemsState();
            this.itemsState = itemsState;
        }
        IntervalHolder intervals = this.intervals;
        // The header's position is the holder's size before the header is added. For example,
        // after five single items the header is recorded at 5.
        itemsState.add(intervals.size);
        int headerIndex = intervals.size;
        // The wrapper receives the same index that was recorded in itemsState.
        HeaderWrapper headerWrapper = new HeaderWrapper(composeContext, headerIndex, 0);
        addItem(key, contentType, ComposableLambdaKt.composableLambdaInstance(-1588696110, true, headerWrapper));
    }
}
