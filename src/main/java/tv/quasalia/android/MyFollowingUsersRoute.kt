package tv.quasalia.android

import androidx.compose.runtime.Composable
import unnamed.FollowUserList
import unnamed.TaggedInvoker
import unnamed.TheOneAndOnlyTheme

/**
 * MyFollowingUsersActivity's content (MultiLambdaDispatcher kind 12): the follows list of the
 * screen's view model; a row opens that user's page (SwitchLambda4 kind 2), back finishes the
 * screen (TaggedInvoker kind 28).
 */
@Composable
fun MyFollowingUsersActivity.MyFollowingUsersRoute() {
    TheOneAndOnlyTheme {
        FollowUserList(viewModel, { user -> startActivity(UserActivity.createIntent(this, user.id)) }, TaggedInvoker(this, 28)::invoke)
    }
}
