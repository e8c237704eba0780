package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SettingsViewModel extends AndroidViewModel {
    public boolean hasError;
    public final MutableLiveData isBusy;
    public boolean isLoading;
    public final MutableLiveData showEmpty;
    public final MutableLiveData showError;
    public final MutableLiveData showLoading;
    // UserListFragment's list role: a user changed (its row is redrawn), a failed request's message, a user picked.
    public final MutableLiveData userUpdatedEvent = new MutableLiveData();
    public final MutableLiveData errorEvent = new MutableLiveData();
    public final MutableLiveData actionEvent = new MutableLiveData();
    // The fans page's (TabbedPagerFragment's) calls to its ranking pages (RankingUsersFragment): load again, scroll to the top, a tab was chosen.
    public final MutableLiveData refreshEvent = new MutableLiveData();
    public final MutableLiveData scrollEvent = new MutableLiveData();
    public final MutableLiveData tabEvent = new MutableLiveData();
    // Whether the ranking pages count movie points (RankingUserListView's isMovieProfile); the fans page counts the fans' gifts.
    public boolean feedLoader;

    public SettingsViewModel(Application application) {
        super(application);
        this.showLoading = new MutableLiveData();
        this.showError = new MutableLiveData();
        this.showEmpty = new MutableLiveData();
        // Only isBusy gets a value here, TRUE. The other three are left with none set.
        MutableLiveData appVersionLabel = new MutableLiveData();
        appVersionLabel.setValue(Boolean.TRUE);
        this.isBusy = appVersionLabel;
    }
}
