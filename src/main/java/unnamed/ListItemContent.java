/*
 * Item content for a lazy list. Given the item scope, an index, a Composer and changed bits, it
 * draws the ListEntry at that index as a ListEntryRow. The row is marked as last when the index is
 * the final one in keys.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ListItemContent implements Function4 {
    public final List items;
    public final boolean enabled;
    public final List keys;
    public final Function1 onClick;
    public final Modifier options;

    public ListItemContent(List list, boolean z, List list2, Function1 function1, Modifier modifier2) {
        this.items = list;
        this.enabled = z;
        this.keys = list2;
        this.onClick = function1;
        this.options = modifier2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        TransitionHolder transitionHolder = (TransitionHolder) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Fills in the changed bits when the caller left them unknown. The scope gets 4 if changed
        // or 2 if not; the index gets 32 if changed or 16 if not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(transitionHolder) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((ComposerImpl) composer).changed(intValue) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 146 (bits 2, 16 and 128 with the
        // lowest bit clear) and shouldExecute agrees. For example, an index that moved from 3 to 4
        // sets 32 instead of 16, so the row is drawn again.
        if (((ComposerImpl) composer).shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            ListEntry entry = (ListEntry) this.items.get(intValue);
            ((ComposerImpl) composer).startReplaceGroup(-729268203);
            // Last is judged by the size of keys, not items. With 5 keys, index 4 is last.
            boolean z = intValue == this.keys.size() - 1;
            Function1 function1 = this.onClick;
            boolean changed = ((ComposerImpl) composer).changed(function1) | ((ComposerImpl) composer).changed(entry);
            Object remembered = ((ComposerImpl) composer).rememberedValue();
            // The click handler is rebuilt on first composition, when the remembered slot holds
            // the DEFAULT_POOL sentinel, or when onClick or the entry changes. Otherwise the same
            // Function0 is reused across recompositions.
            if (changed || remembered == ComposeDefaults.DEFAULT_POOL) {
                remembered = new ClickHandlerFactory(function1, entry, false, 4);
                ((ComposerImpl) composer).updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            ListEntryViews.ListEntryRow(entry, this.enabled, z, function0, this.options, (ComposerImpl) composer, 24576);
            ((ComposerImpl) composer).endReplaceGroup();
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
