/*
 * Composable body that emits one box-measured node holding a text label and an item menu. content
 * turns key into the label string. items, key, callback and the MutableState all go to
 * FetchHandler.itemMenu, and flags supplies the change bits passed along. When the composer lets
 * the group skip, the last output is kept. Otherwise the node is created or reused, and its
 * policy, locals, key hash and modifier are written before the children are emitted.
 */
package unnamed;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ContentBlock implements Function3
{
    public final Function3 content;
    public final Object key;
    public final int flags;
    public final List items;
    public final Function1 callback;
    public final MutableState state;

    public ContentBlock(Function3 suspendFunction3, Object obj, int i, List list, Function1 function1, MutableState mutableState)
    {
        this.content = suspendFunction3;
        this.key = obj;
        this.flags = i;
        this.items = list;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2)
    {
        // p1 is the composer and p2 the change bit mask; p0 is not read.
        int $changed = ((Integer) p2).intValue();
        ComposerImpl composer = (ComposerImpl) p1;

        if (composer.shouldExecute(($changed & 17) != 16, $changed & 1))
        {
            // Layout node that holds the label and the item menu
            MeasurePolicy policy = ComposeHelpers.boxMeasurePolicy(PaidKey.defaultAlignment, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = FetchHandler.modifierFor(composer, Modifier.Companion);
            Function0 executorProvider2 = ComposeNodeKeys.constructor;
            // startNode must be paired with the endNode below. A new node is created only while
            // inserting, and the existing one is reused on recomposition.
            composer.startNode();
            if (composer.getInserting())
            {
                composer.createNode(executorProvider2);
            }
            else
            {
                composer.useNode();
            }

            ImageResourceLoader.update(composer, ComposeNodeKeys.setPolicy, policy);
            ImageResourceLoader.update(composer, ComposeNodeKeys.setLocals, locals);
            ImageResourceLoader.updateInt(composer, keyHash, ComposeNodeKeys.setKeyHash);
            ImageResourceLoader.reapply(composer, ComposeNodeKeys.applyNode);
            ImageResourceLoader.update(composer, ComposeNodeKeys.setModifier, modifier);

            // Example: flags 64 gives 64 >> 3 = 8, then 8 & 8 = 8. Any flags value yields either 0
            // or 8.
            int labelFlags = this.flags >> 3 & 8;
            Integer boxedFlags = labelFlags;
            Function3 label = this.content;

            ComposeTexts.text((String) label.invoke(this.key, composer, boxedFlags), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    FetchHandler.labelStyle(composer), composer, 0, 0, 131070);

            MutableState state = this.state;
            boolean boxedBoolean = (Boolean) state.getValue();
            // Remembered values are read in slot order, so these two rememberedValue calls must
            // keep this order on every composition. The first lambda is built once, and the second
            // is rebuilt whenever callback changes.
            Object obj = composer.rememberedValue();
            if (obj == ComposeDefaults.DEFAULT_POOL)
            {
                obj = new WebViewAction2(state, 21);
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            Function1 callback = this.callback;
            boolean changed = composer.changed(callback);
            Object obj2 = composer.rememberedValue();
            if (changed || obj2 == ComposeDefaults.DEFAULT_POOL)
            {
                obj2 = new MultiActionCallback(callback, state, 11);
                composer.updateRememberedValue(obj2);
            }
            Function1 function1 = (Function1) obj2;

            // With labelFlags 8 the last argument is 8 << 6 | 3072 = 3584; with 0 it is 3072.
            FetchHandler.itemMenu(boxedBoolean, this.items, this.key, function0, null, label, function1, composer, labelFlags << 6 | 3072);

            composer.endNode();
        }
        else
        {
            // Skipping leaves the node and its children exactly as last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
