package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx's AndroidViewModel under the name its subclasses here extend (GameSelectViewModel,
 * ArchiveViewModel, MovieGiftViewModel, ...): a view model that holds the Application.
 */
public abstract class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
    }
}
