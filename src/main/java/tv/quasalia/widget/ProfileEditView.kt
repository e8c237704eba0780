/*
 * Hosts the profile edit screen: inflates its layout, fills it from a User, and saves edits of
 * name, homepage, bio, gender and birth year through ApiClient2, one field per call. Listener
 * objects created in init receive this view and route focus, click and spinner events back to it.
 * validateAndSave compares each edited value with the stored user, shows an error and runs a reset
 * action on bad input, and otherwise posts the change with a callback. Image updates store the new
 * path in user and set reload, which saveChanges hands to ProfileEditListener.onComplete and which
 * is kept across state save and restore. bindUser must run before any method that reads user.
 */
package tv.quasalia.widget

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.core.os.BundleCompat
import java.util.Calendar
import okhttp3.FormBody
import tv.quasalia.android.ProfileEditActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.User
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.graphemeLength
import tv.quasalia.util.replaceEscapeCharacter
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import unnamed.ApiClient2
import unnamed.CallbackAdapter
import unnamed.ContextHolder
import unnamed.ProfileEditBinding
import unnamed.ProfileEditClicks as ProfileEditClickListener
import unnamed.ProfileEditField
import unnamed.ProfileEditListener
import unnamed.ProfileFocusListener
import unnamed.ProfileSpinnerListener
import unnamed.ProfileSaveRequest as ResultWrapper
import unnamed.TaskResultCallback

/**
 * ProfileEditActivityのコンテンツ部分
 *
 * @param context
 */
class ProfileEditView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    /**
     * Set to true by each of the three image update methods and never cleared in this class. It is
     * saved under "keyReload" so that a recreated view still reports the image change to
     * onComplete.
     */
    private var reload: Boolean = false
    /**
     * Assigned only in bindUser and changed by the image update methods. Reading it before
     * bindUser throws UninitializedPropertyAccessException, which is why getViewUser checks
     * isInitialized.
     */
    internal lateinit var user: User

    var profileEditListener: ProfileEditListener? = null

    /**
     * Appended to every year label in bindUser and removed again in validateAndSave before
     * parseInt, so both places must use this same string.
     */
    private val yearSuffix = resources.getString(R.string.label_year)

    val binding: ProfileEditBinding

    init {
        // Inflated with attachToRoot false and added by hand, so the binding is built on the
        // inflated root rather than on this FrameLayout.
        val root = LayoutInflater.from(context)
                .inflate(R.layout.profile_edit, this, false)
        addView(root)

        binding = ProfileEditBinding.bind(root).apply {
            wallpaperImage.setDefaultImageResId(R.drawable.im_profile)
            profileImage.setDefaultImageResId(R.drawable.im_profile)
            pinnedMovieImage.setDefaultImageResId(R.drawable.im_thumb)
            liveThumbnailImage.setDefaultImageResId(R.drawable.im_profile)

            // Each listener receives this view and a number. Click numbers 0 to 7 are each used
            // once, and focus and spinner numbers are 0 and 1.
            nameInput.onFocusChangeListener = ProfileFocusListener(this@ProfileEditView, 0)
            homepageInput.onFocusChangeListener = ProfileFocusListener(this@ProfileEditView, 1)
            profile.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 6))
            wallpaper.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 7))
            pinnedMovie.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 0))
            liveThumbnailLabel.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 1))
            bio.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 2))
            gender.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 3))
            genderSpinner.onItemSelectedListener = ProfileSpinnerListener(this@ProfileEditView, 1)
            birth.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 4))
            birthSpinner.onItemSelectedListener = ProfileSpinnerListener(this@ProfileEditView, 0)
            done.setOnClickListener(ProfileEditClickListener(this@ProfileEditView, 5))
        }
    }


    /**
     * Userオブジェクトをバインドし、画面を更新します。
     * ネットワークがない場合、性別と生年のSpinnerは更新しません。
     *
     * @param user UserオブジェクトをViewにバインドします。
     */
    fun bindUser(user: User, showLiveThumbnail: Boolean) {
        // Assigned first because setHomePage and setWallpaperImage read this.user instead of their
        // arguments.
        this.user = user

        val genderPosition = user.gender
        val birthYearPosition = user.year
        // Only the two spinners depend on the network check. When offline, they keep whatever
        // adapter they had, an error toast is shown, and all other fields are still bound.
        val isConnected = NetworkUtils.isNetworkAvailable(context)
        if (isConnected) {

            // 性別を取得して、Spinnerに表示します。
            val genderAdapter: ArrayAdapter<CharSequence>

            val initialPosition: Int
            // Stored code to list position: 0→2, 1→0, 2→1, and any other non-negative code gives
            // -1. For example, user.gender 1 selects position 0. setGenderSpinner uses the same
            // mapping.
            if (genderPosition > -1) {
                genderAdapter = ArrayAdapter.createFromResource(context, R.array.genders, R.layout.spinner_right)
                initialPosition = when (genderPosition) {
                    0 -> 2
                    1 -> 0
                    2 -> 1
                    else -> -1
                }
            } else {
                // A negative code means no gender is set, so the select list is used and its first
                // entry is chosen.
                genderAdapter = ArrayAdapter.createFromResource(context, R.array.genders_select, R.layout.spinner_right)
                initialPosition = 0
            }
            genderAdapter.setDropDownViewResource(R.layout.spinner_dropdown_left)
            binding.genderSpinner.adapter = genderAdapter
            binding.genderSpinner.setSelection(initialPosition)
            binding.genderSpinner.isFocusable = false

            //生年の選択
            val thisYear = Calendar.getInstance()
            val year = thisYear.get(Calendar.YEAR)
            // Index i of the labels is (current year − i) plus the suffix, for i from 0 to 100,
            // giving 101 entries. A user born 30 years ago lands on position 30.
            var position = year - birthYearPosition
            val months = IntRange(0, 100).map { (year - it).toString() + yearSuffix }
            val resultMonths = months.toMutableList()
            // Checked first: an unset year (for example -1) makes the position larger than the
            // current year. Resetting it to 0 here keeps the next check from appending a "-1"
            // label. The blank entry shifts every year label down by one.
            if (birthYearPosition < 0) {
                resultMonths.add(0, "")
                position = 0
            }
            // A birth year more than 100 years back gets its own label at the end. For example,
            // 105 years back appends one entry after the 101 labels and selects position 101.
            if (position > 100) {
                resultMonths.add("$birthYearPosition$yearSuffix")
                position = resultMonths.size - 1
            }

            val birthAdapter: ArrayAdapter<CharSequence> = ArrayAdapter(context, R.layout.spinner_right, resultMonths.toTypedArray())
            birthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_left)
            binding.birthSpinner.adapter = birthAdapter
            binding.birthSpinner.setSelection(position)
            binding.birthSpinner.isFocusable = false
        } else {
            showErrorToast(context, R.string.invalid_value_please_input_again)
        }

        setUserName(user.name)
        setUserBio(user.bio)
        setProfileImage(user.profileImagePath)
        setWallpaperImage(user.wallpaperImagePath)
        setPinnedMovie(user.pinnedMovie)
        val thumbnailPath = user.liveThumbnailImagePath

        // Only the label and hint are hidden; the thumbnail image itself is left as it is.
        if (!showLiveThumbnail) {
            binding.run {
                liveThumbnailLabel.visibility = View.GONE
                liveThumbnailHint.visibility = View.GONE
            }
        } else if (thumbnailPath.isNotEmpty()) {
            binding.liveThumbnailImage.setImageUrl(thumbnailPath)
        }

        setHomePage(user.linkHomepage)
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok), null)
                .show()
    }

    private fun setUserName(displayUserName: String) {
        val modifiedUserName = displayUserName
        binding.nameInput.setText(modifiedUserName)
    }

    /**
     * Text size follows length: more than 100 characters gives 11f, 61 to 100 gives 12f, otherwise
     * 13f. For example, an 80-character bio gets 12f. A null bio keeps the previous size and sets
     * null text.
     */
    private fun setUserBio(displayUserBio: String?) {
        if (displayUserBio != null) {
            val bioSize = displayUserBio.length
            val initialSize = 13.0f
            val customSize = 12.0f
            val smallSize = 11.0f
            val superSmallSize = 60
            val gigantigSize = 100
            val modifiedBio = when {
                bioSize > gigantigSize -> smallSize
                bioSize > superSmallSize -> customSize
                else -> initialSize
            }
            binding.bioText.setTextSize(modifiedBio)
        }
        binding.bioText.setText(displayUserBio)
    }


    /**
     * The guard reads user.linkHomepage, not the argument. With a null or empty stored link the
     * input is left untouched, not cleared.
     */
    private fun setHomePage(displayHomePage: String?) {
        if (!user.linkHomepage.isNullOrEmpty()) {
            binding.homepageInput.setText(displayHomePage)
        }
    }

    /**
     * Writes the escape-processed text back into the input when it differs, then reports whether
     * the processed name differs from user.name.
     */
    private fun getNameDiff(): Boolean {
        val modifiedUserName = binding.nameInput.text.toString().replaceEscapeCharacter()
        val result = binding.nameInput
        if (modifiedUserName != result.text?.toString()) {
            result.setText(modifiedUserName)
        }

        return modifiedUserName != user.name
    }

    /**
     * Same mapping as bindUser, except that unknown codes select 0 instead of -1.
     */
    private fun setGenderSpinner(displayGender: Int) {
        binding.genderSpinner.setSelection(when (displayGender) {
            0 -> 2
            1 -> 0
            2 -> 1
            else -> 0
        })
    }

    /**
     * 生まれ年をviewに表示
     */
    private fun setBirthSpinner(birthYear: Int) {
        // The position is computed as in bindUser, but a year over 100 back picks the adapter's
        // last entry. That entry is that year's label only when bindUser appended one. With a
        // blank first entry every position is one short, which skipBlankEntry corrects.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        var position = year - birthYear
        if (birthYear < 0) position = 0
        if (position > 100) position = binding.birthSpinner.adapter.count - 1
        binding.birthSpinner.setSelection(position)
    }

    /**
     * A null stored link counts as "". The input differs only if neither the raw nor the trimmed
     * text equals it. For example, stored "a" and input " a " gives false.
     */
    private fun getHomepageDiff(): Boolean {
        val originHomepage = user.linkHomepage ?: ""
        val modifiedHomepage = binding.homepageInput.text.toString()

        return !(originHomepage == modifiedHomepage
                || originHomepage == modifiedHomepage.trim())
    }

    /**
     * Dispalay　Movie Thumbnail
     */
    private fun setPinnedMovie(body: Movie?) {
        // A missing movie or thumbnail URL leaves the previous or default image.
        if (body != null) {
            val thumbnailUrl = body.thumbnailUrl
            if (thumbnailUrl != null) {
                binding.pinnedMovieImage.setImageUrl(thumbnailUrl)
            }
        }
    }

    /**
     * The guard checks user.wallpaperImagePath, not path. bindUser passes the same value, but
     * updateWallpaperImage bypasses this method.
     */
    private fun setWallpaperImage(path: String) {
        if (user.wallpaperImagePath.isNotEmpty()) {
            binding.wallpaperImage.setImageUrl(path)
        }
    }

    private fun setProfileImage(path: String) {
        if (path.isNotEmpty()) {
            binding.profileImage.setImageUrl(path)
        }
    }

    /**
     * ユーザー情報
     *
     */
    fun getViewUser(): User? {
        // Returns null until bindUser has run.
        return if (::user.isInitialized) user else null
    }

    /**
     * キーボードを閉じます。
     */
    fun hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden
        // using this view's window token.
        val im = context.getSystemService("input_method") as InputMethodManager
        im.hideSoftInputFromWindow(windowToken, 0)
    }

    // 未保存の名前・ホームページがあれば保存し、なければ画面を閉じます。
    fun saveChanges() {
        // Name is checked before homepage, and each branch returns after starting one save, so at
        // most one field is saved per call. onComplete is reached only when neither field differs.
        if (getNameDiff()) {
            validateAndSave(ProfileEditField.NAME, true)
            return
        }
        if (getHomepageDiff()) {
            validateAndSave(ProfileEditField.HOMEPAGE, true)
            return
        }
        val listener = profileEditListener
        if (listener != null) {
            // reload is set by any image update: the listener then asks its caller to reload.
            val showErrorDialog = reload
            // CUT: the merged SectionController (the listener's holder, the other version's
            // activity behind it) stands for the listener: it completes with reload.
            listener.onComplete(showErrorDialog)
        }

        // RETURN makes showResultToast show the bare screen label rather than the updated format.
        if (reload) {
            showResultToast(ProfileEditField.RETURN)
        }
    }

    /**
     * The when is an expression and must cover every ProfileEditField constant, so a new constant
     * needs a branch here. For example, NAME shows updated_format filled with the profile_name
     * string.
     */
    fun showResultToast(fieldKind: ProfileEditField) {
        val fieldKey = when (fieldKind) {
            ProfileEditField.NAME -> R.string.profile_name
            ProfileEditField.BIO -> R.string.profile_bio
            ProfileEditField.PROFILE_IMAGE -> R.string.profile_image
            ProfileEditField.WALLPAPER_IMAGE -> R.string.wallpaper
            ProfileEditField.PINNED_MOVIE -> R.string.pinned_movie
            ProfileEditField.BIRTH -> R.string.birth_year
            ProfileEditField.GENDER -> R.string.profile_gender
            ProfileEditField.HOMEPAGE -> R.string.link_a_service
            ProfileEditField.LIVE_THUMBNAIL_IMAGE -> R.string.live_thumbnail
            ProfileEditField.RETURN -> R.string.profile_profile_edit
        }

        val field = context.getString(fieldKey)
        val text: String =
                if (fieldKind == ProfileEditField.RETURN) field
                else String.format(context.getString(R.string.updated_format), field)
        showSuccessToast(context, text)
    }

    /**
     * Each branch sends a request only when the edited value differs from user. Invalid input
     * shows an error and runs resetAction. RETURN goes to saveChanges, which may call back here
     * with NAME or HOMEPAGE and needsUpdateSpinner true.
     */
    fun validateAndSave(fieldKind: ProfileEditField, needsUpdateSpinner: Boolean) {
        // Built once, so the error paths and the request callbacks share the same reset action.
        val resetAction = ContextHolder(this, fieldKind, needsUpdateSpinner, 14)

        when (fieldKind) {
            ProfileEditField.BIRTH -> {
                // The blank first entry added in bindUser yields "" here and takes the error path.
                val birthYear: String = binding.birthSpinner.selectedItem.toString()
                if (TextUtils.isEmpty(birthYear)) {
                    if (context != null) showErrorToast(context, R.string.birth_year_input)
                    resetAction.run()
                    return
                }

                // The label must be digits followed by yearSuffix; any other text makes parseInt
                // throw NumberFormatException.
                val veauxBirthYear = Integer.parseInt(birthYear.removeSuffix(yearSuffix))
                if (veauxBirthYear != user.year) {
                    // updateAttributes always takes both values, so the unchanged gender comes
                    // from user.
                    val gender = user.gender
                    val value = veauxBirthYear.toString()
                    val callback = TaskResultCallback(1, value, ProfileEditField.BIRTH, this, resetAction)
                    val client = ApiClient2(context)
                    client.updateAttributes(gender, veauxBirthYear, false, callback)
                }
            }
            ProfileEditField.GENDER -> {
                val gender: String = binding.genderSpinner.selectedItem as String
                if (TextUtils.isEmpty(gender)) {
                    if (context != null) showErrorToast(context, R.string.select_gender)
                    resetAction.run()
                    return
                }

                // Labels map back to codes: male→1, female→2, undisclosed→0, and any other label
                // gives -1.
                val modifiedGender = when (binding.genderSpinner.selectedItem as String) {
                    context.getString(R.string.gender_male) -> 1
                    context.getString(R.string.gender_female) -> 2
                    context.getString(R.string.gender_undisclosed) -> 0
                    else -> -1
                }
                if (modifiedGender != user.gender) {
                    val birthYear = user.year
                    val value = modifiedGender.toString()
                    val callback = TaskResultCallback(1, value, ProfileEditField.GENDER, this, resetAction)
                    val client = ApiClient2(context)
                    client.updateAttributes(modifiedGender, birthYear, false, callback)
                }
            }
            ProfileEditField.HOMEPAGE -> {
                // A null stored link counts as "", matching getHomepageDiff.
                var input = ""
                val linkHomepage = user.linkHomepage
                if (linkHomepage != null) {
                    input = linkHomepage
                }
                val modifiedHomepage = binding.homepageInput.text.toString()
                val modifiedInputlink: String
                modifiedInputlink = modifiedHomepage.trim()

                // If the raw text equals the stored link, nothing happens. If it differs only by
                // surrounding whitespace, the input is rewritten trimmed and no request is sent.
                // For example, stored "x" with input " x" only resets the text to "x".
                if (input != modifiedHomepage) {
                    if (modifiedHomepage != modifiedInputlink) {
                        binding.homepageInput.setText(modifiedInputlink)
                    }
                    if (input != modifiedInputlink) {
                        val client = ApiClient2(context)
                        val callback = TaskResultCallback(1, modifiedInputlink, ProfileEditField.HOMEPAGE, this, resetAction)

                        // The trimmed link is posted as form field "link"; the bio branch uses a
                        // different path and a different wrapper number.
                        val url = ApiClient2.buildUrl("/v2/settings/link")
                        val body = FormBody.Builder()
                                .add("link", modifiedInputlink)
                                .build()
                        client.post(url, body, ResultWrapper(callback, 1))
                        return
                    }
                }
            }
            ProfileEditField.BIO -> {
                // The bio is compared untrimmed; a null stored bio counts as "".
                val modifiedBioText = binding.bioText.text.toString()
                val existingBioText = user.bio ?: ""

                if (existingBioText != modifiedBioText) {
                    val client = ApiClient2(context)
                    val callback = TaskResultCallback(1, modifiedBioText, ProfileEditField.BIO, this, resetAction)
                    val method = ApiClient2.buildUrl("/v1/settings/bio")
                    val body = FormBody.Builder()
                            .add("bio", modifiedBioText)
                            .build()
                    client.post(method, body, ResultWrapper(callback, 0))
                    return
                }
            }
            ProfileEditField.NAME -> {
                val nameInput = binding.nameInput
                val name = nameInput.text.toString().replaceEscapeCharacter()
                val callback = CallbackAdapter(this, name, resetAction)
                // Compares the raw text. When the processed name equals user.name, the raw text
                // must differ from it, so the inner branch always rewrites the input and resets.
                if (user.name != nameInput.text.toString()) {
                    if (name.isEmpty()) {
                        showErrorDialog(context.getString(R.string.name_input))
                        resetAction.run()
                        return
                    } else if (user.name == name) {
                        if (nameInput.text.toString() != name) {
                            nameInput.setText(name)
                            resetAction.run()
                            return
                        }
                    } else if (name.graphemeLength() > 20) {
                        showErrorDialog(context.getString(R.string.number_of_valid_characters_has_been_exceeded))
                        resetAction.run()
                        return
                    } else {
                        ApiClient2(context).updateNickname(name, callback)
                        return
                    }
                }
            }
            ProfileEditField.RETURN -> {
                saveChanges()
                return
            }
            else -> {
            }
        }
    }


    /**
     * The image update methods do not call the API; the caller passes the new path. Each one shows
     * the image, stores the path in user, sets reload and shows a toast.
     */
    fun updateLiveThumbnailImage(path: String) {
        binding.liveThumbnailImage.setImageUrl(path)
        user.liveThumbnailImagePath = path
        reload = true
        showResultToast(ProfileEditField.LIVE_THUMBNAIL_IMAGE)
    }

    fun updateProfileImage(path: String) {
        binding.profileImage.setImageUrl(path)
        user.profileImagePath = path
        reload = true
        showResultToast(ProfileEditField.PROFILE_IMAGE)
    }

    fun updateWallpaperImage(path: String) {
        binding.wallpaperImage.setImageUrl(path)
        user.wallpaperImagePath = path
        reload = true
        showResultToast(ProfileEditField.WALLPAPER_IMAGE)
    }

    // save settings
    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle is the shape written by onSaveInstanceState. The super state is unwrapped from
        // "keySuper" so FrameLayout gets its own state, and any other Parcelable is passed through
        // unchanged.
        var parcelable = state
        if (parcelable is Bundle) {
            val b = parcelable
            parcelable = BundleCompat.getParcelable(b, "keySuper", Parcelable::class.java)
            reload = b.getBoolean("keyReload", false)
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Both keys must match those read in onRestoreInstanceState.
        val b = Bundle()
        b.putParcelable("keySuper", super.onSaveInstanceState())
        b.putBoolean("keyReload", reload)
        return b
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * setText alone does not resize the text the way setUserBio does. needsUpdateSpinner is false
     * because only the bio changes here.
     */
    fun setBioText(text: String) {
        binding.bioText.setText(text)
        hideKeyboard()
        validateAndSave(ProfileEditField.BIO, false)
    }

    /**
     * The listener ProfileEditActivity implements: completing (reload when an image changed), and
     * the header image, bio and icon rows.
     */
    interface ProfileEditListener {
        /**
         * onComplete is the only member called in this class, from saveChanges; the other three
         * are not called here.
         */
        fun onComplete(reload: Boolean)

        fun onHeaderImageClick()

        fun onBioClick(bioText: String)

        fun onIconImageClick()
    }

    /** Why the activity asks the view to close (the back and toolbar buttons). */
    enum class CloseReason {
        /**
         * requestClose looks up ProfileEditField by this constant's name, so every constant here
         * needs a field of the same name, or valueOf throws IllegalArgumentException.
         */
        RETURN
    }

    /**
     * The activity's call forms (another version of this view): setUser binds the user with no live
     * thumbnail row (GUESS: the activity has no live thumbnail picker), requestClose is
     * validateAndSave of the field of the same name, setHeaderImage/setIconImage the image updates.
     */
    fun setUser(user: User) {
        // Always hides the live thumbnail label and hint.
        bindUser(user, false)
    }

    fun requestClose(reason: CloseReason, needsUpdateSpinner: Boolean) {
        validateAndSave(ProfileEditField.valueOf(reason.name), needsUpdateSpinner)
    }

    fun setHeaderImage(path: String) {
        updateWallpaperImage(path)
    }

    fun setIconImage(path: String) {
        updateProfileImage(path)
    }

    /** A field's reset (ContextHolder kind 14): shows the stored user's value again. */
    fun resetField(fieldKind: ProfileEditField) {
        when (fieldKind) {
            ProfileEditField.NAME -> setUserName(user.name)
            ProfileEditField.BIO -> setUserBio(user.bio)
            ProfileEditField.HOMEPAGE -> binding.homepageInput.setText(user.linkHomepage ?: "")
            // A spinner that is not focusable takes its next selection as the view's own (see
            // ProfileSpinnerListener), so reselecting the stored value saves nothing.
            ProfileEditField.GENDER -> {
                binding.genderSpinner.isFocusable = false
                setGenderSpinner(user.gender)
                skipBlankEntry(binding.genderSpinner, user.gender)
            }
            ProfileEditField.BIRTH -> {
                binding.birthSpinner.isFocusable = false
                setBirthSpinner(user.year)
                skipBlankEntry(binding.birthSpinner, user.year)
            }
            else -> {
            }
        }
    }

    /**
     * A list made for a user with no gender or no year starts with its blank entry, which
     * setGenderSpinner and setBirthSpinner count only while the value is unset: a stored value sits one entry on.
     */
    private fun skipBlankEntry(spinner: Spinner, stored: Int) {
        // Applies only when a value is now stored but the list still starts with "". For example,
        // with a blank first entry and a birth year 30 years back, setBirthSpinner selects 30,
        // which holds the label for 29 years back, and this moves the selection to 31.
        if (stored >= 0 && spinner.adapter.getItem(0) == "") spinner.setSelection(spinner.selectedItemPosition + 1)
    }
}
