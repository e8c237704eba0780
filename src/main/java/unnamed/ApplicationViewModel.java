package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx's AndroidViewModel under the name its subclasses here extend (GameSelectViewModel,
 * ArchiveViewModel, MovieGiftViewModel, ...): a view model that holds the Application.
 */
public abstract class ApplicationViewModel extends AndroidViewModel {
    /** The application, as its subclasses and their callbacks read it (AndroidViewModel keeps its own private). */
    public final Application application;

    public ApplicationViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
