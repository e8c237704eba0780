/*
 * Composable body that draws one list row per element of items, in list order. For each element,
 * itemContent produces the row's label, and the row counts as selected when the element equals
 * key. Clicking a row runs onItem through a remembered DeferredActionRunner. A horizontal divider
 * separates consecutive rows, and the whole body is skipped when the composer reports nothing to
 * redo.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemsComposable implements Function3 {
    public final List items;
    public final Function3 itemContent;
    public final int flags;
    public final Object key;
    public final Function1 onItem;

    public ListItemsComposable(List items, Function3 itemContent, int flags, Object key, Function1 onItem) {
        this.items = items;
        this.itemContent = itemContent;
        this.flags = flags;
        this.key = key;
        this.onItem = onItem;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ItemScope scope = (ItemScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        scope.getClass();
        // Inactive only when bit 4 is set and bit 0 is clear: 16 gives false, while 17 and 0 both
        // give true.
        boolean active = (intValue & 17) != 16;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(active, i)) {
            List list = this.items;
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The counter can only go negative after int overflow, which is reported as an
                // error.
                if (index < 0) {
                    ComposeUiUtils2.throwIndexOverflow();
                    throw null;
                }
                // Shift binds tighter than AND, so this is (flags >> 6) & 8: flags 512 gives 8,
                // and flags 448 gives 0.
                Integer integer = this.flags >> 6 & 8;
                String label = (String) this.itemContent.invoke(next, composerImpl, integer);
                boolean selected = Intrinsics.areEqual(next, this.key);
                Function1 onItem = this.onItem;
                // The non-short-circuit | makes both checks run on every pass.
                boolean invalid = composerImpl.changed(onItem) | composerImpl.changedInstance(next);
                Object remembered = composerImpl.rememberedValue();
                // Builds a new click action when onItem or the element changed or nothing was
                // remembered yet; otherwise the stored one is reused.
                if (invalid || remembered == ComposeDefaults.DEFAULT_POOL) {
                    remembered = new DeferredActionRunner(onItem, next, 24);
                    composerImpl.updateRememberedValue(remembered);
                }
                FetchHandler.listItem(0, composerImpl, (Function0) remembered, null, label, selected);
                // Every row but the last gets a divider; for three elements, dividers follow rows
                // 0 and 1. The two branches open distinct replace groups.
                if (index != list.size() - 1) {
                    composerImpl.startReplaceGroup(1866070886);
                    ProgressKt.HorizontalDivider(null, 1.0f, ColorResolver.colorResource(2131100893, composerImpl), composerImpl, 48, 1);
                } else {
                    composerImpl.startReplaceGroup(1858314996);
                }
                composerImpl.endReplaceGroup();
                index = nextIndex;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
