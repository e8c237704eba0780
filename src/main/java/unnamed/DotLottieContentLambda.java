/*
 * Captures the arguments of one DotLottieAnimation call and replays them each time it is invoked
 * with a Composer, returning Unit. The stored mask values are handed to the call along with the
 * captured arguments, so one instance can re-issue the same call on every invocation.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import com.dotlottie.dlplayer.Layout;
import com.dotlottie.dlplayer.Mode;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DotLottieContentLambda extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final DotLottieSource $dotLottieSource;
    public final boolean $autoplay;
    public final boolean $loop;
    public final float $speed;
    public final Mode $playMode;
    public final LottiePlayerController $controller;
    public final Layout $layout;
    public final List $eventListeners;
    /**
     * These are the mask values captured from the original call. $changed is reprocessed on each
     * invoke, while $default passes through untouched.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public DotLottieContentLambda(
        Modifier modifier, DotLottieSource dotLottieSource, boolean autoplay,
        boolean loop, float speed, Mode playMode,
        LottiePlayerController controller, Layout layout,
        List eventListeners, int changed, int changed1, int defaults)
    {
        // Arity 2 matches Function2, which receives a Composer and an int.
        super(2);
        this.$modifier = modifier;
        this.$dotLottieSource = dotLottieSource;
        this.$autoplay = autoplay;
        this.$loop = loop;
        this.$speed = speed;
        this.$playMode = playMode;
        this.$controller = controller;
        this.$layout = layout;
        this.$eventListeners = eventListeners;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object composerId) {
        // Only the Composer is used. The int argument is unboxed and discarded, so a non-Number
        // value there still throws ClassCastException.
        Composer composer2 = (Composer) composer;
        ((Number) composerId).intValue();
        // The nine-parameter call takes one changed mask: the first, with its low bit set, passes
        // through ColorResolver.updateChangedFlags; the defaults mask goes through as captured.
        int changed = ColorResolver.updateChangedFlags(this.$changed | 1);
        int defaults = this.$default;
        DotLottieAnimationKt.DotLottieAnimation(
                this.$modifier, this.$dotLottieSource, this.$autoplay, this.$loop,
                this.$speed, this.$playMode, this.$controller, this.$layout,
                this.$eventListeners, composer2, changed, defaults
        );
        // Unit is the lambda's result on every invocation.
        return Unit.INSTANCE;
    }
}
