/*
 * Multi-purpose callback whose six generic fields hold different objects depending on the
 * constructor. The first constructor, with action 0 or 1, serves onFetch: it forwards a fetch to a
 * DispatcherHost together with an ErrorHandler, a type or request id, options and an int. The
 * second constructor fixes action 2 and serves apply: it connects a SurfaceConsumer, wraps the
 * given Surface and links the wrapper to the consumer. Each path reads the fields only under the
 * casts its constructor placed there.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceProviderLinker implements FetchListener, AsyncFunction, ResultHandler {
    public final Object text;
    public final Object value;
    public final Object extra;
    public final Object kind;
    public final int param;
    public final int action;

    public SurfaceProviderLinker(DispatcherHost dispatcherHost, Object paramSource, Object paramEvent, int paramInt, ErrorHandler errorHandler, int action) {
        this.action = action;
        this.kind = dispatcherHost;
        this.value = paramSource;
        this.extra = paramEvent;
        this.param = paramInt;
        this.text = errorHandler;
    }

    public SurfaceProviderLinker(SurfaceSource surfaceSource, SurfaceConsumer surfaceConsumer, int surfaceRequest, SurfaceConfig callback, SurfaceConfig executor) {
        this.action = 2;
        this.kind = surfaceSource;
        this.value = surfaceConsumer;
        this.param = surfaceRequest;
        this.extra = callback;
        this.text = executor;
    }

    @Override
    public final void onFetch(ResultFetcher resultFetcher) {
        switch (this.action) {
            case 0:
                DispatcherHost requestDispatcher = (DispatcherHost) this.kind;
                NamedValue namedValue = (NamedValue) this.value;
                Options options = (Options) this.extra;
                // Action 0 uses the NamedValue's type as the dispatch key and the stored Options
                // directly.
                requestDispatcher.dispatch((ErrorHandler) this.text, resultFetcher, namedValue.type, options, this.param);
                break;
            default:
                // Any other action uses the request id and takes its options from the
                // AsyncResultFetcher.
                DispatcherHost requestDispatcher2 = (DispatcherHost) this.kind;
                RequestData requestData = (RequestData) this.value;
                AsyncResultFetcher asyncResultFetcher = (AsyncResultFetcher) this.extra;
                Options options2 = (Options) asyncResultFetcher.options;
                requestDispatcher2.dispatch((ErrorHandler) this.text, resultFetcher, requestData.requestId, options2, this.param);
                break;
        }
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SurfaceSource surfaceSource = (SurfaceSource) this.kind;
        SurfaceConsumer surfaceConsumer = (SurfaceConsumer) this.value;
        SurfaceConfig surfaceAndPreviewRequestAtomic = (SurfaceConfig) this.extra;
        SurfaceConfig sessionConfigResultFuture = (SurfaceConfig) this.text;
        Surface surface = (Surface) obj;
        surfaceSource.getClass();
        surface.getClass();
        try {
            // If connecting fails, a failed future carrying the exception is returned, and no
            // wrapper is made or stored.
            surfaceConsumer.connect();
        } catch (ReasonedException exception) {
            return new FailedFuture(exception, 1);
        }
        Size size = surfaceSource.descriptor.size;
        SurfaceWrapper surfaceWrapper = new SurfaceWrapper(surface, this.param, size, surfaceAndPreviewRequestAtomic, sessionConfigResultFuture);
        CallbackRunner callbackRunner = new CallbackRunner(surfaceConsumer, 1);
        DirectExecutor executor = MathUtils.directExecutor();
        // The listener runs on a direct executor, on the thread that completes the wrapper's
        // pending future.
        surfaceWrapper.pending.future.addListener(callbackRunner, executor);
        boolean z = surfaceConsumer.surfaceWrapper == null;
        // A consumer that already has a wrapper fails this check with the message. The check comes
        // after the wrapper is created and its listener is attached.
        LandmarkGeometry.require(z, "Consumer can only be linked once.");
        surfaceConsumer.surfaceWrapper = surfaceWrapper;
        // The future is already complete with the linked wrapper.
        return Futures.immediateFuture(surfaceWrapper);
    }
}
