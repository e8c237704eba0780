/*
 * Builds a composable lambda that takes a Composer and an int of change flags and lays out padded
 * icon content. It wraps the overlay content and the motion lambda in an AnimatedIconSlot,
 * obtained through rememberLambda under a fixed key. It resolves the current content color from
 * the theme. It then passes both, with the leading and trailing content, the spec and the timing
 * values, to ContentWithPadding.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AnimatedIconContent implements Function2 {

    public final ComposableLambda motion;

    public final Function2 overlayContent;

    public final long startMillis;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final ActionCreator spec;
    public final long delayMillis;
    public final long durationMillis;
    public final long offsetMillis;

    public AnimatedIconContent(Function2 leadingContent, Function2 trailingContent, ActionCreator spec, long delayMillis, long durationMillis, long offsetMillis, long startMillis, Function2 overlayContent, ComposableLambda motion) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.spec = spec;
        this.delayMillis = delayMillis;
        this.durationMillis = durationMillis;
        this.offsetMillis = offsetMillis;
        this.startMillis = startMillis;
        this.overlayContent = overlayContent;
        this.motion = motion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        Composer composerInstance = (Composer) composer;
        // The first argument is false only when the low two bits of flags equal 2, and bit 0 goes
        // along separately; e.g. flags 6 gives false and 0, while flags 1 gives true and 1.
        if (composerInstance.shouldExecute((flags & 3) != 2, flags & 1)) {
            ComposableLambda content = ObjectCleanupUtil.rememberLambda(1367541877, new AnimatedIconSlot(this.overlayContent, this.motion, 1), composerInstance);
            long color = ThemeColors.resolve(CoroutineUtils.contentColor, composerInstance);
            long j = this.startMillis;
            ComposeUtils2.ContentWithPadding(content, null, this.leadingContent, this.trailingContent, this.spec, this.delayMillis, color, this.durationMillis, this.offsetMillis, j, composerInstance, 6);
        } else {
            // When the composer says not to execute, the group is skipped to its end so the
            // composer's position stays consistent with an executed group.
            composerInstance.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
