/*
 * Runs one of two movie actions as a two-argument function, chosen by which constructor built it.
 * The first updates an existing movie's settings, and the second uploads a media item with its
 * thumbnail. Both send requests through a new API client and hand the outcome to a callback that
 * holds the publish ViewModel and context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Locale;

import tv.quasalia.service.MediaStoreService;
import tv.quasalia.service.data.movie.SimpleEvent;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import tv.quasalia.viewmodel.fullscreenmovie.UploadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public final class MovieSettingsAction implements Function2 {
    public final int kind;
    public final Context context;
    public final RenewMoviePublishViewModel viewModel;

    public MovieSettingsAction(RenewMoviePublishViewModel renewMoviePublishViewModel, Context context) {
        this.kind = 0;
        this.viewModel = renewMoviePublishViewModel;
        this.context = context;
    }

    /**
     * The argument order of the constructor is what selects kind 1; swapping context and ViewModel
     * picks the settings action instead.
     */
    public MovieSettingsAction(Context context, RenewMoviePublishViewModel renewMoviePublishViewModel) {
        this.kind = 1;
        this.context = context;
        this.viewModel = renewMoviePublishViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Unit unit = Unit.INSTANCE;
        final RenewMoviePublishViewModel viewModel = this.viewModel;
        final Context context = this.context;
        switch (this.kind) {
            case 0:
                final String movieId = (String) obj;
                final MovieVisibility visibility = (MovieVisibility) obj2;
                movieId.getClass();
                visibility.getClass();
                LiveData isPublishable = viewModel.publishable;
                LiveData description = viewModel.description;
                // Only an explicit FALSE takes the full update path; a null or TRUE publishable
                // value falls to the title-only update below.
                if (Equality.areEqual(isPublishable.getValue(), Boolean.FALSE)) {
                    ApiClient2 apiClient = new ApiClient2(context);
                    String title = (String) description.getValue();
                    int visibilityCode = visibility.code;
                    Long eventId = null;
                    // The event is sent only when the visibility is PUBLIC, or when the movie is
                    // not yet published and the mode is Edit; for example, a non-public, already
                    // published movie sends a null event id.
                    SimpleEvent event = viewModel.visibility.getValue() != MovieVisibility.PUBLIC
                            && (viewModel.alreadyPublished || viewModel.mode != RenewMoviePublishViewModel.Mode.Edit)
                            ? null
                            : (SimpleEvent) viewModel.eventSource.getValue();
                    if (event != null) {
                        eventId = Long.valueOf(event.getId());
                    }
                    apiClient.updateMovieSettings(movieId, title, visibilityCode, eventId, viewModel.alreadyPublished, new MoviePublishCallback(viewModel, movieId, context));
                } else {
                    ApiClient2 apiClient = new ApiClient2(context);
                    String title = (String) description.getValue();
                    SettingsCallback callback = new SettingsCallback(viewModel, context);
                    Locale locale = Locale.US;
                    // Posts a form whose only field is the title, with name and value encoded by
                    // the same rules, to the update path of a published movie.
                    HttpUrl.Builder urlBuilder = ApiClient2.newApiUrlBuilder("/v5/movie/published/" + movieId + "/update_setting");
                    ArrayList names = new ArrayList<>();
                    ArrayList values = new ArrayList<>();
                    // A null description makes this throw NullPointerException before any request
                    // is built.
                    title.getClass();
                    names.add(UrlEncoding.encode(0, 0, 91, "title", " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    values.add(UrlEncoding.encode(0, 0, 91, title, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false));
                    apiClient.post(urlBuilder.build(), new FormBody(names, values), callback);
                }
                return unit;
            default:
                final MediaStoreService.MediaObject mediaObject = (MediaStoreService.MediaObject) obj;
                final Bitmap thumbnail = (Bitmap) obj2;
                mediaObject.getClass();
                thumbnail.getClass();
                // The media object's URI and the thumbnail are uploaded, and UploadCallback
                // receives the result with the ViewModel and context.
                new ApiClient2(context).uploadMovie(mediaObject.getUri(), thumbnail, 1, new UploadCallback(viewModel, context));
                return unit;
        }
    }
}
