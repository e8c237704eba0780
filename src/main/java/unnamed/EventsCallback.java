/*
 * Callback for a paged events request that updates a ScoringEventsViewModel. An error stops the
 * refresh indicator. It then either shows a message with the empty-state flag, or during load-more
 * marks the list's load state as ERROR. On success the JSON is parsed with Moshi, the page's
 * events are appended, currentPage advances, and the list goes to the controller. A failed parse
 * shows a fallback message only when the list is still empty. Both paths call onComplete last.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.app.Application;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.service.data.UserEventScoringResponse;
import tv.quasalia.util.JsonUtils;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;

public final class EventsCallback implements ResultCallback6 {

    /**
     * When true, the refreshing indicator is cleared on either outcome.
     */
    public final boolean isRefresh;

    public final ScoringEventsViewModel viewModel;

    public final Function0 onComplete;

    /**
     * Chooses how errors appear: as an ERROR load state on the list when true, or as a full error
     * message otherwise.
     */
    public final boolean isLoadMore;

    public EventsCallback(boolean isRefresh, ScoringEventsViewModel viewModel, Function0 onComplete, boolean isLoadMore) {
        super();
        this.isRefresh = isRefresh;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final void onError(ApiError apiError) {
        if (this.isRefresh) {
            this.viewModel.refreshing.postValue(false);
        }

        if (!this.isLoadMore) {
            this.viewModel.loadingMore.setValue(true);
            String body = apiError.getBody();
            Application application = this.viewModel.application;
            // Uses the server's error message when the body has one, and a string resource
            // otherwise.
            String message = JsonUtils.extractErrorMessageIfExist(body, ((App) application).getString(2131953286));
            this.viewModel.errorMessage.setValue(message);
            this.viewModel.emptyState.postValue(this.viewModel.events.isEmpty());
        } else {
            LoadMoreState state = this.viewModel.loadState = LoadMoreState.ERROR;
            this.viewModel.controller.setData(this.viewModel.events, state);
        }

        this.onComplete.invoke();
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject json = (JSONObject) result;
        if (this.isRefresh) {
            this.viewModel.refreshing.postValue(false);
        }

        Object parsed;
        try {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new KotlinJsonAdapterFactory());
            // Any parse failure is caught and turned into a Result.Failure, which is then treated
            // as no response.
            parsed = (UserEventScoringResponse) builder.build().adapter(UserEventScoringResponse.class).fromJson(json.toString());
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }

        UserEventScoringResponse response = (UserEventScoringResponse) (parsed instanceof Result.Failure ? null : parsed);
        LoadMoreState state = LoadMoreState.HAS_NEXT;
        if (response != null) {
            ObservableField loadingMore = this.viewModel.loadingMore;
            ArrayList events = this.viewModel.events;
            loadingMore.postValue(false);
            // The page counter advances only after a successful parse.
            this.viewModel.currentPage++;
            events.addAll(response.getEvents());
            this.viewModel.emptyState.postValue(events.isEmpty());
            this.viewModel.loadState = state;
            this.viewModel.controller.setData(events, state);
            this.viewModel.isRefreshing = response.getHasNext();
        }

        if (response == null) {
            if (this.viewModel.events.isEmpty()) {
                ObservableField errorMessage = this.viewModel.errorMessage;
                Application application = this.viewModel.application;
                errorMessage.setValue(((App) application).getString(2131953286));
            }

            // On a failed parse the load state stays HAS_NEXT and the unchanged list is redrawn.
            this.viewModel.loadState = state;
            this.viewModel.controller.setData(this.viewModel.events, state);
        }

        this.viewModel.emptyState.postValue(this.viewModel.events.isEmpty());
        this.onComplete.invoke();
    }
}
