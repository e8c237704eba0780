/*
 * Delivers one load event to the TransferCallbacks listener handed to accept, using the
 * dispatcher's window index and period id along with the load info and data captured at
 * construction. The event type fixed in the constructor picks the callback: 0 reports a completed
 * load, and any other value reports a cancelled one.
 */
package unnamed;

public final class ActionConsumer
implements ResultCallback4 {
    public final int eventType;
    public final ConfigHolder6 dispatcher;
    public final LoadInfo loadInfo;
    public final LoadData loadData;

    public ActionConsumer(ConfigHolder6 dispatcher, LoadInfo loadInfo, LoadData loadData, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public final void accept(Object object) {
        int eventType = this.eventType;
        LoadData loadData = this.loadData;
        LoadInfo loadInfo = this.loadInfo;
        ConfigHolder6 dispatcher = this.dispatcher;
        // The cast throws ClassCastException if accept receives anything that is not a
        // TransferCallbacks.
        TransferCallbacks callbacks = (TransferCallbacks) object;
        switch (eventType) {
            case 0:
                // The dispatcher's periodId is cast to MediaItem for both callbacks, so it must
                // hold that type whenever this consumer runs.
                callbacks.onLoadCompleted(dispatcher.windowIndex, (MediaItem) dispatcher.periodId, loadInfo, loadData);
                return;
            default:
                callbacks.onLoadCanceled(dispatcher.windowIndex, (MediaItem) dispatcher.periodId, loadInfo, loadData);
                return;
        }
    }
}
