/*
 * Composable body that takes a boolean. When the boolean is true it calls
 * LoadingIndicators.circular in the given color. Otherwise it calls
 * FanclubChatController.actionButton with an action that is remembered and built from the callback
 * holder. It follows the Compose changed-flag protocol so the composer can skip it when the input
 * is unchanged.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

public final class ComposeBooleanLambda implements Function3 {

    public final long color;

    public final CallbackHolder callback;

    public ComposeBooleanLambda(long color, CallbackHolder callback) {
        this.color = color;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean touched = (Boolean) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // When the caller supplies no change state for the boolean (bits 1 and 2 are zero), the
        // code asks the composer: 4 means the value changed, 2 means it is unchanged.
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) composer).changed(touched) ? 4 : 2;
        }
        // shouldRun is false only when i & 19 equals 18. For example, flags 16 with an unchanged
        // boolean give 16 | 2 = 18 and may skip. A changed boolean gives 16 | 4 = 20, and 20 & 19
        // = 16, so it runs.
        boolean shouldRun = (i & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, i & 1)) {
            if (touched) {
                // The two branches use different group keys so their slot contents stay apart when
                // the boolean flips.
                composerImpl.startReplaceGroup(-499784343);
                LoadingIndicators.circular(UiBuilders.paddingUniform(Modifier.Companion, 16.0f), this.color, 2.5f, 0L, 0, 0.0f, composerImpl, 390, 56);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-499540745);
                CallbackHolder callback = this.callback;
                boolean changed = composerImpl.changed(callback);
                Object remembered = composerImpl.rememberedValue();
                // The CallbackAction is rebuilt only when the callback holder changes or no value
                // has been stored in the slot yet.
                if (changed || remembered == ComposeDefaults.EMPTY) {
                    remembered = new CallbackAction(callback);
                    composerImpl.updateRememberedValue(remembered);
                }
                FanclubChatController.actionButton((ActionHandler) remembered, this.color, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
