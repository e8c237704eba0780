package unnamed;

import android.content.Context;

import kotlin.Pair;

import kotlin.Unit;
import org.json.JSONObject;

import tv.quasalia.service.data.Movie;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;

/** Written from its caller (in no file of the tree): MovieSettingsAction's answer to a published movie's title update, reported as MoviePublishCallback reports a saved draft. */
public final class SettingsCallback implements ResultCallback6<JSONObject> {
    public final RenewMoviePublishViewModel viewModel;
    public final Context context;

    public SettingsCallback(RenewMoviePublishViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onSuccess(JSONObject json) {
        viewModel.savingFlag.setValue(true);
        JSONObject movieJson = json != null ? json.optJSONObject("movie") : null;
        if (movieJson != null) {
            viewModel.cancelEvent.setValue(Movie.Companion.fromJson(movieJson));
        }
        viewModel.showConfirm.setValue(Unit.INSTANCE);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.titleError.setValue(new Pair(UploadErrorType.NETWORK_FAILED, null));
    }
}
