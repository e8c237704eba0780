/*
 * Compose content lambda that builds one of two titled cards over the same item list, chosen by
 * index. Index 0 builds a card with one activity callback, and any other index builds one with
 * two. Each callback is kept in the composer's remembered slots and is rebuilt only when the
 * activity instance changes or the slot is still empty. Recompositions therefore reuse the same
 * callback objects.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.ArrayList;
import kotlin.Unit;

import tv.quasalia.android.HomeFollowActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FollowListContentLambda implements Function2 {
    /**
     * Selects the card: 0 for the single-callback card, any other value for the two-callback card.
     */
    public final int index;
    public final ArrayList items;
    public final HomeFollowActivity activity;

    public FollowListContentLambda(ArrayList arrayList, HomeFollowActivity homeFollowActivity, int i) {
        this.index = i;
        this.items = arrayList;
        this.activity = homeFollowActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel that rememberedValue() returns for a slot with nothing stored yet. It is
        // compared by identity below to detect the first composition.
        Object marker = Composer.Companion.getEmpty();
        switch (this.index) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Integer) obj2).intValue();
                // No card is built when the low two bits of intValue are 2. In that case
                // composer.skipToGroupEnd() is called.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String label = NoticeUiKt.stringResource(2131952651, composer);
                    Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231505, composer, 6);
                    // Both branches wrap the items in a ListContentLambda of kind 2. Only the
                    // label, the icon and the callbacks differ between them.
                    ListContentLambda itemsLambda = new ListContentLambda(2, this.items);
                    boolean changed = composer.changedInstance(this.activity);
                    Object callback = composer.rememberedValue();
                    // A new FollowActivityLambda (kind 2) is stored when the activity differs from
                    // the last composition or the slot is empty. Otherwise the stored one is
                    // reused.
                    if (changed || callback == marker) {
                        callback = new FollowActivityLambda(this.activity, 2);
                        composer.updateRememberedValue(callback);
                    }
                    ComposeUtils3.TitledCard(label, icon, itemsLambda, (Function1) callback, null, null, composer, 64, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String label = NoticeUiKt.stringResource(2131954245, composer);
                    Painter icon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231841, composer, 6);
                    ListContentLambda itemsLambda = new ListContentLambda(2, this.items);
                    boolean changed = composer.changedInstance(this.activity);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == marker) {
                        callback = new FollowActivityLambda(this.activity, 3);
                        composer.updateRememberedValue(callback);
                    }
                    Function1 image = (Function1) callback;
                    // Each rememberedValue/updateRememberedValue pair reads the next slot in call
                    // order. These two blocks must keep their order, or each would pick up the
                    // other's stored callback.
                    boolean changed2 = composer.changedInstance(this.activity);
                    Object callback2 = composer.rememberedValue();
                    if (changed2 || callback2 == marker) {
                        callback2 = new FollowActivityLambda(this.activity, 4);
                        composer.updateRememberedValue(callback2);
                    }
                    // Unlike index 0, the fifth argument receives the second callback (kind 4),
                    // and the final mask is 32 rather than 48.
                    ComposeUtils3.TitledCard(label, icon, itemsLambda, image, (Function1) callback2, null, composer, 64, 32);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
