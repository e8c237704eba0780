/*
 * Renders one image card of a lazy list from four arguments: item scope, index, composer and
 * changed bits. It marks which arguments changed and skips the group when recomposition is not
 * needed. Otherwise it looks up the ImageItem at that index.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemContent implements Function4 {
    public final List items;
    public final float spacing;
    public final SelectionPolicy selectionPolicy;
    public final Function1 scope;

    public LazyItemContent(List items, float spacing, SelectionPolicy selectionPolicy, Function1 scope) {
        this.items = items;
        this.spacing = spacing;
        this.selectionPolicy = selectionPolicy;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object invoke, Object index, Object composer, Object changed) {
        ItemScope itemScope = (ItemScope) invoke;
        int index2 = ((Number) index).intValue();
        Composer composer2 = (Composer) composer;
        int changed2 = ((Number) changed).intValue();
        // Bits 2 and 4 record whether itemScope changed, and bits 16 and 32 whether the index did;
        // each pair is filled only when the caller left it unset. For example, an unchanged scope
        // and a new index give 2 | 32 = 34, and 34 & 147 = 2 differs from 146, so the card
        // renders.
        if ((changed2 & 6) == 0) {
            changed2 |= ((ComposerImpl) composer2).changed(itemScope) ? 4 : 2;
        }
        if ((changed2 & 48) == 0) {
            changed2 |= ((ComposerImpl) composer2).changed(index2) ? 32 : 16;
        }
        if (((ComposerImpl) composer2).shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
            ImageItem item = (ImageItem) this.items.get(index2);
            ((ComposerImpl) composer2).startReplaceGroup(-1716898314);
            int id = item.id;
            Integer selectedId = this.selectionPolicy.selectedId;
            // The card is highlighted only when its id equals selectedId, and a null selectedId
            // leaves every item unselected.
            boolean selected = selectedId != null && id == selectedId.intValue();
            ComposeBlocks.ImageCard(item, index2, this.spacing, selected, this.scope, null, (ComposerImpl) composer2, changed2 & 112);
            ((ComposerImpl) composer2).endReplaceGroup();
        } else {
            ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
