package unnamed;

import androidx.lifecycle.ViewModel;

/** A view model made for one id, over the app data source. */
public final class IdViewModel extends ViewModel {
    public final long id;
    public final AppDataSource dataSource;

    public IdViewModel(long id, AppDataSource dataSource) {
        this.id = id;
        this.dataSource = dataSource;
    }
}
