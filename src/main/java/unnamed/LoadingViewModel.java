/*
 * Holds the load state, item list, selected id and ranking LiveData for a RankingMeta screen, and
 * runs one API request per load call. load sets LOADING, checks the network, then attaches success
 * and error observers to a DelayedLifecycleObserver before starting the request. Success goes to
 * RankingUsersLoaded; failure goes to onLoadFailed, which shows a toast, sets ERROR and calls the
 * listener with null. Both visibility mediators take state as their source, so views bound to them
 * are updated whenever state changes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.service.KtApiError;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class LoadingViewModel extends BaseAndroidViewModel {
    public final MutableLiveData state;
    public final MutableLiveData items;
    public final long defaultId;
    /**
     * Starts at -1, the same value as defaultId.
     */
    public final MutableLiveData selectedId;
    public final MediatorLiveData loadingVisibility;
    public final MediatorLiveData errorVisibility;
    // RankingUsersFragment's: the viewer's own row in the ranking, and whether the ranking has no fan (RankingUsersLoaded posts both).
    public final MutableLiveData myRanking = new MutableLiveData();
    public final MutableLiveData notice = new MutableLiveData();

    public LoadingViewModel(Application application) {
        super(application);
        MutableLiveData stateData = new MutableLiveData();
        stateData.setValue(LoadState.LOADING);
        this.state = stateData;
        MutableLiveData itemsData = new MutableLiveData();
        itemsData.setValue(new ArrayList());
        this.items = itemsData;
        this.defaultId = -1L;
        MutableLiveData selectedIdData = new MutableLiveData();
        selectedIdData.setValue(-1L);
        this.selectedId = selectedIdData;
        MediatorLiveData loadingMediator = new MediatorLiveData();
        // Each mediator has its own MediatorUpdater, one built with 2 and one with 3, and both are
        // fed by the same state source.
        MediatorUpdater loadingUpdater = new MediatorUpdater(loadingMediator, 2);
        loadingMediator.addSource(this.state, new ObserverAdapter(5, loadingUpdater));
        this.loadingVisibility = loadingMediator;
        MediatorLiveData errorMediator = new MediatorLiveData();
        MediatorUpdater errorUpdater = new MediatorUpdater(errorMediator, 3);
        errorMediator.addSource(this.state, new ObserverAdapter(5, errorUpdater));
        this.errorVisibility = errorMediator;
    }

    public final void load(RankingMeta fragment, long targetId, NotificationParams listener) {
        this.state.setValue(LoadState.LOADING);
        // With no network, failure is reported at once with a null error, so the generic message
        // is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(LifeCycleUtilsKt.getLifecycleContext(fragment))) {
            onLoadFailed(fragment, listener, null);
            return;
        }
        DelayedLifecycleObserver membersHolder = new DelayedLifecycleObserver(fragment, 6);
        Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(fragment);
        // If the fragment has no lifecycle context, no observer or request is set up and state
        // stays LOADING.
        if (lifecycleContext != null) {
            RankingUsersLoaded successAction = new RankingUsersLoaded(this, listener, fragment);
            LiveDataUtilsKt.observeNonNullOn(membersHolder.successData, fragment, successAction);
            kotlin.jvm.functions.Function1 errorAction = response -> { onLoadFailed(fragment, listener, (KtApiError) response); return kotlin.Unit.INSTANCE; };
            LiveDataUtilsKt.observeNonNullOn(membersHolder.errorData, fragment, errorAction);
            // Both observers are attached before init starts the request for targetId.
            membersHolder.init(lifecycleContext, new ApiRequestAction(targetId, membersHolder, 9));
        }
    }

    public final void onLoadFailed(RankingMeta fragment, NotificationParams listener, KtApiError apiResponse) {
        Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(fragment);
        if (lifecycleContext != null) {
            // A null apiResponse gives a null server message, which extractErrorMessageIfExist
            // receives along with a string resource fallback.
            String apiError = apiResponse != null ? ((ApiError) apiResponse.getError()).getErrorMessage() : null;
            String errorMessage = JsonUtils.extractErrorMessageIfExist(apiError, this.context.getString(2131953286));
            ViewUtilsKt.showErrorToast(lifecycleContext, errorMessage);
        }
        // State and listener are updated even when there is no context for the toast.
        this.state.setValue(LoadState.ERROR);
        listener.refreshView(null);
    }
}
