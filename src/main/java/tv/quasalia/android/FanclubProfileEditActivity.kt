/*
 * Edits a fanclub's profile: its icon, an attached movie, and a save action. Three activity-result
 * launchers (photo, camera, movie) are registered as fields, so they exist before the activity
 * starts, as the result API requires. All three feed one callback class, told apart by index.
 * onCreate wires the controls and a back-press callback, then either finishes with an error toast
 * for an invalid id or runs a request whose result and error streams are observed before execute.
 */
package tv.quasalia.android

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.isFanclubId
import tv.quasalia.util.observeOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.RoundNetworkImageView
import tv.quasalia.widget.SquareRelativeLayout

import unnamed.ActivityFanclubProfileEditBinding
import unnamed.BackPressUtils
import unnamed.BaseActivity
import unnamed.ClickListenerDispatcher
import unnamed.BindingClickListener
import unnamed.DialogClickListener2 as DialogClickListener
import unnamed.FanclubLoadedCallback
import unnamed.FanclubProfileEditCompanion
import unnamed.FanclubProfileEditResultCallback
import unnamed.DelayedLifecycleObserver as FanclubRequest
import unnamed.ImageSource
import unnamed.LazyValue
import unnamed.FanclubProfileEditCallback as ProfileEditCallback
import unnamed.FanclubProfileEditClickListener as ProfileEditClickListener
import unnamed.ProfileEditLazyFactory
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.SourceItemClickListener

class FanclubProfileEditActivity : BaseActivity() {
    var fanclub : Fanclub? = null
    val fanclubIdLazy = LazyValue(ProfileEditLazyFactory(this, 7))
    val binding: ActivityFanclubProfileEditBinding by ActivityViewBindingProperty(
            ActivityFanclubProfileEditBinding::inflate)

    val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FanclubProfileEditResultCallback(this, 0))
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FanclubProfileEditResultCallback(this, 1))
    val movieLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FanclubProfileEditResultCallback(this, 2))

    /**
     * Casting to Number first lets any stored numeric type convert to Long; a value that is not a
     * number throws ClassCastException here.
     */
    val fanclubId: Long
        get() = (fanclubIdLazy.value as Number).toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.apply {
            header.setHeaderTitle(getString(R.string.fanclub_profile_edit))
            saveButton.setOnClickListener(ClickListenerDispatcher(this@FanclubProfileEditActivity, this, 13))
            iconButton.setOnClickListener(ProfileEditClickListener(this@FanclubProfileEditActivity, 0))
            (movieThumbnail.container as SquareRelativeLayout).setOnClickListener(
                    ProfileEditClickListener(this@FanclubProfileEditActivity, 1))
            movieButton.setOnClickListener(ProfileEditClickListener(this@FanclubProfileEditActivity, 2))
        }
        // Back presses go to the same callback class as the request's result and error, under
        // index 2.
        BackPressUtils.addCallback(onBackPressedDispatcher, this, ProfileEditCallback(this, 2))

        setupStatusBar()
        // The check comes after the controls are wired but before any request, so an invalid id
        // closes the screen without loading anything.
        if (!fanclubId.isFanclubId) {
            showErrorToast(this, getString(R.string.fanclub_entry_error_others))
            finish()
            return
        }
        val request = FanclubRequest(this, 14)
        // Both observers are attached before execute, so they are already registered when the
        // request runs.
        request.result.observeOn(this, ProfileEditCallback(this, 0))
        request.error.observeOn(this, ProfileEditCallback(this, 1))
        request.execute(this, FanclubLoadedCallback(this, request, 0))
    }

    /**
     * A null movie, or a null or empty thumbnail URL, shows the empty layout in place of the movie
     * layout. The memo and image URL are still applied, and both are null when movie is null.
     */
    fun updateThumbnail(movie: Movie?) {
        val thumbnailUrl = movie?.thumbnailUrl
        val notNull = !thumbnailUrl.isNullOrEmpty()
        binding.movieLayout.visibility = if (notNull) View.VISIBLE else View.GONE
        binding.movieEmptyLayout.visibility = if (notNull) View.GONE else View.VISIBLE
        binding.movieMemoText.text = movie?.memo
        (binding.movieThumbnail.image as RoundNetworkImageView).setImageUrl(thumbnailUrl)
    }

    fun showSourceChooser() {

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setNegativeButton(R.string.common_button_cancel, DialogClickListener(1))

        // The dialog rows follow the declaration order of ImageSource. The same list goes to the
        // click listener, so a tapped row position maps back to its source.
        val sources = ImageSource.entries
        dialogBuilder.setItems(sources.map { getString(it.labelRes) }
            .toTypedArray(), SourceItemClickListener(sources, this, 4))
        dialogBuilder.show()
    }

    companion object : FanclubProfileEditCompanion() {
        @JvmField
        val stateSaver: FanclubProfileEditCompanion = this
    }
}
