package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.quasalia.android.R
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel

/** Written from its caller (in no file of the tree): RenewMoviePublishActivity's compose header, the screen's title for its mode. */
@Composable
fun RenewMoviePublishDescriptionView(viewModel: RenewMoviePublishViewModel) {
    Text(
        stringResource(
            if (viewModel.mode == RenewMoviePublishViewModel.Mode.Edit) R.string.movie_publish_button_save
            else R.string.movie_publish_button_publish
        )
    )
}
