package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers that the compiled Kotlin code calls: the result check of a suspend step,
 * coroutine builders with their defaults, and view look-ups by id.
 */
public final class ViewUtils2 {
    /** The full-target quad as a triangle strip, x, y, z, s, t a vertex (TextureRenderer's camera pass). */
    public static final float[] quadVertices = {
            -1.0f, -1.0f, 0.0f, 0.0f, 0.0f,
            1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f,
            1.0f, 1.0f, 0.0f, 1.0f, 1.0f
    };

    private ViewUtils2() {
    }

    /** A compiled text style laid over the theme's current text style (material3's LocalTextStyle). */
    public static androidx.compose.ui.text.TextStyle resolveTextStyle(TextLayoutInput input, androidx.compose.runtime.Composer composer) {
        return TextStyles.current(composer).merge(input.style);
    }

    /** A compiled span style as compose's SpanStyle. */
    public static androidx.compose.ui.text.SpanStyle scaleTextStyle(SpanStyleSpec spec, androidx.compose.runtime.Composer composer) {
        return spec.toSpanStyle();
    }

    /** Rethrows the failure a resumed suspend step carries (kotlin.Result). */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(context, start, block) where bit 1 of mask leaves context and bit 2 start at their defaults. */
    public static Job startCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }

    /** The compiled name of launch with its defaults (TrtcRoomListener calls it so). */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }

    public static Job startCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launchWithDefaults(scope, context, start, block, mask);
    }

    private static Job launchWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Object withContinuationContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The view with the given id in root's subtree (root included), or null. */
    public static View findDescendantView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** androidx.lifecycle's Flow.flowWithLifecycle for Java-shaped callers. */
    public static kotlinx.coroutines.flow.Flow flowWithLifecycle(kotlinx.coroutines.flow.Flow flow, androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.Lifecycle.State state) {
        return androidx.lifecycle.FlowExtKt.flowWithLifecycle(flow, lifecycle, state);
    }

    /** Asks a drawn Compose node to draw again (DrawModifierNode.invalidateDraw). */
    public static void invalidate(androidx.compose.ui.node.DrawModifierNode node) {
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
    }

    /** The same flowWithLifecycle, under the name NoticeListFragment calls. */
    public static kotlinx.coroutines.flow.Flow produceFlow(kotlinx.coroutines.flow.Flow flow, androidx.lifecycle.Lifecycle lifecycle, androidx.lifecycle.Lifecycle.State state) {
        return flowWithLifecycle(flow, lifecycle, state);
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
