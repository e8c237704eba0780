/*
 * Runs as a task that reports a failed ad load. It turns the result code into an AdError, hands
 * that to the failure callback held by the error handler, and then publishes an event describing
 * the failure to subscribers. The handler's kind chooses which holder type wraps the callback:
 * kinds 3, 4 and 5 have their own branch, and every other kind goes to the default one. All
 * branches build the error the same way, so only the cast and the path to the callback differ.
 */
package unnamed;

import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class ErrorDispatchTask implements Runnable {
    public final DispatcherHost adContext;
    public final ErrorHandler callbackHolder;
    public final ResultHolder resultHolder;
    public final RequestHolder requestHolder;
    public final LoadContext loader;
    public final int errorCode;

    public ErrorDispatchTask(DispatcherHost dispatcherHost, ErrorHandler errorHandler, ResultHolder resultHolder, RequestHolder requestHolder, LoadContext loadContext, int errorCode) {
        this.adContext = dispatcherHost;
        this.callbackHolder = errorHandler;
        this.resultHolder = resultHolder;
        this.requestHolder = requestHolder;
        this.loader = loadContext;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        String errorMessage;
        AdError adError;
        ResultHolder resultHolder = this.resultHolder;
        // The result code is read once and used for the AdError; the same resultHolder also goes
        // into the event payload below.
        int resultCode = resultHolder.getCode();
        ErrorHandler errorHandler = this.callbackHolder;
        int kind = errorHandler.kind;
        Object callback = errorHandler.callback;
        // kind must match the runtime type of callback; a mismatch fails with a ClassCastException
        // before any callback runs or any event is sent.
        switch (kind) {
            case 3:
                NotificationParams params = (NotificationParams) callback;
                if (resultCode == 0) {
                    throw null;
                }
                // Both the numeric code and the message come from resultCode through HashCombiner;
                // the third AdError argument is a fixed domain string shared by all four branches.
                int errorCode = HashCombiner.toErrorCode(resultCode);
                errorMessage = HashCombiner.toErrorMessage(resultCode);
                AdError adError2 = new AdError(errorCode, errorMessage, "com.elvovia.ad");
                ((AdHolder) params.callback).callback.onFailure(adError2);
                break;
            case 4:
                VariantHolder variantHolder = (VariantHolder) callback;
                if (resultCode == 0) {
                    throw null;
                }
                int errorCode2 = HashCombiner.toErrorCode(resultCode);
                errorMessage = HashCombiner.toErrorMessage(resultCode);
                adError = new AdError(errorCode2, errorMessage, "com.elvovia.ad");
                ((FiveNativeAdMapper) variantHolder.callback).loadCallback.onFailure(adError);
                break;
            case 5:
                TaggedHolder3 taggedHolder = (TaggedHolder3) callback;
                if (resultCode == 0) {
                    throw null;
                }
                int errorCode3 = HashCombiner.toErrorCode(resultCode);
                errorMessage = HashCombiner.toErrorMessage(resultCode);
                AdError adError3 = new AdError(errorCode3, errorMessage, "com.elvovia.ad");
                ((MediationAdHolder) taggedHolder.callback).callback.onFailure(adError3);
                break;
            default:
                TargetCallbackDispatcher dispatcher = (TargetCallbackDispatcher) callback;
                if (resultCode == 0) {
                    throw null;
                }
                int errorCode4 = HashCombiner.toErrorCode(resultCode);
                errorMessage = HashCombiner.toErrorMessage(resultCode);
                adError = new AdError(errorCode4, errorMessage, "com.elvovia.ad");
                ((CustomEventAdHolder) dispatcher.callback).callback.onFailure(adError);
                break;
        }
        // Broadcasting starts only after the callback returns, so if the callback throws, no event
        // is published.
        DispatcherHost host = this.adContext;
        ConnectionCallback connection = (ConnectionCallback) host.connection;
        EventSource eventSource = ((ProviderHolder) host.providers).getEventSource();
        // Every argument except the event source is fixed here; only the source varies with the
        // host.
        OperationInputs inputs = new OperationInputs(1, 1, 1, 7, eventSource);
        // The payload carries the request, the loader, this task's errorCode and the result
        // holder; the long argument is 0 and the two trailing references are null.
        EventPayload payload = new EventPayload(this.requestHolder, this.loader, this.errorCode, resultHolder, inputs, 0L, null, null);
        // Subscribers that exclude this request's code are skipped
        for (Subscription subscription : (ArrayList<Subscription>) ((TypedHolder2) connection.second).snapshot()) {
            // The test uses the code held in the payload's request holder: a subscriber whose code
            // set contains it gets nothing, and each other subscriber is dispatched to.
            if (!subscription.codes.contains(((ErrorCode) payload.requestHolder.value).code)) {
                // Each subscriber receives a new PayloadEvent built from the shared payload plus
                // its own selector and target.
                FileRecord sink = subscription.sink;
                sink.dispatch(new PayloadEvent(payload, subscription.selector, subscription.target));
            }
        }
    }
}
