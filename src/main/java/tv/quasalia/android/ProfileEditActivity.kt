/*
 * Hosts the profile editing screen: it reads a User from the restored state or the launching
 * intent, hands it to ProfileEditView, and turns that view's callbacks into image picking, bio
 * editing and finishing with a result. An image edit goes from a PickVisualMedia launcher through
 * processPickedUri into a crop launcher. That launcher's result reaches onCropResult with the
 * matching request code, and CropHelper.cleanUp runs after it. The ImagePicker listener then
 * writes the selected or cleared image back to the view. The bio goes out to TextEditActivity and
 * comes back through onActivityResult under REQUEST_USER_BIO, while closing by toolbar or back is
 * delegated to the view's requestClose.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.AppConfig
import common.CropHelper
import common.ImagePicker
import unnamed.ImageCropper
import common.LoginUser
import databinding.ActivityProfileEditBinding
import unnamed.ErrorLogger
import unnamed.ProfileEditViewModel
import tv.quasalia.service.data.User
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.widget.ProfileEditView
import tv.quasalia.widget.setBioText
import tv.quasalia.widget.setProfileEditListener
import tv.quasalia.widget.viewUser

/**
 * Every image override below only forwards to the inherited implementation.
 */
class ProfileEditActivity : BaseActivity(), ImageCropper {

    companion object {

        /**
         * The code given to processPickedUri for a target is the one later passed to onCropResult
         * for it, so the header and icon codes must stay distinct.
         */
        private const val REQUEST_USER_BIO = 1525
        private const val REQUEST_SELECT_HEADER_PHOTO = 24001
        private const val REQUEST_SELECT_ICON_PHOTO = 24000

        /**
         * The User travels as a Parcelable under the "user" key, which loadUser reads when there
         * is no saved state.
         */
        fun newIntent(ctx: Context,
                      user: User): Intent {
            return Intent(ctx, ProfileEditActivity::class.java).apply {
                putExtra("user", user)
            }
        }

        /**
         * The companion handlers receive the activity explicitly and reach its private members
         * through it; the view argument is not read.
         */
        private fun onCopyClick(activity: ProfileEditActivity,
                                view: View) {
            activity.copyToClipboard(activity.buildProfileUrl())
        }

        /**
         * A long press only shows the profile URL in a toast without copying it; returning true
         * consumes the event so no click follows.
         */
        private fun onCopyLongClick(activity: ProfileEditActivity,
                                    view: View): Boolean {
            showSuccessToast(activity, activity.buildProfileUrl())
            return true
        }

        /**
         * Makes the same requestClose call as onBackPressed, so the toolbar arrow and the back
         * button close the screen the same way.
         */
        private fun onNavigationClick(activity: ProfileEditActivity,
                                      view: View) {
            activity.binding.profileEditView.requestClose(ProfileEditView.CloseReason.RETURN, true)
        }

        /**
         * first() would throw on an empty list, but loadUser attaches this handler only when
         * fanclubs is non-empty.
         */
        private fun onFanclubClick(activity: ProfileEditActivity,
                                   user: User,
                                   view: View) {
            activity.copyToClipboard(user.fanclubs.first().fanclubUrl)
        }

        /**
         * Forwards to onCropResult only on RESULT_OK; CropHelper.cleanUp runs for every result,
         * cancelled or not.
         */
        private fun onHeaderCropResult(activity: ProfileEditActivity,
                                       result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.onCropResult(activity, REQUEST_SELECT_HEADER_PHOTO)
            }
            CropHelper.cleanUp(activity)
        }

        private fun onIconCropResult(activity: ProfileEditActivity,
                                     result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.onCropResult(activity, REQUEST_SELECT_ICON_PHOTO)
            }
            CropHelper.cleanUp(activity)
        }

        /**
         * A null uri means the picker closed without a choice, so nothing is started; otherwise
         * the header request code and header crop launcher are passed along.
         */
        private fun onHeaderImagePicked(activity: ProfileEditActivity,
                                        uri: Uri?) {
            uri?.let {
                activity.processPickedUri(activity, REQUEST_SELECT_HEADER_PHOTO, it, activity.headerCropLauncher)
            }
        }

        private fun onIconImagePicked(activity: ProfileEditActivity,
                                      uri: Uri?) {
            uri?.let {
                activity.processPickedUri(activity, REQUEST_SELECT_ICON_PHOTO, it, activity.iconCropLauncher)
            }
        }
    }

    /**
     * Supplies an empty onNothingSelected so implementers need only override onItemSelected.
     */
    interface SelectionListener : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private lateinit var binding: ActivityProfileEditBinding

    /** The screen's view model (ProfileEditComposable's SNS accounts, read from the "snsAccounts" extra). */
    val viewModel: ProfileEditViewModel
        get() = ViewModelProvider(this)[ProfileEditViewModel::class.java]

    /**
     * The launchers are registered as property initializers, so registration happens during
     * construction, before the activity starts, as registerForActivityResult requires.
     */
    private val headerCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onHeaderCropResult(this, result)
    }
    private val iconCropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onIconCropResult(this, result)
    }
    private val headerPickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onHeaderImagePicked(this, uri)
    }
    private val iconPickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onIconImagePicked(this, uri)
    }

    /**
     * Receives the outcomes of image selection; the image flow obtains it through
     * imagePickerListener, and each override calls super before updating the view.
     */
    private var eventListener: ImagePicker.Listener = object : ImagePicker.Listener {

        override fun onError(info: ImagePicker.Target) {
            super.onError(info)
            showErrorToast(this@ProfileEditActivity, R.string.chat_image_select_error)
        }

        // A selection with a null path leaves the view unchanged; Header and Icon targets go to
        // their own setters.
        override fun onSelected(info: ImagePicker.Target) {
            super.onSelected(info)
            when (info) {
                is ImagePicker.Target.Header -> info.path?.let { path ->
                    binding.profileEditView.setHeaderImage(path)
                }
                is ImagePicker.Target.Icon -> info.path?.let { path ->
                    binding.profileEditView.setIconImage(path)
                }
            }
        }

        override fun onCleared(info: ImagePicker.Target) {
            super.onCleared(info)
            when (info) {
                is ImagePicker.Target.Header -> binding.profileEditView.setHeaderImage("")
                is ImagePicker.Target.Icon -> binding.profileEditView.setIconImage("")
            }
        }
    }

    /**
     * Any exception from the clipboard service is recorded to Crashlytics and ErrorLogger and
     * shown as an error toast instead of propagating; on success the URL is formatted into the
     * confirmation text.
     */
    private fun copyToClipboard(url: String) {
        try {
            val data = ClipData.newPlainText("url", url)
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(data)
            showSuccessToast(this, String.format(getString(R.string.profile_editing_copied_url_disp_text), url))
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            ErrorLogger.logException(e, null)
            showErrorToast(this, R.string.clipboard_copy_error)
        }
    }

    /**
     * The link is built from the stored login's userId, not from the user being edited; for
     * example userId 42 gives the web base URL followed by "/u/42".
     */
    private fun buildProfileUrl(): String {
        val path = LoginUser.load(this)
        return "${AppConfig.webBaseUrl()}/u/${path?.userId}"
    }

    /**
     * Only a focused view supplies a window token to hide the keyboard from; with no focus nothing
     * is done.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    view.windowToken, 0
            )
        }
    }

    /**
     * Called only from loadUser after setUser, so the view gets callbacks only when a user was
     * found.
     */
    private fun setupEditListener() {
        binding.profileEditView.setProfileEditListener(object : ProfileEditView.ProfileEditListener {

            // The reload flag reaches the caller as a "reload" extra; both branches report
            // RESULT_OK before finishing.
            override fun onComplete(reload: Boolean) {
                if (reload) {
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("reload", true)
                    })
                }
                else {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }

            override fun onHeaderImageClick() {
                // The header uses the camera chooser, while the icon below uses the image source
                // dialog.
                showCameraChooser(this@ProfileEditActivity, headerPickLauncher)
            }

            override fun onBioClick(bioText: String) {
                // 1000 is passed to TextEditActivity along with the current bio; its reply arrives
                // in onActivityResult under REQUEST_USER_BIO.
                val intent = TextEditActivity.newIntent(this@ProfileEditActivity, 1000, bioText, TextEditActivity.EditType.ProfileBio)
                startActivityForResult(intent, REQUEST_USER_BIO)
            }

            override fun onIconImageClick() {
                showImageSourceDialog(this@ProfileEditActivity, iconPickLauncher)
            }
        })
    }

    private fun setupCopyListeners() {
        binding.copyUrlButton.setOnClickListener {
            onCopyClick(this, it)
        }
        binding.copyUrlButton.setOnLongClickListener {
            onCopyLongClick(this, it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(this, it)
        }
    }

    private fun loadUser(savedInstanceState: Bundle?) {
        // A restored state takes precedence over the launching intent
        val user = if (savedInstanceState != null) {
            // The typed getParcelable overload exists from API 33; older releases use the
            // deprecated untyped call, and both return null when the key is absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("user", User::class.java)
            }
            else {
                @Suppress("DEPRECATION") savedInstanceState.getParcelable<User>("user")
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("user", User::class.java)
            }
            else {
                @Suppress("DEPRECATION") intent.getParcelableExtra<User>("user")
            }
        }
        // Without a user, the view, the edit listener and the fanclub button are all left unset.
        user?.let {
            binding.profileEditView.setUser(user)
            setupEditListener()
            if (user.fanclubs.isEmpty()) {
                binding.fanclubButton.visibility = View.GONE
            }
            else {
                binding.fanclubButton.visibility = View.VISIBLE
                binding.fanclubButton.setOnClickListener { view ->
                    onFanclubClick(this, user, view)
                }
            }
        }
    }

    /**
     * Each override here calls super with the same arguments and adds no behaviour.
     */
    override fun showCameraChooser(activity: FragmentActivity,
                                    launcher: ActivityResultLauncher<*>) {
        super.showCameraChooser(activity, launcher)
    }

    override fun showImageSourceDialog(activity: FragmentActivity,
                                  launcher: ActivityResultLauncher<*>) {
        super.showImageSourceDialog(activity, launcher)
    }

    override fun processPickedUri(activity: FragmentActivity,
                           requestCode: Int,
                           uri: Uri,
                           launcher: ActivityResultLauncher<*>) {
        super.processPickedUri(activity, requestCode, uri, launcher)
    }

    override fun onCropResult(activity: FragmentActivity,
                                    requestCode: Int) {
        super.onCropResult(activity, requestCode)
    }

    override fun cropWithSpinner(context: unnamed.BaseActivity,
                             info: unnamed.CropMode) {
        super.cropWithSpinner(context, info)
    }

    /**
     * Hands the single eventListener instance to the image selection flow.
     */
    override fun imagePickerListener(): ImagePicker.Listener {
        return eventListener
    }

    /**
     * Exits that go through finish(), such as onComplete, drop the soft keyboard first.
     */
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        // A null data or missing "text" extra passes null to setBioText; super is called for every
        // result regardless of request code.
        if (requestCode == REQUEST_USER_BIO && resultCode == Activity.RESULT_OK) {
            binding.profileEditView.setBioText(data?.getStringExtra("text"))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Leaving is handled by the edit view rather than by the default back behaviour
    override fun onBackPressed() {
        // Does not call super, so the default back handling never runs here.
        binding.profileEditView.requestClose(ProfileEditView.CloseReason.RETURN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and filled by loadUser before setContentView, so the view
        // already has its user and listeners when shown.
        this.binding = ActivityProfileEditBinding.inflate(LayoutInflater.from(this))
        setupStatusBar(this)
        setupToolbar()
        setupCopyListeners()
        loadUser(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When viewUser is null no "user" key is written, and loadUser, which reads only the
        // bundle whenever one exists, then finds no user.
        if (binding.profileEditView.viewUser != null) {
            outState.putParcelable("user", binding.profileEditView.viewUser)
        }
    }
}
