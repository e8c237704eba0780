/*
 * Owns one launched coroutine job that runs block in a scope built from the given context plus
 * this handler. Because of that, this handler also serves as the scope's exception handler. A
 * throwable reported to handleException is first passed on together with the failing job. It is
 * then forwarded to the exception handler of the original context, or rethrown when there is none.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;

/**
 * Runs a block in its own scope; the job is restarted by launchJob and cancelled by
 * cancelJob or cancelPending.
 */
public final class LaunchJobHandler implements JobLifecycle, ErrorHandlerElement {
    public final Function2 block;
    public final ContextSet scope;
    public final JobScope coroutineScope;

    public LaunchedJob job;

    public LaunchJobHandler(ContextSet coroutineContext, Function2 function2) {
        this.scope = coroutineContext;
        this.block = function2;
        // Adding this handler puts it under the EXCEPTION_HANDLER key, which getKey returns. As a
        // result, failures in the scope reach handleException.
        this.coroutineScope = CoroutineRunner.createScope(coroutineContext.plus(this));
    }

    @Override
    public final void handleException(ContextSet coroutineContext, Throwable th) {
        try {
            JobElement job = (JobElement) coroutineContext.get(JobElement.KEY);
            if (job != null) {
                ComposeState.handleCoroutineException(th, new DispatchingAction(job, this, 16));
            }
            // The lookup uses the original context, not the scope that contains this handler, so
            // the handler never finds itself here.
            ErrorHandlerElement errorHandler = (ErrorHandlerElement) this.scope.get(HandlerKeys.EXCEPTION_HANDLER);
            if (errorHandler == null) {
                // With no outer handler the throwable is rethrown, and the catch below passes it
                // on unchanged, without wrapping.
                throw th;
            }
            errorHandler.handleException(coroutineContext, th);
        } catch (Throwable th2) {
            // rethrowUnchecked lets a checked throwable leave without being declared or wrapped.
            throw rethrowUnchecked(th2);
        }
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ActionHandler.getDefault(this, key);
    }

    @Override
    public final ContextSet plus(ContextSet coroutineContext) {
        return ActionHandler.plusDefault(this, coroutineContext);
    }

    @Override
    public final void launchJob() {
        JobHandle job = this.job;
        if (job != null) {
            CancellationException e = new CancellationException("Old job was still running!");
            e.initCause(null);
            job.cancel(e);
        }
        // The previous job is cancelled before this assignment replaces the reference, so at most
        // one job launched here keeps a reference.
        this.job = CoroutineLauncher.launch(this.coroutineScope, null, null, this.block, 3);
    }

    @Override
    public final void cancelJob() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWithCause(new CompositionLeftException(1));
        }
        // Clearing the field means a later launchJob does not cancel an already-cancelled job
        // again.
        this.job = null;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // Only this one element is folded, so the result is operation(initial, this).
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextKey getKey() {
        return HandlerKeys.EXCEPTION_HANDLER;
    }

    @Override
    public final ContextSet minusKey(ContextKey key) {
        return ActionHandler.minusKeyDefault(this, key);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void cancelPending() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWithCause(new CompositionLeftException(1));
        }
        // Same effect as cancelJob: the job is cancelled with the same cause and the reference is
        // dropped.
        this.job = null;
    }
}
