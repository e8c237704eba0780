package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** The initializer of an id's view model (kind 12): the id and the data source its function gives. */
public final class IdViewModelInitializer implements Function1<CreationExtras, IdViewModel> {
    private final long id;
    private final DataSourceFunction dataSource;
    private final int kind;

    public IdViewModelInitializer(long id, DataSourceFunction dataSource, int kind) {
        this.id = id;
        this.dataSource = dataSource;
        this.kind = kind;
    }

    @Override
    public IdViewModel invoke(CreationExtras extras) {
        return new IdViewModel(id, (AppDataSource) dataSource.invoke());
    }
}
