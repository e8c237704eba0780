/*
 * Checks whether a bid's ad can still be loaded, then either hands it to the loader or reports a
 * failure. run() reads the bid's unit key and checks two things: that the request's cache is fresh
 * at the current time, and that it holds a pool for that key. It then checks the pool slot that
 * matches the bid type. Loading starts only when that slot is filled, and it passes new callback
 * objects to the loader. Every other path ends in the single fail call at the end.
 */
package unnamed;

public final class AdLoadRunnable implements Runnable {
    public final DispatcherHost adLoader;
    public final int bidType;
    public final CallbackDispatcher2 adListener;
    public final ErrorHandler callback;
    public final String adUnitId;
    public final AsyncResultFetcher bidData;
    public final RequestData adInfo;

    public AdLoadRunnable(DispatcherHost dispatcherHost, RequestData requestData, AsyncResultFetcher asyncResultFetcher, int i, ErrorHandler errorHandler, String str, CallbackDispatcher2 callbackDispatcher2) {
        this.adLoader = dispatcherHost;
        this.adInfo = requestData;
        this.bidData = asyncResultFetcher;
        this.bidType = i;
        this.callback = errorHandler;
        this.adUnitId = str;
        this.adListener = callbackDispatcher2;
    }

    @Override
    public final void run() {
        String str = ((BidInfo) this.bidData.payload).unitKey;
        BidCache cache = this.adInfo.cache;
        long currentTimeMillis = System.currentTimeMillis();
        if (Freshness.isFresh(cache, currentTimeMillis) && BidCache.find(cache, str) != null) {
            // Fetched again after the existence check; a null here also falls through to the
            // failure below.
            AdPool adPool = BidCache.find(cache, str);
            if (adPool != null) {
                boolean loadable = false;
                // Bid types with ordinal 0 or 1 need the primary slot, and 2 or 3 need the
                // secondary. Any other ordinal leaves loadable false. Example: ordinal 2 with a
                // null secondary goes to the fail call.
                switch (Ordinals.ordinal(this.bidType)) {
                    case 0:
                    case 1:
                        loadable = adPool.primary != null;
                        break;
                    case 2:
                    case 3:
                        loadable = adPool.secondary != null;
                        break;
                }
                // The success path returns at once, so the failure below runs only when no load
                // was started.
                if (loadable) {
                    ((AdLoaderImpl) this.adLoader.loader).load(this.adInfo, this.adUnitId, this.bidData, this.bidType, new CallbackDispatcher2(this.adLoader, this.adListener, 1), new SurfaceProviderLinker(this.adLoader, this.adInfo, this.bidData, this.bidType, this.callback, 1));
                    return;
                }
            }
        }
        // Reached when the cache is stale, has no pool for the key, or the needed slot is empty.
        // It reports an unloadable-bid-response error together with the cache, bid and bid type.
        this.adLoader.fail(this.callback, new LoadError(ErrorCode.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_AD_UNLOADABLE, null, null, null), this.adInfo.cache, (BidInfo) this.bidData.payload, this.bidType);
    }
}
