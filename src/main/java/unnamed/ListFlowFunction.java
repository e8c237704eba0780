/*
 * Function1 that registers one indexed block on a LazyListBuilder, sized to the current
 * items.size(). The constructor used decides the block. Kind 0 adds the items without keys and
 * renders each through a ListActionInvoker. Kind 1 adds a KeyFunction and renders each through a
 * StickyHeaderRenderer. Both pass items, timeoutMs and action on to the per-item renderer and
 * return Unit.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListFlowFunction implements Function1 {
    /**
     * 0 for the (items, timeoutMs, action) constructor and 1 for (items, action, timeoutMs); the
     * two overloads differ only in argument order.
     */
    public final int kind;
    public final List items;
    public final long timeoutMs;
    public final Function1 action;

    public ListFlowFunction(List items, long timeoutMs, Function1 action) {
        this.kind = 0;
        this.items = items;
        this.timeoutMs = timeoutMs;
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LazyListBuilder lazyListBuilder = (LazyListBuilder) obj;
        switch (i) {
            case 0:
                // The size is read when invoked, so the list's length at that moment fixes the
                // item count.
                int size = this.items.size();
                ListIndexFunction flowUtilsFunction2 = new ListIndexFunction((List) this.items, 5);
                ListActionInvoker directMessageItemRenderer = new ListActionInvoker(this.items, this.timeoutMs, (Function1) this.action);
                lazyListBuilder.getClass();
                // A null key function means items are registered without keys.
                lazyListBuilder.addIndexedItem(size, null, flowUtilsFunction2, ComposableLambdaKt.composableLambdaInstance(802480018, true, directMessageItemRenderer));
                break;
            default:
                SwitchFunction2 switchFunction2 = new SwitchFunction2(18);
                int size2 = this.items.size();
                // Unlike kind 0, a KeyFunction built over the same items is passed in place of
                // null.
                KeyFunction keyFunction = new KeyFunction(switchFunction2, (List) this.items, 24);
                ListIndexFunction flowUtilsFunction22 = new ListIndexFunction((List) this.items, 11);
                // The item list is passed twice, and timeoutMs comes last here.
                StickyHeaderRenderer stickyHeaderRenderer = new StickyHeaderRenderer(this.items, this.items, (Function1) this.action, this.timeoutMs);
                lazyListBuilder.getClass();
                lazyListBuilder.addIndexedItem(size2, keyFunction, flowUtilsFunction22, ComposableLambdaKt.composableLambdaInstance(2039820996, true, stickyHeaderRenderer));
                break;
        }
        return unit;
    }

    public ListFlowFunction(List items, Function1 action, long timeoutMs) {
        this.kind = 1;
        this.items = items;
        this.action = action;
        this.timeoutMs = timeoutMs;
    }
}
