/*
 * Caches one composable content lambda per item key, stored as SlotEntry records in an ArrayMap2.
 * obtain reuses a key's entry while its index and content type stay the same, replaces it
 * otherwise, and creates each lambda lazily. peek returns a key's content type, first from the
 * cache and then from the provider's current item source.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class MemoCache {
    public final StateHolder owner;
    public final WebViewAction2 provider;
    public final ArrayMap2 cache;

    public MemoCache(StateHolder owner, WebViewAction2 provider) {
        this.owner = owner;
        this.provider = provider;
        long[] emptyGroup = MapGroups.EMPTY;
        this.cache = new ArrayMap2();
    }

    public final Function2 obtain(int index, Object key, Object contentType) {
        ArrayMap2 map2 = this.cache;
        SlotEntry slotEntry = (SlotEntry) map2.get(key);
        SwitchLambda2 action;
        // Reuse the cached entry only while it still sits at the same index with the same content type
        if (slotEntry != null && slotEntry.index == index && Intrinsics.areEqual(slotEntry.contentType, contentType)) {
            ComposableLambda composableLambda = slotEntry.content;
            if (composableLambda == null) {
                MemoCache owner = slotEntry.owner;
                // The lambda is built once per entry and stored on it. Later calls for an
                // unchanged slot therefore return the same instance.
                action = new SwitchLambda2(owner, slotEntry, 1);
                composableLambda = ComposableLambdaKt.composableLambdaInstance(818252804, true, action);
                slotEntry.content = composableLambda;
            }
            return composableLambda;
        }
        // A key that moved to another index or changed content type gets a fresh entry that
        // overwrites the old one. Its earlier lambda is no longer returned.
        SlotEntry newEntry = new SlotEntry(this, index, key, contentType);
        map2.put(key, newEntry);
        ComposableLambda composableLambda = newEntry.content;
        if (composableLambda == null) {
            action = new SwitchLambda2(this, newEntry, 1);
            composableLambda = ComposableLambdaKt.composableLambdaInstance(818252804, true, action);
            newEntry.content = composableLambda;
        }
        return composableLambda;
    }

    public final Object peek(Object itemId) {
        // A null id gives null without touching the cache or the provider.
        if (itemId == null) {
            return null;
        }
        SlotEntry slotEntry = (SlotEntry) cache.get(itemId);
        if (slotEntry != null) {
            return slotEntry.contentType;
        }
        // Unknown keys fall back to the provider's current items. An id not found there gives
        // null.
        ItemSource items = (ItemSource) provider.invoke();
        int index = items.indexOf(itemId);
        if (index == -1) {
            return null;
        }
        return items.getItemLabel(index);
    }
}
