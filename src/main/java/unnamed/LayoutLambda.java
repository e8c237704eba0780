/*
 * A Compose content lambda whose invoke renders either an image or a dialog, chosen by the kind
 * that the constructor sets. Each invoke ignores the value of the changed argument and passes the
 * stored fields on. Before that, it sets the low bit of one int field and runs it through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutLambda implements Function2 {
    public final int kind;
    public final int groupId;
    public final int size;
    public final long timestamp;
    public final Modifier modifier;
    public final Function0 content;

    /**
     * The (int, long, ...) argument order selects kind 1, the dialog path. There groupId is passed
     * as showDialog's first argument and size supplies the changed flags.
     */
    public LayoutLambda(int groupId, long timestamp, Modifier modifier, Function0 content, int size) {
        super();
        this.kind = 1;
        this.groupId = groupId;
        this.timestamp = timestamp;
        this.modifier = modifier;
        this.content = content;
        this.size = size;
    }



    /**
     * The (Function0, ...) argument order selects kind 0, the image path. There groupId supplies
     * the changed flags and size is passed through.
     */
    public LayoutLambda(Function0 content, Modifier modifier, long timestamp, int groupId, int size) {
        super();
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The Integer cast plus getClass on the next line throws for a null or non-Integer
                // changed argument, even though its value is not used.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.groupId | 1);
                ImageResourceLoader.renderImage(changed, this.size, this.timestamp, composer, this.content, this.modifier);
                return unit;
            default:
                Composer dialogComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dialogChanged = RecomposeScopeImplKt.updateChangedFlags(this.size | 1);
                DeleteCacheDialog.showDialog(this.groupId, dialogChanged, this.timestamp, dialogComposer, this.content, this.modifier);
                return unit;
        }
    }
}
