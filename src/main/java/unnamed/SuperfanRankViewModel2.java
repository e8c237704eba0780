/*
 * Drives a month ranking screen with two pages, superfan and fan, through live values and
 * mediators. resultState starts at LOADING and feeds fanListMediator, resultVisibility and
 * rankButtonState; selectedPage feeds pageLabel, and fanCount feeds fanCountLabel. loadRanking
 * checks the context and network, then observes a DelayedLifecycleObserver and starts a
 * FanclubApiTask for the chosen rank. Failures go to showError, which shows a toast, sets ERROR
 * and clears the counts and the current page's rows.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import tv.quasalia.service.data.fanrank.MonthRankingPage;
import tv.quasalia.service.data.fanrank.MonthRankingResultState;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LifeCycleUtilsKt;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tv.quasalia.service.KtApiError;

public final class SuperfanRankViewModel2 extends ApplicationViewModel {

    public final MutableLiveValue resultState;
    public final MutableLiveValue rankItems;
    public final MutableLiveValue selectedPage;
    public final BaseModel pageLabel;
    public final MutableLiveValue superfanList;
    public final MutableLiveValue superfanItems;
    public final MutableLiveValue fanItems;
    public final BaseModel fanListMediator;
    public final BaseModel resultVisibility;
    public final MutableLiveValue selectedRank;
    public final MutableLiveValue rankPosition;
    /**
     * Starts at -1, and no method here reassigns it. loadRanking compares each requested id
     * against it.
     */
    public long selectedRankId;
    public final MutableLiveValue isCurrentSelected;
    public final BaseModel rankButtonState;
    public long lastPosition;
    /**
     * loadRanking copies lastPosition here when lastPosition is above -1. resetRanking puts both
     * back to -1.
     */
    public long pendingPosition;
    public final MutableLiveValue fanCount;
    public final BaseModel fanCountLabel;
    public long lastFanCount;
    public final MutableLiveValue superfanCount;
    /**
     * showError resets this and lastTotalCount to -1 while setting their live counts to 0.
     */
    public long lastSuperfanCount;
    public final MutableLiveValue totalCount;
    public long lastTotalCount;
    public boolean initialized;
    /** Set by the page state mapper (RankingStateMapper kind 1): the last error came with rows already shown. */
    public boolean errorWithItems;
    public View.OnClickListener clickListener;
    public ErrorRetryListener retryListener;

    public SuperfanRankViewModel2(Application application) {
        super(application);
        this.resultState = new MutableLiveValue();
        this.resultState.setValue(MonthRankingResultState.LOADING);
        this.rankItems = new MutableLiveValue();
        this.rankItems.setValue(new ArrayList());
        this.selectedPage = new MutableLiveValue();
        this.selectedPage.setValue(MonthRankingPage.SUPERFAN);
        this.pageLabel = new BaseModel();
        // Each ObserverAdapter wraps a mapper that writes into its own mediator.
        // RankingStateMapper also receives this view model, and its last argument selects the
        // mapping.
        this.pageLabel.addSource(this.selectedPage, new ObserverAdapter(14, new RankingStateMapper(this.pageLabel, this, 0)));
        this.superfanList = new MutableLiveValue();
        this.superfanItems = new MutableLiveValue();
        this.fanItems = new MutableLiveValue();
        this.fanListMediator = new BaseModel();
        this.fanListMediator.addSource(this.resultState, new ObserverAdapter(14, new RankingStateMapper(this.fanListMediator, this, 1)));
        this.resultVisibility = new BaseModel();
        this.resultVisibility.addSource(this.resultState, new ObserverAdapter(14, new MediatorUpdater(this.resultVisibility, 6)));
        this.selectedRank = new MutableLiveValue();
        this.selectedRank.setValue(SuperfanRank.NONE);
        this.rankPosition = new MutableLiveValue();
        this.rankPosition.setValue(0);
        this.selectedRankId = -1L;
        this.isCurrentSelected = new MutableLiveValue();
        this.isCurrentSelected.setValue(Boolean.TRUE);
        this.rankButtonState = new BaseModel();
        this.rankButtonState.addSource(this.resultState, new ObserverAdapter(14, new RankingStateMapper(this.rankButtonState, this, 2)));
        this.lastPosition = -1L;
        this.pendingPosition = -1L;
        this.fanCount = new MutableLiveValue();
        this.fanCount.setValue(0);
        this.fanCountLabel = new BaseModel();
        this.fanCountLabel.addSource(this.fanCount, new ObserverAdapter(14, new MediatorUpdater(this.fanCountLabel, 7)));
        this.lastFanCount = -1L;
        this.superfanCount = new MutableLiveValue();
        this.superfanCount.setValue(0);
        this.lastSuperfanCount = -1L;
        this.totalCount = new MutableLiveValue();
        this.totalCount.setValue(0);
        this.lastTotalCount = -1L;
    }

    /**
     * Rows are replaced with a new empty list rather than cleared in place. Positions go back to
     * -1, which loadRanking treats as no saved position.
     */
    public final void resetRanking() {
        this.lastPosition = -1L;
        this.pendingPosition = -1L;
        this.rankItems.setValue(new ArrayList());
    }

    public final void loadRanking(final Fragment fragment, final long selectedRankId) {
        // LOADING is set before any checks. showError moves it on to ERROR on the failure paths
        // below.
        this.resultState.setValue(MonthRankingResultState.LOADING);
        // For example, while selectedRankId is still -1, a request for -1 gives true and any other
        // id gives false.
        this.isCurrentSelected.setValue(selectedRankId == this.selectedRankId);
        // A value of -1 leaves pendingPosition unchanged.
        if(this.lastPosition > -1L) {
            this.pendingPosition = this.lastPosition;
        }

        Context context = LifeCycleUtilsKt.getLifecycleContext(fragment);
        Unit unit;
        if(context != null) {
            if(!NetworkUtils.isNetworkAvailable(context)) {
                this.showError(null, fragment);
                return;
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when there was no lifecycle context. That case, like the no-network
        // case above, ends in showError with no response.
        if(unit == null) {
            this.showError(null, fragment);
        } else {
            DelayedLifecycleObserver observer = new DelayedLifecycleObserver(fragment, 6);
            // The context is read again here. If it is null now, nothing is observed or started,
            // and resultState stays LOADING.
            Context lifecycleContext = LifeCycleUtilsKt.getLifecycleContext(fragment);
            if(lifecycleContext != null) {
                // Both observers are attached to the fragment before init starts the task.
                LiveDataUtilsKt.observeNonNullOn(observer.visibleData, fragment, (Function1) new SwitchCallback(this, fragment, 26));
                LiveDataUtilsKt.observeNonNullOn(observer.statusData, fragment, (Function1) new DispatchingLambda(this, fragment, 9));
                // FanclubApiTask receives this view model, the requested id and the observer.
                observer.init(lifecycleContext, new FanclubApiTask(this, selectedRankId, observer, 11));
            }
        }

    }

    public final void showError(KtApiError response, Fragment fragment) {
        Context context = LifeCycleUtilsKt.getLifecycleContext(fragment);
        String message;
        if(context != null) {
            // response is null on the context and network failures, so there is no body and only
            // the fallback string is used.
            String errorBody = response != null ? response.getError().readBody() : null;
            Context appContext = this.application;
            // The fallback message is a string resource read from the application context.
            message = JsonUtils.extractErrorMessageIfExist(errorBody, appContext.getString(2131953286));
            ViewUtilsKt.showErrorToast(context, message);
        }

        // State and counts are reset even when there is no context to show the toast.
        this.resultState.setValue(MonthRankingResultState.ERROR);
        this.superfanCount.postValue(0);
        this.lastSuperfanCount = -1L;
        this.totalCount.postValue(0);
        this.lastTotalCount = -1L;
        // Only the selected page's list is emptied; the other page keeps its rows.
        if(this.selectedPage.getValue() == MonthRankingPage.SUPERFAN) {
            this.superfanItems.postValue(new ArrayList());
        } else {
            this.fanItems.postValue(new ArrayList());
        }

    }
}
