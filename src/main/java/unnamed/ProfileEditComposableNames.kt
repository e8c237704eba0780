package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.FormBody
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.R
import tv.quasalia.viewmodel.ProfileSnsAccounts

/*
 * ProfileEditComposable's names (the Compose content of the profile edit screen: kind 0 its SNS accounts
 * section, kind 1 its edit content, the default kind the Facebook name's save). ProfileSnsModel is the
 * screen's view model under the name this file gives it (ProfileEditViewModel is one).
 */

/**
 * The profile's SNS accounts: the ones MyPageMenuListener passes under "snsAccounts" (none: empty accounts,
 * as ProfileEditCallbacks kind 2 makes them), and their edits, each saved on the server before it is shown.
 */
abstract class ProfileSnsModel(handle: SavedStateHandle) : ViewModel() {
    @JvmField
    val accounts = MutableStateFlow(handle.get<ProfileSnsAccounts>("snsAccounts") ?: ProfileSnsAccounts("", "", false, "", ""))

    /** What the screen shows or asks (UiEventCollector kind 21 handles them). */
    @JvmField
    val events = MutableSharedFlow<ProfileEditEvent>(extraBufferCapacity = 8)

    val eventRepository: EventRepository by lazy { EventRepository(ApiClient2(AppContainer.getApp()), 4) }

    fun onClickTwitter() {
        events.tryEmit(TwitterLinkEvent)
    }

    /** Whether the profile shows the linked Facebook account's name, asked per its status. */
    fun onClickFacebook() {
        val state = when (accounts.value.facebookStatus) {
            FacebookStatus.Connected -> FacebookNameShown
            FacebookStatus.Disconnected -> FacebookNameHidden
            else -> FacebookNameUnavailable
        }
        events.tryEmit(FacebookNameEvent(state))
    }

    /** An unchanged link sends nothing. */
    fun onEditYoutube(link: String) {
        if (link != accounts.value.youtubeLink) save({ eventRepository.sendPair("youtube", link) }, ProfileEditTask(this, link, 2))
    }

    fun onEditInstagram(link: String) {
        if (link != accounts.value.instagramLink) save({ eventRepository.sendPair("instagram", link) }, ProfileEditTask(this, link, 0))
    }

    fun execute(save: FootprintSaveSuspendLambda, then: ProfileEditTask) = save({ save() }, then)

    /** Runs the request in the model's scope; [then] applies the change once the server took it. */
    private fun save(request: suspend () -> Result<Any?>, then: ProfileEditTask) {
        viewModelScope.launch {
            if (request().isSuccess) {
                then()
                events.emit(ProfileSavedEvent)
            } else {
                events.emit(ProfileSaveFailedEvent)
            }
        }
    }
}

/** A saved SNS change into the accounts: kind 0 the Instagram link, 1 the shown Facebook name, 2 the YouTube link. */
class ProfileEditTask(private val model: ProfileSnsModel, private val text: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val accounts = model.accounts.value
        model.accounts.value = when (kind) {
            0 -> accounts.copy(instagramLink = text)
            1 -> accounts.copy(facebookName = text, isEnableFacebook = true)
            else -> accounts.copy(youtubeLink = text)
        }
    }
}

/** The Facebook account shown on the profile, its [id] and [name] (POST /v2/settings/show_link, ApiClient2.showLink's form). */
suspend fun EventRepository.fetchPair(id: String, name: String): Result<Any?> = runCatchingOn(ioDispatcher) {
    callBlocking(
        ApiClient2.buildApiUrl("/v2/settings/show_link"),
        FormBody.Builder().add("service", "facebook").add("id", id).add("name", name).build(),
    )
}

/** A bound no-argument ProfileSnsModel method: kind 25 onClickTwitter, 26 onClickFacebook. */
class NoArgFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val model = boundReceiver as ProfileSnsModel
        return if (kind == 25) model.onClickTwitter() else model.onClickFacebook()
    }
}

/** A bound one-String ProfileSnsModel method: kind 25 onEditYoutube, 26 onEditInstagram. */
class SingleArgFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(p1: String): Any? {
        val model = boundReceiver as ProfileSnsModel
        return if (kind == 25) model.onEditYoutube(p1) else model.onEditInstagram(p1)
    }
}

/** Kind 1's actions: 0 leaves the screen (the edit view's close, as the toolbar's back does), 1 copies the profile's URL (the copy button's job). */
class ProfileEditClickAction(private val activity: ProfileEditActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.onBackPressed() else activity.findViewById<android.view.View>(R.id.copy_url_button)?.performClick()
    }
}

object ProfileSnsSectionKt {
    /** The SNS accounts: X (Twitter) and Facebook link on a tap, the YouTube and Instagram links are edited in place (saved on Done). */
    @JvmStatic
    @Composable
    fun snsAccountsSection(
        modifier: Modifier,
        twitter: String,
        facebook: String,
        youtube: String,
        instagram: String,
        onClickTwitter: () -> Unit,
        onClickFacebook: () -> Unit,
        onEditYoutube: (String) -> Unit,
        onEditInstagram: (String) -> Unit,
    ) {
        Column(modifier) {
            SnsAccountRow(stringResource(R.string.pref_link_twitter_summary), twitter.ifEmpty { stringResource(R.string.link_twitter_add) }, onClickTwitter)
            SnsAccountRow(stringResource(R.string.signup_home_facebook), facebook, onClickFacebook)
            SnsLinkField(stringResource(R.string.pref_link_youtube_summary), youtube, onEditYoutube)
            SnsLinkField(stringResource(R.string.pref_link_instagram_summary), instagram, onEditInstagram)
        }
    }
}

@Composable
private fun SnsAccountRow(label: String, account: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(label, Modifier.weight(1f))
        Text(account)
    }
}

@Composable
private fun SnsLinkField(label: String, link: String, onEdit: (String) -> Unit) {
    var text by remember(link) { mutableStateOf(link) }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onEdit(text) }),
    )
}

object ProfileEditContentKt {
    /** The edit screen's actions: back ([onBack]) and the profile URL's copy ([onCopyUrl]). */
    @JvmStatic
    @Composable
    fun profileEditContent(onBack: () -> Unit, onCopyUrl: () -> Unit, modifier: Modifier?) {
        Row((modifier ?: Modifier).fillMaxWidth()) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.common_close)) }
            TextButton(onClick = onCopyUrl) { Text(stringResource(R.string.profile_edit_copy_url)) }
        }
    }
}
