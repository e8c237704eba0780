package unnamed

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.android.R
import tv.quasalia.android.userpage.UserPageProfileFragment
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.UserBadge

/*
 * The names the user page's profile tab (tv.quasalia.android.userpage.UserPageProfileFragment, its
 * UserPageLambda kinds and ClickActionHandler kind 4) uses, written from their callers: they are in
 * no file of the tree. The tab shows the states UserPageViewModel maps from the page
 * (UserPageFlowMapper's modes).
 */

/** The tab's view model producers (activityViewModels): the first commit's ActivityViewModelProducer (0 store, 1 extras, 2 factory). */
typealias ProfileViewModelProducer = ActivityViewModelProducer

/**
 * The tab's MappedFlow kinds: UserPageFlowMapper's modes under R8's kind numbers (kind - 12):
 * 15 maps the page to its streamer rank state (mode 3), 16 the profile to whether the user is a
 * fan of the viewer (mode 4).
 */
class UserPageMappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UserPageFlowMapper(collector, kind - 12))
    }
}

/** The tab's Boolean content (kind 1, the badge row): "Follows you" while [state] holds true. */
@Suppress("UNUSED_PARAMETER")
fun StateContentLambda(state: StateFlow<*>, kind: Int): @Composable () -> Unit = {
    if (state.collectAsState().value == true) {
        Text(stringResource(R.string.user_page_follows_you), Modifier.padding(horizontal = 16.dp))
    }
}

/**
 * The tab's detail area (ContentLambda3 kind 15, the fragment's detailComposeView): the profile's
 * bio, as the view model maps it (profileInfoState).
 */
@Suppress("UNUSED_PARAMETER")
class UserPageDetailContent(private val fragment: UserPageProfileFragment, private val context: Context, kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            val profile = fragment.viewModel.profileInfoState.collectAsState().value as UserPageProfileState?
            val bio = profile?.bio.orEmpty()
            if (bio.isNotEmpty()) {
                Text(bio, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
        return (content as (Any?, Any?) -> Any?).invoke(composer, changed)
    }
}

/**
 * The tab's buttons (its ProfileClickListener kinds). 0, the menu: the follow-state actions
 * (ClickActionHandler kind 4); 1, the profile button: the user's level detail (UserPageLambda
 * kind 1, GUESS: the only profile screen the tab opens for a user); 2 and 3, the link text and
 * its button: the profile's homepage link in the browser; 4, the footer: the user's board
 * (UserPageLambda kind 0, GUESS). Nothing happens before the page is loaded.
 */
@Suppress("UNCHECKED_CAST")
class UserPageProfileClicks(private val fragment: UserPageProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.context ?: return
        val user = fragment.viewModel.user ?: return
        when (kind) {
            0 -> ClickActionHandler(fragment, context, 4).invoke()
            1 -> (UserPageLambda(fragment, 1) as (Any?, Any?) -> Any?).invoke(context, user)
            2, 3 -> {
                val link = (fragment.viewModel.profileInfoState.value as UserPageProfileState?)?.linkHomepage.orEmpty()
                if (link.isNotEmpty()) fragment.openUrl(link)
            }
            else -> fragment.activity?.let { (UserPageLambda(fragment, 0) as (Any?, Any?) -> Any?).invoke(it, user) }
        }
    }
}

/**
 * The header's first draw (UserPageProfileCollector mode 0, kind 4): once the header is laid out it
 * stops listening and the page's divider line shows when the header has a height (GUESS: no file
 * says what the first draw sets; UserPageViewModel.divideLineVisible is set by nothing else).
 */
@Suppress("UNUSED_PARAMETER")
class HeaderPreDrawListener(private val header: View, private val fragment: UserPageProfileFragment, kind: Int) :
    android.view.ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        header.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.viewModel.divideLineVisible.value = header.height > 0
        return true
    }
}

/** The tab's composables as UserPageLambda's compiled calls reach them. */
object UserPageProfileComposables {
    /** The social links row (kind 2, headerComposeView): each link set opens in the browser through [openLink]. */
    @JvmStatic
    @Composable
    fun render(state: UserPageSocialState?, openLink: (String) -> Any?) {
        val links = listOfNotNull(
            state?.youtube?.takeIf { it.isNotEmpty() },
            state?.instagram?.takeIf { it.isNotEmpty() },
            state?.twitter?.takeIf { it.isNotEmpty() },
        ) + state?.facebook.orEmpty().filter { it.isNotEmpty() }
        Column {
            links.forEach { link ->
                Text(link, Modifier.clickable { openLink(link) }.padding(horizontal = 16.dp, vertical = 4.dp))
            }
        }
    }

    /** The tab's top content (kind 3, bottomComposeView): the pinned movie's title, when the user pinned one. */
    @JvmStatic
    @Composable
    fun show(movie: Movie?, modifier: Modifier? = null) {
        if (movie != null) {
            Column((modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(stringResource(R.string.pinned_movie))
                Text(movie.memo.orEmpty())
            }
        }
    }

    /** The user's badges (the default kind, footerComposeView): their titles in a row. */
    @JvmStatic
    @Composable
    fun IndexBadge(badges: List<*>) {
        Row(Modifier.padding(horizontal = 16.dp)) {
            badges.filterIsInstance<UserBadge>().forEach { Text(it.title, Modifier.padding(end = 8.dp)) }
        }
    }
}

/** Reloads the page after a follow-state request: the answer changes what the profile shows. */
private fun UserPageProfileFragment.reloadAfter(context: Context): ResultCallback6<Any?> = object : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        viewModel.load(context, viewModel.userId)
    }

    override fun onError(error: ApiError) {
        viewModel.isRequestError.value = true
    }
}

/**
 * The user page's actions on its user, run in the view model's scope: kind 0, the follow-state
 * action for a user the viewer does not follow (ClickActionHandler kind 4): follow them (POST
 * /v3/user/{id}/follow); kind 1, the blocked user's alert OK (UserActionClickListener kind 0):
 * unblock them (POST /v2/user/{id}/unblock); kind 2, UserActionClickListener's other kind: block
 * them (POST /v2/user/{id}/block, GUESS: the counterpart of kind 1). The page reloads after each.
 */
@Suppress("UNUSED_PARAMETER")
class UserPageActionBlock(
    private val viewModel: UserPageViewModel,
    private val context: Context,
    private val user: tv.quasalia.service.data.User,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        val reload = object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                viewModel.load(context, user.id)
            }

            override fun onError(error: ApiError) {
                viewModel.isRequestError.value = true
            }
        }
        when (kind) {
            0 -> ApiClient2(context).followUser(user, false, reload)
            1 -> ApiClient2(context).unblockUser(user, reload)
            else -> ApiClient2(context).blockUser(user, reload)
        }
        return Unit
    }
}

/**
 * The menu for a followed user (ClickActionHandler kind 4): item 0 turns the user's live
 * notifications on or off against [notificationEnabled] (POST /v5/user/{id}/notification with
 * status 1 or 0, the request SetNotificationStatusSuspend sends), item 1 blocks the user
 * (POST /v2/user/{id}/block); the page reloads after either.
 */
class ProfileItemClickListener(
    private val fragment: UserPageProfileFragment,
    private val notificationEnabled: Boolean,
    private val context: Context,
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        val user = fragment.viewModel.user ?: return
        val client = ApiClient2(context)
        if (which == 0) {
            // SetNotificationStatusSuspend kind 1 (EventRepository.updateById): status 1 turns the notices on, 0 off.
            fragment.lifecycleScope.launch {
                val answer = EventRepository(client, 0).updateById(user.id, !notificationEnabled)
                if (answer is Failure) {
                    fragment.viewModel.isRequestError.value = true
                } else {
                    fragment.viewModel.load(context, fragment.viewModel.userId)
                }
            }
        } else {
            client.blockUser(user, fragment.reloadAfter(context))
        }
    }
}

/**
 * The profile tab's board entry tap (SwitchedInvoker kind 29's body; SwitchedInvoker is left out, its
 * foundation kind reaches library-private members): with the fragment attached and the page's user
 * known, UserPageLambda kind 0 opens the user's board.
 */
class UserBoardAction(private val fragment: UserPageProfileFragment) : () -> Any? {
    override fun invoke(): Any? =
        tv.quasalia.util.ifNotNull(fragment.activity, fragment.viewModel.user, UserPageLambda(fragment, 0))
}
