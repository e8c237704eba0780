package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import java.io.File
import tv.quasalia.android.R
import tv.quasalia.android.SignupProfileActivity
import tv.quasalia.widget.CircleNetworkImageView
import tv.quasalia.widget.NetworkImageView

// The sign-up profile step's parts that hold the screen (SignupProfileActivity): plainest working
// forms from its calls (round10-facts "## signupprofile").

/**
 * Kind 12 (ComposeLambdaDispatcher3's case 12): shows an image file in an image view. Kind 13 (case
 * 13): the sign-up mode step's content (QuasaliaUiUtils.vLiveModeSelectionRoute).
 */
class IndexedLambda(val captured: Any?, val kind: Int) : (Any?, Any?) -> Unit {
    /** Kinds 16-17: the superfan rank sheet's body and its RankingBody restart (SuperfanRankBody). */
    private var rankBody: SuperfanRankBody? = null

    constructor(kind: Int, state: SuperfanRankUiState, onLoad: () -> Unit, onRefresh: () -> Unit, onUserClick: (Long) -> Unit) :
        this(state, kind) {
        rankBody = SuperfanRankBody(kind, state, null, onLoad, onRefresh, onUserClick, 0)
    }

    constructor(state: SuperfanRankUiState, modifier: androidx.compose.ui.Modifier?, onRefresh: () -> Unit, onUserClick: (Long) -> Unit, changed: Int, kind: Int) :
        this(state, kind) {
        rankBody = SuperfanRankBody(kind, state, modifier, null, onRefresh, onUserClick, changed)
    }

    /**
     * Kind 19: a login bonus day card's semantics block; the card is named by its day. (Not a second function
     * supertype: Kotlin's casts take a Function1 and Function2 class for a Function1.)
     */
    fun semantics(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.contentDescription = (captured as tv.quasalia.service.data.ScheduledLoginBonus.ScheduledLoginDays).name
    }

    override fun invoke(first: Any?, second: Any?) {
        rankBody?.let { it(first as androidx.compose.runtime.Composer, second as Int); return }
        if (kind == 13) {
            QuasaliaUiUtils.vLiveModeSelectionRoute((captured as tv.quasalia.android.SignupVLiveModeSelectActivity).viewModel, first as androidx.compose.runtime.Composer, 0)
            return
        }
        val imageView = first as ImageView
        val file = second as File
        if (imageView is NetworkImageView) {
            imageView.setImageUrl(Uri.fromFile(captured as File).toString(), false)
        } else {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        }
    }
}

/** The icon (0) and its edit button (1) both pick a new profile image. */
class ProfileClickListener(val activity: SignupProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.pickImageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
    }
}

/** The name (0) and captcha code (1) fields: each edit re-checks the next button. */
class ProfileTextWatcher(val activity: SignupProfileActivity, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = activity.updateNextButtonState()
}

/**
 * The step's launcher results (SignupProfileResultHandler is the same thing in another version of
 * the screen: its kind 1 is copied here). 0: the edited image (RESULT_OK: profile_.jpg in the
 * external cache); 1: the attribute screen's gender and birth year, and RESULT_OK ends the
 * sign-up; 2: a picked image Uri, copied to profile_.jpg (no cropper in the tree).
 */
class ProfileResultCallback<T>(val activity: SignupProfileActivity, val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        val form = activity.binding ?: return
        when (kind) {
            0 -> if ((result as ActivityResult).resultCode == android.app.Activity.RESULT_OK) {
                form.showEditedImage(File(form.context.externalCacheDir, "profile_.jpg"))
            }
            1 -> {
                val activityResult = result as ActivityResult
                val data = activityResult.data
                if (data != null && data.hasExtra("saved_gender") && data.hasExtra("saved_birth_year")) {
                    activity.bundle.putInt("saved_gender", data.getIntExtra("saved_gender", -1))
                    activity.bundle.putInt("saved_birth_year", data.getIntExtra("saved_birth_year", -1))
                }
                if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
                    activity.setResult(android.app.Activity.RESULT_OK)
                    activity.finish()
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
                activity.updateCaptchaView()
            }
            else -> (result as Uri?)?.let { uri ->
                val file = File(form.context.externalCacheDir, "profile_.jpg")
                form.context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                form.showEditedImage(file)
            }
        }
    }
}

/** The step's form: the name, the profile image and, when the SNS account asks for it, the captcha code. */
class SignupProfileForm(val activity: SignupProfileActivity, val context: Context) {
    var editedImageFile: File? = null

    val isImageEdited: Boolean get() = editedImageFile != null

    fun nameView(): TextView? = activity.findViewById(R.id.edit_name)

    fun imageView(): CircleNetworkImageView? = activity.findViewById(R.id.user_icon)

    fun showEditedImage(file: File) {
        editedImageFile = file
        imageView()?.let { IndexedLambda(file, 12).invoke(it, file) }
        activity.updateNextButtonState()
    }

    /** The first field the next step can't go on without (its view id), or null. */
    fun findInputError(): Int? = when {
        nameView()?.text.isNullOrBlank() -> R.id.edit_name
        activity.snsInfo?.isRequireCaptcha() == true && activity.restoreUser == null &&
            activity.findViewById<TextView>(R.id.edit_captcha_code)?.text.isNullOrBlank() -> R.id.edit_captcha_code
        else -> null
    }

    /** Stand-in for the captcha service (a sign-in service, README "Stand-ins"): nothing is fetched; the code is typed into its field. */
    fun requestCaptchaToken(activity: SignupProfileActivity) = Unit
}

/** IndexedLambda kind 11 (ComposeLambdaDispatcher3): the step's next button, enabled by nextButtonEnabled. */
@Composable
fun SignupProfileNextButton(activity: SignupProfileActivity) {
    // The screen's ground is dark (im_onecolor_502237): a disabled button in light tints, not the default dark ones.
    val colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.accent),
        contentColor = Color.White,
        disabledContainerColor = Color.White.copy(alpha = 0.2f),
        disabledContentColor = Color.White.copy(alpha = 0.6f),
    )
    Button(onClick = { activity.submitProfile() }, enabled = activity.nextButtonEnabled.value, colors = colors) {
        Text(stringResource(R.string.screen_content_text_b))
    }
}

/**
 * The new SNS user's sign-up with the profile step's name: the SNS sign-in's request
 * (SnsSignupHelper.requestOAuthLogin's form) with the name and, when asked for, the captcha code.
 * The answer's session is stored and the attribute step follows. GUESS: "nickname" and
 * "captcha_code" (no form for this request in the tree).
 */
object SignupProfileRequest {
    @JvmStatic
    fun send(activity: SignupProfileActivity, snsInfo: tv.quasalia.service.data.SnsInfo, name: String, captcha: String?) {
        val params = TaggedHolder2(0)
        params.addQueryParam("access_token", snsInfo.token)
        snsInfo.secret?.let { params.addQueryParam("secret", it) }
        params.addQueryParam("access_token_type", snsInfo.tokenType.id)
        params.addQueryParam("nickname", name)
        if (snsInfo.isRequireCaptcha() && !captcha.isNullOrEmpty()) {
            params.addQueryParam("captcha_code", captcha)
        }
        val url = ApiClient2.buildApiUrl("/v4/users/oauth/" + snsInfo.type.name.lowercase())
        ApiClient2(activity).post(url, params.buildSnapshot(), object : ApiCallback<org.json.JSONObject> {
            override fun onSuccess(result: org.json.JSONObject) {
                AuthTokenStore.sessionManager.updateSessionFromJson(activity, result)
                activity.launchAttributeActivity(false)
            }

            override fun onError(error: ApiError?) {
                tv.quasalia.util.showErrorToast(activity, 2131952881)
            }
        })
    }
}
