/*
 * Two-argument function that re-renders a composable with the captured key, state, content and
 * changed flags. It takes the Composer as its first argument and ignores the second. Mode 0
 * renders through ImageResourceLoader and any other mode through BitmapUtils2, and both return the
 * Unit instance.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeLambda implements Function2 {
    public final int mode;
    public final ContentState state;
    public final Function2 content;
    public final long key;
    public final int changedFlags;

    public ComposeRecomposeLambda(long j, ContentState contentState, Function2 function2, int i, int i2) {
        this.mode = i2;
        this.key = j;
        this.state = contentState;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // ORing in 1 sets the lowest bit of the stored flags before they pass through
                // adjustChangedFlags; the second mode does the same.
                int flags = ColorResolver.adjustChangedFlags(this.changedFlags | 1);
                ImageResourceLoader.render(this.key, this.state, this.content, composer, flags);
                return UnitResult.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ColorResolver.adjustChangedFlags(this.changedFlags | 1);
                BitmapUtils2.render(this.key, this.state, this.content, composer2, flags2);
                return UnitResult.INSTANCE;
        }
    }
}
