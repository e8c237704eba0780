/*
 * Resets the upload state, then asks the server for the available movie settings, which
 * PublishAvailableCallback handles.
 */
package tv.quasalia.viewmodel.fullscreenmovie

import android.content.Context
import unnamed.ApiClient

suspend fun RenewMoviePublishViewModel.loadAvailableSettingCoroutine(context: Context) {
    awaitUploadReset(context)
    // Returns without requesting only in Edit mode while publishable is not exactly false.
    if (publishable.value != false && mode != RenewMoviePublishViewModel.Mode.Publish) {
        return
    }

    ApiClient(context)
        .execute(
            ApiClient.request("/v5/movies/available_setting")
                .build(),
            PublishAvailableCallback(this)
        )
}
