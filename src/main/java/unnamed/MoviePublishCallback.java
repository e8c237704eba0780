/*
 * Handles the result of a movie publish or draft save request for a RenewMoviePublishViewModel.
 * onError reads a 400 body: a body that parses into a response with events sets the event lists
 * and an EVENT_EXPIRED title error. Any other non-empty body posts an extracted message to
 * openSettings. Every error that does not reach the events case ends with a NETWORK_FAILED title
 * error. onSuccess logs a draft save when not recording, sets savingFlag, and stores the returned
 * movie in cancelEvent. Then, when recording, it tracks the event, posts a MovieUpdatedEvent and
 * triggers showLoading; otherwise it triggers showConfirm. The view model is updated with LiveData
 * setValue, which must run on the main thread.
 */
package unnamed;

import android.content.Context;

import io.repro.android.Repro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.movie.SimpleEvent;
import tv.quasalia.service.data.movie.UnpublishUpdateSettingErrorResponse;
import tv.quasalia.service.event.MovieUpdatedEvent;
import tv.quasalia.service.log.SaveDraftMovieLog;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.MutableLiveData;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlin.Pair;

public final class MoviePublishCallback implements ResultCallback6 {
    public final RenewMoviePublishViewModel viewModel;
    public final String draftId;
    public final Context context;

    public MoviePublishCallback(RenewMoviePublishViewModel vm, String dat, Context ctx) {
        this.viewModel = vm;
        this.draftId = dat;
        this.context = ctx;
    }

    /**
     * Throws any Throwable unchecked; the cast to T is erased, so the original exception object
     * passes out unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onError(ApiError error) {
        try {
            Unit unit = null;

            // A null error leaves unit null, and the check further down reports NETWORK_FAILED.
            if (error != null) {
                boolean eventErr = false;
                // Only status 400 bodies are read; every other status goes straight to
                // NETWORK_FAILED.
                if (error.statusCode() == 400) {
                    String json = error.errorBody();
                    if (json != null) {
                        Moshi.Builder moshi = new Moshi.Builder();
                        moshi.add(new KotlinJsonAdapterFactory());
                        Moshi factory = moshi.build();
                        // An empty or unparsable body reads as no response and reports NETWORK_FAILED.
                        UnpublishUpdateSettingErrorResponse resp = null;
                        try {
                            resp = (UnpublishUpdateSettingErrorResponse) factory
                                    .adapter(UnpublishUpdateSettingErrorResponse.class).fromJson(json);
                        } catch (IOException | JsonDataException unparsable) {
                        }

                        if (resp != null) {
                            List evt = resp.getEvents();

                            if (evt != null) {
                                // The server's events come first and the view model's own event,
                                // if set, is added after them. For example, server [A, B] with own
                                // event C gives [A, B, C] and eventSource A, and server [] with C
                                // gives [C] and eventSource C.
                                ArrayList event = new ArrayList<>(evt);

                                SimpleEvent event1 = this.viewModel.event;
                                if (event1 != null) {
                                    event.add(event1);
                                }

                                this.viewModel.selectedEventLive.setValue(event);
                                this.viewModel.eventSource.setValue((SimpleEvent) CategoryUtils.firstOrNull(event));
                                this.viewModel.titleError.setValue(new Pair(UploadErrorType.EVENT_EXPIRED, null));
                                eventErr = true;
                            }
                        }

                        // A non-empty body that gave no events sets openSettings to the message
                        // extracted from it, or to the string resource when none is found.
                        if (!eventErr && json.length() > 0) {
                            int n = 2131953286;

                            this.viewModel.openSettings.setValue(JsonUtils.extractErrorMessageIfExist(json,
                                    this.context.getString(n)));
                        }
                    }
                }
                // A 400 with a message therefore sets both openSettings and the NETWORK_FAILED
                // title error.
                if (!eventErr) {
                    MutableLiveData error1 = this.viewModel.titleError;
                    Pair movieEvent1 = new Pair(UploadErrorType.NETWORK_FAILED, null);
                    error1.setValue(movieEvent1);
                }
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                MutableLiveData bool = this.viewModel.titleError;
                Pair movieEvent2 = new Pair(UploadErrorType.NETWORK_FAILED, null);
                bool.setValue(movieEvent2);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        JSONObject json = (JSONObject) response;

        // The draft save log is sent only when the view model is not recording.
        if (!this.viewModel.isRecording) {
            String str = this.draftId;
            LogSender.log(new SaveDraftMovieLog(str));
        }

        MutableLiveData savingFlag = this.viewModel.savingFlag;
        Boolean trueObj = Boolean.TRUE;
        savingFlag.setValue(trueObj);
        MutableLiveData cancelEvent = this.viewModel.cancelEvent;

        // cancelEvent is replaced only when the response holds a "movie" object; otherwise it
        // keeps its earlier value, which is still posted in the recording branch.
        if (json != null) {
            JSONObject movieJson = json.optJSONObject("movie");
            if (movieJson != null) {
                Movie movie = Movie.Companion.fromJson(movieJson);
                cancelEvent.setValue(movie);
            }
        }
        Unit unit = Unit.INSTANCE;

        if (this.viewModel.isRecording) {
            String str = "新規_ムービー投稿設定";
            Repro.track(str, EmptyProperties.INSTANCE);
            EventBus bus = AppEventBus.getDefault();
            Movie value = (Movie) cancelEvent.getValue();
            MovieUpdatedEvent obj = new MovieUpdatedEvent();
            obj.movie = value;
            // Other subscribers on the bus get the movie from cancelEvent, which may be null if it
            // was never set.
            bus.post(obj);
            this.viewModel.showLoading.setValue(unit);
        } else {
            this.viewModel.showConfirm.setValue(unit);
        }
    }

}
