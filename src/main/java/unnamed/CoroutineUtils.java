package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime
 * (kotlin.ResultKt, kotlin.coroutines.intrinsics, the kotlinx.coroutines builders) or to ViewUtils2;
 * getDrawable is AppCompat's resource lookup, merged in here.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(context, start, block) where bit 1 of mask leaves context and bit 2 start at their defaults. */
    public static Job startCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }

    /** kotlinx.coroutines.withContext as compiled: the caller's continuation is the last argument. */
    public static Object runInContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** IntrinsicsKt.intercepted: the continuation wrapped by its context's dispatcher, if any. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation wrap(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static Continuation P(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** IntrinsicsKt.createCoroutineUnintercepted: a not yet started coroutine of block with its receiver. */
    public static Continuation create(Function2 block, Object receiver, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** CoroutineScope.cancel(cause): cancels the scope's job and its children. */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** The view with the given id in root's subtree (root included), or null. */
    public static View findDescendantView(int id, View root) {
        return ViewUtils2.findDescendantView(id, root);
    }

    public static View findChildViewById(int id, View root) {
        return ViewUtils2.findChildViewById(id, root);
    }

    /** AppCompatResources.getDrawable: the drawable resource id of context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /** The record screens' step after their beauty setup (an R8 lambda, merged in here under this name). */
    public static ActivityScope createScope(androidx.fragment.app.FragmentActivity activity, boolean resumed) {
        return new ActivityScope(activity, resumed);
    }
}
