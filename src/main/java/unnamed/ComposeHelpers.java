package unnamed;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Merged static helper. The Compose members its callers use: node updates after a node is
 * emitted (see ImageResourceLoader), modifier materializing, the Box, Column and Row measure policies,
 * remembered composable lambdas, stringResource, painterResource and tween; lifecycleScope is
 * lifecycle-runtime-ktx's, merged in here.
 */
@SuppressWarnings("rawtypes")
public final class ComposeHelpers {

    /** ComponentActivity.setContent (SettingActivity's form): the content is a ComposableLambda. */
    public static void setContent(androidx.activity.ComponentActivity activity, Object content) {
        ActivityContent.setContent(activity, content);
    }

    private ComposeHelpers() {
    }

    public static void set(Composer composer, Function2 block, Object value) {
        ImageResourceLoader.set(composer, block, value);
    }

    public static void setNodeValue(Composer composer, Function2 block, Object value) {
        ImageResourceLoader.set(composer, block, value);
    }

    public static void updateNode(Composer composer, Function2 block, Object value) {
        ImageResourceLoader.set(composer, block, value);
    }

    /** The composite key hash, set on the node when inserting or when it changed. */
    public static void setCompositeHash(Composer composer, Object hash, Function2 block) {
        ImageResourceLoader.set(composer, block, hash);
    }

    public static void setKeyHash(Composer composer, Object hash, Function2 block) {
        ImageResourceLoader.set(composer, block, hash);
    }

    public static void updateKeyHash(Composer composer, Object hash, Function2 block) {
        ImageResourceLoader.set(composer, block, hash);
    }

    public static void runUpdate(Composer composer, Function1 block) {
        ImageResourceLoader.reconcile(composer, block);
    }

    public static void runDeferred(Composer composer, Function1 block) {
        ImageResourceLoader.reconcile(composer, block);
    }

    public static void runCallback(Composer composer, Function1 block) {
        ImageResourceLoader.reconcile(composer, block);
    }

    /** Sets the composite key hash on the node, then runs the node block. */
    public static void setKeyHashAndApply(int hash, Composer composer, Function2 block, Composer composer2, Function1 onNode) {
        ImageResourceLoader.updateKeyHashAndInit(hash, composer, block, composer2, onNode);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return FetchHandler.materialize(composer, modifier);
    }

    /** The Box measure policy for an alignment (BoxKt.maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** The Column measure policy (ColumnKt.columnMeasurePolicy). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /** A login bonus day card (shape, colour, box content), as the compiled code calls it. */
    public static void Surface(Modifier modifier, androidx.compose.ui.graphics.Shape shape, LabelColor colors, Object border, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        LoginBonusDayNames.dayCard(modifier, shape, colors, border, content, composer, changed);
    }

    /** The Row measure policy (RowKt.rowMeasurePolicy). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** A remembered composable lambda for a composable block (key, tracked), as compiled code makes it. */
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return ImageResourceLoader.painterResource(id, composer, changed);
    }

    /** tween(durationMillis) with no delay; mask bits mark defaulted arguments. */
    public static TweenSpec tween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecKt.tween(
                (mask & 1) != 0 ? AnimationConstants.DefaultDurationMillis : durationMillis,
                0,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** The owner's lifecycle coroutine scope (androidx lifecycle-runtime-ktx lifecycleScope). */
    public static androidx.lifecycle.LifecycleCoroutineScope lifecycleScope(androidx.lifecycle.LifecycleOwner owner) {
        return ViewUtils2.lifecycleScope(owner);
    }

    /** The owner's lifecycle coroutine scope (GroupchatFragment's collectors run in the view's). */
    public static LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The owner's lifecycle coroutine scope (LiveCommentListView's comment loads run in it). */
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * A close button: ic_close filling [modifier], which runs onClick on a tap; mask bit 4 leaves it
     * untinted, else it is tinted in color (the skip card dialog's close).
     */
    public static void closeButton(int changed, int mask, long color, Composer composer, kotlin.jvm.functions.Function0 onClick, Modifier modifier) {
        androidx.compose.foundation.ImageKt.Image(painterResource(tv.quasalia.R.drawable.ic_close, composer, 0), "",
                ClickableModifiers.clickable(modifier, null, null, true, null, onClick, 12), null, null, 0.0F,
                (mask & 4) != 0 ? null : ShapeHelpers.tint(color), composer, 48, 56);
    }
}
