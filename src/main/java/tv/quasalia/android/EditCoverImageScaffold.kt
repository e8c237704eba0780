package tv.quasalia.android

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import unnamed.MyPageViewModel

/**
 * The my page's cover image edit (UserPageFragment's compose section), in its plainest working
 * form: a button that opens the hub's cover image picker (EntranceActivity.openCoverImagePicker),
 * which crops and uploads the picked image. The tree holds no other body for it; [viewModel] and
 * [scope] are the page's, as the fragment passes them.
 */
@Composable
fun EditCoverImageScaffold(viewModel: MyPageViewModel, scope: CoroutineScope) {
    val context = LocalContext.current
    TextButton(onClick = { (context as? EntranceActivity)?.openCoverImagePicker() }) {
        Text(stringResource(R.string.edit_cover_image))
    }
}
