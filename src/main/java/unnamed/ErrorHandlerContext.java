/*
 * Coroutine exception handler for a form view model. Each uncaught exception is logged with its
 * message, recorded to Crashlytics and reported by posting an ErrorEvent to the view model's
 * source input.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.coroutines.CoroutineContext;

public final class ErrorHandlerContext extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final FormViewModel viewModel;

    public ErrorHandlerContext(FormViewModel viewModel){
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);

        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {

        Logger.error(throwable,throwable.getMessage());

        FirebaseCrashlytics.getInstance().recordException(throwable);

        viewModel.sourceInput.postValue(ErrorEvent.INSTANCE);
    }

}
