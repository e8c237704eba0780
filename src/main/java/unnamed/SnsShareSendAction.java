package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

/**
 * Sends an SNS share request with its built body (SwitchLambda6 kind 16's body; SwitchLambda6 is left
 * out, its compose-runtime kind reaches library-private members): a lifecycle observer on the
 * request's owner reports the answer and the status to the request, then starts the call.
 */
public final class SnsShareSendAction implements Function2 {
    public final SnsShareRequest request;

    public SnsShareSendAction(SnsShareRequest request) {
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelBinder viewModelBinder = request;
        Context context = (Context) obj;
        ShareRequestBody requestBody = (ShareRequestBody) obj2;
        LifecycleOwner owner;
        DelayedLifecycleObserver delayedLifecycleObserver =
                new DelayedLifecycleObserver(owner = (LifecycleOwner) viewModelBinder.owner, 14);
        // Both observers are attached to the same owner before init runs, and init
        // receives the request body wrapped in a callback along with this observer.
        delayedLifecycleObserver.visibleData.observe(owner, new ObserverCallback(context, viewModelBinder, 0));
        delayedLifecycleObserver.statusData.observe(owner, new ObserverPair(viewModelBinder, 1));
        delayedLifecycleObserver.init(context, new CommentCallback(requestBody, delayedLifecycleObserver, 0));
        return kotlin.Unit.INSTANCE;
    }
}
