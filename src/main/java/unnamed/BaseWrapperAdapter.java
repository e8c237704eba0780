/*
 * Final, concrete WrapperAdapterBase that passes its AdapterSource to the superclass unchanged.
 */
package unnamed;

public final class BaseWrapperAdapter extends WrapperAdapterBase {

    public BaseWrapperAdapter(AdapterSource adapter) {
        super(adapter);
    }
}
