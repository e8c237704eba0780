package unnamed;

import kotlin.jvm.functions.Function0;

/** Hands over its data source when the view model is made (kind 5: the app data source as it is). */
public final class DataSourceFunction implements Function0<Object> {
    private final Object dataSource;
    private final int kind;

    public DataSourceFunction(Object dataSource, int kind) {
        this.dataSource = dataSource;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return dataSource;
    }
}
