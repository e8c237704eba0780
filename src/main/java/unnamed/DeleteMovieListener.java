/*
 * Handles a dialog button for the movie publish screen: kind 0 asks the view model to publish, and
 * any other kind posts a delete request for the view model's movie. The activity and view model
 * are shared by both branches, and the request result goes to an ApiResponseCallback built on the
 * same view model.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Locale;

import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;

public final class DeleteMovieListener implements DialogInterface.OnClickListener {

    /**
     * 0 means publish; any other value means delete.
     */
    public final int kind;

    public final RenewMoviePublishViewModel viewModel;
    public final RenewMoviePublishActivity activity;

    public DeleteMovieListener(RenewMoviePublishViewModel renewMoviePublishViewModel, RenewMoviePublishActivity renewMoviePublishActivity, int i) {
        this.kind = i;
        this.viewModel = renewMoviePublishViewModel;
        this.activity = renewMoviePublishActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        RenewMoviePublishActivity renewMoviePublishActivity = this.activity;
        RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
        switch (kind) {
            case 0:
                RenewMoviePublishActivity.Companion companion = RenewMoviePublishActivity.Companion;
                renewMoviePublishViewModel.publish(renewMoviePublishActivity);
                return;
            default:
                RenewMoviePublishActivity.Companion companion2 = RenewMoviePublishActivity.Companion;
                String movieId = renewMoviePublishViewModel.movieId;
                // With no movie id the tap does nothing, since the request path needs the id.
                if (movieId != null) {
                    ApiClient2 apiClient = new ApiClient2(renewMoviePublishActivity);
                    // The callback is bound to the view model with kind 14, so the delete response
                    // is handled there.
                    ApiResponseCallback callback = new ApiResponseCallback(renewMoviePublishViewModel, 14);
                    Locale locale = Locale.US;
                    // The path is built by concatenating the id between the fixed segments, with
                    // no body, as a POST.
                    apiClient.post(ApiClient2.newApiUrlBuilder("/v5/movie/" + movieId + "/delete").build(), null, callback);
                    return;
                }
                return;
        }
    }
}
