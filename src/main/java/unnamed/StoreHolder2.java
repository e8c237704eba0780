/*
 * Passes one ClientMap to the base class and also stores it in all three fields, so factory,
 * modelStore and stateHolder always refer to the same object.
 */
package unnamed;

public final class StoreHolder2 extends StoreHolderBase {
    public final ClientMap factory;
    public final ClientMap modelStore;
    public final ClientMap stateHolder;

    public StoreHolder2(ClientMap clientMap) {
        super(clientMap);
        this.factory = clientMap;
        this.stateHolder = clientMap;
        this.modelStore = clientMap;
    }
}
