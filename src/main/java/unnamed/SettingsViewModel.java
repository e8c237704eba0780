package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class SettingsViewModel extends AndroidViewModel {
    public boolean hasError;
    public final jr8 isBusy;
    public boolean isLoading;
    public final jr8 showEmpty;
    public final jr8 showError;
    public final jr8 showLoading;
    // UserListFragment's list role: a user changed (its row is redrawn), a failed request's message, a user picked.
    public final jr8 userUpdatedEvent = new jr8();
    public final jr8 errorEvent = new jr8();
    public final jr8 actionEvent = new jr8();
    // The fans page's (TabbedPagerFragment's) calls to its ranking pages (RankingUsersFragment): load again, scroll to the top, a tab was chosen.
    public final jr8 refreshEvent = new jr8();
    public final jr8 scrollEvent = new jr8();
    public final jr8 tabEvent = new jr8();
    // Whether the ranking pages count movie points (RankingUserListView's isMovieProfile); the fans page counts the fans' gifts.
    public boolean feedLoader;

    public SettingsViewModel(Application application) {
        super(application);
        this.showLoading = new jr8();
        this.showError = new jr8();
        this.showEmpty = new jr8();
        // Only isBusy gets a value here, TRUE. The other three are left with none set.
        jr8 appVersionLabel = new jr8();
        appVersionLabel.setValue(Boolean.TRUE);
        this.isBusy = appVersionLabel;
    }
}
