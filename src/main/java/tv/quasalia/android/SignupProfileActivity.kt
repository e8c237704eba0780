/*
 * Runs the first sign-up step, where a new or resuming user sets a name, a profile image and, when
 * required, a captcha code, and then opens SignupAttributeActivity with an initial gender and
 * birth year. The delegated properties read the SNS info, a restored User and saved values, and
 * onCreate calls recoverFrom before it reads any of them. onCreate picks the image source, shows
 * or hides the captcha row, attaches text watchers to the name and captcha fields, and logs the
 * step-1 event at most once. onSaveInstanceState assigns the image edit flag and the edited file
 * path before bundler.saveTo runs.
 */
package tv.quasalia.android
import androidx.compose.runtime.mutableStateOf

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import io.repro.android.Repro

import java.io.File
import java.util.LinkedHashMap

import tv.quasalia.service.data.SnsInfo
import tv.quasalia.service.data.User
import tv.quasalia.service.log.StartSignUpCreateUserLog
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Display
import tv.quasalia.util.Recoverable
import tv.quasalia.util.changeNavigationBarColor
import tv.quasalia.util.ifNotNull
import tv.quasalia.widget.CircleNetworkImageView

import unnamed.SavedValueDelegate as ActivityDelegate
import unnamed.SignupProfileIntents
import unnamed.AppPreferences
import unnamed.BackPressSupport
import unnamed.BackPressedLambda
import unnamed.BaseActivity
import unnamed.BundleValueDelegate
import unnamed.ComposableBlock
import unnamed.setContent
import unnamed.ComposeViewSupport
import unnamed.EdgeToEdgeSupport
import unnamed.IndexedLambda
import unnamed.InsetsControllerSupport
import unnamed.KeyedValueDelegate
import unnamed.LogSender
import unnamed.MutableValueState
import unnamed.ProfileClickListener
import unnamed.ProfileResultCallback
import unnamed.ProfileTextWatcher
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.SavedIntDelegate
import unnamed.SavedValueDelegate
import unnamed.SignupProfileForm
import unnamed.SignupProfileNextButton
import unnamed.SignupProfileRequest
import unnamed.EntryCache as StateHolder
import unnamed.EntryMap as StateStore
import unnamed.TrackingDefaults
import androidx.activity.result.contract.ActivityResultContracts

class SignupProfileActivity : BaseActivity(), StateHolder, Recoverable {

    /**
     * Stays null until onCreate builds the form, and updateNextButtonState treats null as invalid
     * input.
     */
    var binding: SignupProfileForm? = null
    /**
     * Backs the StateHolder overrides getEntries and lookup.
     */
    val stateHolder: StateStore = StateStore()
    /**
     * Its bundle is exposed as the Recoverable bundle, restored in recoverFrom and written out in
     * onSaveInstanceState and saveTo.
     */
    val bundler = ActivityBundler()

    val snsInfoDelegate = BundleValueDelegate(this, SIGN_UP_PROFILE_SNS_INFO_KEY)
    val snsInfo: SnsInfo? by snsInfoDelegate

    val restoreUserDelegate = ActivityDelegate(this, 8)
    val restoreUser: User? by restoreUserDelegate

    val savedGenderDelegate = SavedValueDelegate(this, 7)
    val savedGender: Int? by savedGenderDelegate

    val savedBirthYearDelegate = SavedIntDelegate<Int?>(this)
    val savedBirthYear: Int? by savedBirthYearDelegate

    val editedImagePathDelegate = ActivityDelegate(this, 9)
    /**
     * Assigned in onSaveInstanceState from the form's edited file, and read in onCreate only when
     * restoreUser is present.
     */
    var editedProfileImagePath: String? by editedImagePathDelegate

    val editingImageDelegate = KeyedValueDelegate(this, PROFILE_IMAGE)
    /**
     * When this is true on a first sign-up, onCreate loads no cached or SNS image.
     */
    var editingProfileImage: Boolean by editingImageDelegate

    /**
     * The three launchers are registered as fields, so registration happens during construction,
     * before the activity starts, as the Activity Result API requires.
     */
    val photoLauncher: ResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileResultCallback(this, 0))

    val attributeLauncher: ResultLauncher = registerForActivityResult( ActivityResultContracts.StartActivityForResult(), ProfileResultCallback( this, 1 ) )

    val pickImageLauncher: ResultLauncher = registerForActivityResult( ResultContract( 0 ), ProfileResultCallback( this, 2 ) )

    /**
     * Starts false, so the next button stays disabled until updateNextButtonState finds no input
     * error.
     */
    val nextButtonEnabled: MutableValueState<Boolean> = mutableStateOf(false)
    override val bundle: Bundle get() = bundler.bundle

    /**
     * Each value falls back from the saved value to the restored user's value and then to -1; for
     * example, a null savedGender and a user gender of 1 gives 1, and when both are null it gives
     * -1.
     */
    fun launchAttributeActivity(continueSignUp: Boolean) {
        val user = restoreUser
        val gender = savedGender ?: user?.gender ?: -1
        val birthYear = savedBirthYear
            ?: user?.year
            ?: -1

        val intent = Intent(this, SignupAttributeActivity::class.java).apply {
            putExtra("initial_gender", gender)
            putExtra("initial_birth_year", birthYear)
            putExtra("resume_at_step3", continueSignUp)
        }
        attributeLauncher.launch(intent)
    }

    /////////////////////////////////////////////////////////////////////////////
    // Create Function
    /////////////////////////////////////////////////////////////////////////////
    override fun onCreate( savedInstanceState: Bundle? ) {
        super.onCreate( savedInstanceState )
        // Registers the back-press handling before anything else in onCreate.
        BackPressSupport.addCallback(onBackPressedDispatcher, this, BackPressedLambda(27))
        window.setBackgroundDrawableResource(R.drawable.im_onecolor_502237)

        // Must run before any delegated property is read below.
        recoverFrom( intent, savedInstanceState )
        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN )
        setContentView( R.layout.activity_signup_profile)

        findViewById<ComposeView>( R.id.setting_toolbar )!!.apply {
            ComposeViewSupport.setStrategy( this , 1)
            // Edge-to-edge layout and the black navigation bar apply only on VANILLA_ICE_CREAM and
            // later; earlier versions keep the default window setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                EdgeToEdgeSupport.enable(window)
                window.decorView.windowInsetsController?.let {
                    InsetsControllerSupport.configure(it)
                }
                this@SignupProfileActivity.changeNavigationBarColor(Color.BLACK)
            }
        }

        // ユーザーアイコン
        val margin = Display(this).toPixels(2)
        (findViewById<View>( R.id.user_icon ) as? CircleNetworkImageView)?.run {
            // The border width is 2 converted to pixels by Display.toPixels.
            setBorder( margin, Color.WHITE )
            setDefaultImageResId( R.drawable.user_default_icon  )
            setOnClickListener( ProfileClickListener( this@SignupProfileActivity, 0 ) )
        }
        (findViewById<View>( R.id.image_edit_button ) as? ImageView)?.run {
            setOnClickListener( ProfileClickListener( this@SignupProfileActivity, 1 ) )
        }

        findViewById<ComposeView>( R.id.terms )!!.setContent { SignupProfileNextButton(this) } // IndexedLambda kind 11: the next button

        // 画像設定
        binding = SignupProfileForm( this, applicationContext )
        val user = restoreUser
        // Image precedence here is the edited file from the saved state, if it still exists, and
        // then the restored user's profile image URL.
        if ( user != null ) {
            // アカウント登録が１に戻るケース
            binding?.let { binding ->
                val editedImagePath = editedProfileImagePath
                binding.nameView()?.text = user.name
                // takeIf drops a path whose file has since been deleted, which sends the code to
                // the URL branch.
                var editImageFile: File? = editedImagePath?.let { File( editedImagePath ).takeIf { it.exists() } }
                binding.editedImageFile = editImageFile
                if ( editImageFile != null ) {
                    ifNotNull( binding.imageView(), editImageFile, IndexedLambda( editImageFile, 12 ) )
                } else {
                    val imgUrl = user.profileImagePath
                    binding.imageView()?.setImageUrl( imgUrl )
                }
            }
        } else {
            // アカウント登録が初めてのケース
            if ( editingProfileImage == false ) {
                // Image precedence is profile.jpg in the external cache, then profile_.jpg, then
                // the SNS image; the SNS name is filled in only when neither cached file exists.
                binding?.let {
                    val snsInfo = snsInfo
                    var result = false
                    val file = File( it.context.externalCacheDir, "profile.jpg" )
                    if ( file.exists() ) {
                        ifNotNull( it.imageView(), file, IndexedLambda( file, 12 ) )
                        result = true
                    }
                    if ( result == false ) {
                        val file = File( it.context.externalCacheDir, "profile_.jpg" )
                        if ( file.exists() ) {
                            ifNotNull( it.imageView(), file, IndexedLambda( file, 12 ) )
                            result = true
                        }
                    }
                    if ( result == false ) {
                        if ( snsInfo != null ) {
                            it.imageView()?.setImageUrl( snsInfo.imageUrl )
                            it.nameView()?.text = snsInfo.name
                        }
                    }
                }
            }
        }

        // A captcha token is requested only when updateCaptchaView has shown the captcha row.
        if (updateCaptchaView()) {
            binding?.requestCaptchaToken(this)
        }

        // お名前
        findViewById<TextView>( R.id.edit_name )!!.apply {
            addTextChangedListener( ProfileTextWatcher( this@SignupProfileActivity, 0 ) )
        }
        // 捕捉コード
        findViewById<TextView>( R.id.edit_captcha_code )!!.apply {
            addTextChangedListener( ProfileTextWatcher( this@SignupProfileActivity, 1 ) )
        }

        // Sets the initial button state after the form and captcha row are set up.
        updateNextButtonState()

        // The step-1 events are sent only for a first sign-up and only while the shared counter is
        // 0; raising it to 1 stops later visits from sending them again.
        if (restoreUser == null) {
            val pc = AppPreferences.factory
            val step = pc.get(this).countSendSignupEvent.get(AppPreferences.properties[22])
            if (step == 0) {
                LogSender.send(StartSignUpCreateUserLog())
                Repro.track("\u3010\u753b\u9762\u3011\u30a2\u30ab\u30a6\u30f3\u30c8\u767b\u9332Step1\uff08\u5199\u771f\u3068\u30cb\u30c3\u30af\u30cd\u30fc\u30e0\uff09",
                    TrackingDefaults.properties)
                pc.get(this).setCountSendSignupEvent(step + 1)
            }
        }

        // 途中再開対応
        if (savedInstanceState == null ) {
            // This runs only on a fresh creation, not after the activity is recreated. The counter
            // is set to step minus 1, so resume_at_step 3 gives 2 and continueSignUp true, and the
            // default of 2 gives 1 and false.
            if ( restoreUser != null ){
                val step = intent.getIntExtra( "resume_at_step" , 2 )
                AppPreferences.factory.get( this ).setCountSendSignupEvent( step - 1 )
                launchAttributeActivity(step == 3)
            }
        }
    }

    /**
     * The next button (SwitchedInvoker kind 11 in another version of this screen): a new SNS user is
     * signed up with the entered name (and captcha code) through the SNS sign-in's own request, the
     * session is stored and the attribute step follows. GUESS: the request's name fields (no form in
     * the tree).
     */
    fun submitProfile() {
        // Returns without sending when there is no SNS info or no name field. The captcha text is
        // read even when its row is hidden.
        val snsInfo = snsInfo ?: return
        val name = binding?.nameView()?.text?.toString() ?: return
        val captcha = findViewById<TextView>(R.id.edit_captcha_code)?.text?.toString()
        SignupProfileRequest.send(this, snsInfo, name, captcha)
    }

    fun updateNextButtonState() {
        val binding = binding
        // Enabled only when the form exists and findInputError returns null.
        nextButtonEnabled.value = binding != null && binding.findInputError() == null
    }

    /**
     * 本人確認に必要かどうか判断して View の Visibility を操作する
     * 本人確認が不要な場合は，View が表示されないようにして次へボタンの制御をする
     */
    fun updateCaptchaView(): Boolean {
        // A captcha is required only on a first sign-up whose SNS info asks for one; missing SNS
        // info counts as not required.
        val requireCaptcha = if (restoreUser == null) {
            snsInfo?.isRequireCaptcha ?: false
        } else {
            false
        }
        (findViewById<View>(R.id.captchaFormBar) as? LinearLayout)?.apply {
            visibility = if (requireCaptcha) View.VISIBLE else View.GONE
        }
        // Re-checks the button state because showing or hiding the captcha row can change whether
        // the input is valid.
        updateNextButtonState()
        return requireCaptcha
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val binding = binding
        // No form counts as not edited, and the path below becomes null.
        val isEdited = binding?.isImageEdited ?: false

        editingProfileImage = isEdited

        editedProfileImagePath = binding?.editedImageFile?.absolutePath

        bundler.saveTo(outState)
    }

    /**
     * Restores from both the launch intent and the saved state through the bundler.
     */
    override fun recoverFrom(intent: Intent?, savedInstanceState: Bundle?) {
        bundler.recoverFrom(intent, savedInstanceState)
    }

    override fun saveTo(outState: Bundle) {
        bundler.saveTo(outState)
    }

    /**
     * The StateHolder members delegate to stateHolder.
     */
    override fun getEntries(): LinkedHashMap<Any?, Any?> {
        return stateHolder.entries
    }

    override fun lookup(key: Int?): Any? {
        return stateHolder.lookup(key)
    }

    companion object {
        const val SIGN_UP_PROFILE_SNS_INFO_KEY = "sns_info"

        const val PROFILE_IMAGE = "profile_image"

        /** The resumed sign-up's intents under the name the hub reads (ProfileNavigationAction). */
        @JvmField
        val fieldFactory = SignupProfileIntents

        /** Profile setup of a new SNS user; snsInfo (name, image, captcha need) is read by snsInfoDelegate. */
        @JvmStatic
        fun createIntent(context: Context, snsInfo: SnsInfo?) =
            Intent(context, SignupProfileActivity::class.java).putExtra(SIGN_UP_PROFILE_SNS_INFO_KEY, snsInfo)
    }
}
