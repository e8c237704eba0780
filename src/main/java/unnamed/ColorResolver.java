package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Merged static helper. The Compose members its callers use: the changed flags handed to a
 * restarted composable (updateChangedFlags, under its several call names), colorResource and
 * TransformOrigin.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** A packed Compose colour from an ARGB int (ColorKt.Color(int)). */
    public static long toColor(int argb) {
        return androidx.compose.ui.graphics.ColorKt.Color(argb);
    }

    /** The changed flags for a restarted call (RecomposeScopeImplKt.updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int normalizeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolveKey(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolve(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int F0(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolveFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolveColor(int flags) {
        return updateChangedFlags(flags);
    }

    public static int toChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjustChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateBits(int flags) {
        return updateChangedFlags(flags);
    }

    public static int resolveIndex(int flags) {
        return updateChangedFlags(flags);
    }

    public static int mergeFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int composerKey(int flags) {
        return updateChangedFlags(flags);
    }

    /** colorResource(id) as a packed Color value. */
    public static long colorResource(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    public static long colorRes(int id, Composer composer) {
        return colorResource(id, composer);
    }

    public static long color(int id, Composer composer) {
        return colorResource(id, composer);
    }

    public static long get(int id, Composer composer) {
        return colorResource(id, composer);
    }

    public static long resolve(int id, Composer composer) {
        return colorResource(id, composer);
    }

    public static long resolveColor(int id, Composer composer) {
        return colorResource(id, composer);
    }

    public static long E(int id, Composer composer) {
        return colorResource(id, composer);
    }

    /** TransformOrigin(pivotFractionX, pivotFractionY) as its packed value. */
    public static long packOrigin(float pivotFractionX, float pivotFractionY) {
        return TransformOriginKt.TransformOrigin(pivotFractionX, pivotFractionY);
    }

    public static long packedOrigin(float pivotFractionX, float pivotFractionY) {
        return packOrigin(pivotFractionX, pivotFractionY);
    }

    public static long pivotOf(float pivotFractionX, float pivotFractionY) {
        return packOrigin(pivotFractionX, pivotFractionY);
    }

    /** A future already done with value (Guava's Futures.immediateFuture, as media3 session callbacks answer). */
    public static <T> com.google.common.util.concurrent.ListenableFuture<T> immediateFuture(T value) {
        return com.google.common.util.concurrent.Futures.immediateFuture(value);
    }

    /** DispatchLambda4 kind 26: the event bonus's multiplier and end time. */
    public static void EventBonusContent(tv.quasalia.service.data.EventBonus bonus, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        DispatchLambda4Names.EventBonusContent(bonus, modifier, composer, changed);
    }
}
