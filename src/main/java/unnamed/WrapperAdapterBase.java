package unnamed;

/** Base of the adapters that wrap another adapter (BaseWrapperAdapter); it keeps the wrapped one. */
public abstract class WrapperAdapterBase {
    public final AdapterSource adapter;

    protected WrapperAdapterBase(AdapterSource adapter) {
        this.adapter = adapter;
    }
}
