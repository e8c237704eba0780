/*
 * Shows a movie picker screen whose title and content fragment depend on a MoviePickerMode read
 * from the launch intent, falling back to FanclubIntroduce when the extra is absent. onCreate
 * inflates the layout, requires the header and the fragment container, sets the title, adds the
 * fragment on a fresh start only, styles the status bar and hands this activity to the shared
 * MoviePickerViewModel. A missing required view ends in ErrorHelpers.fail, which names that view.
 */
package tv.quasalia.android

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setupStatusBar
import unnamed.AppContainer
import unnamed.BaseActivity
import unnamed.BaseFragment
import unnamed.ErrorHelpers
import unnamed.FragmentTransactions
import unnamed.IntentUtils as IntentHelpers
import unnamed.MovieGridFragment
import unnamed.MovieListFragment
import unnamed.MoviePickerMode
import unnamed.MoviePickerViewModel
import unnamed.Errors as WhenErrors

class MoviePickerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_movie_picker, null, false)
        // Id of the first view that could not be found, reported in the error below
        var missingId = 2131361874
        // The header is checked before the container, and missingId is updated before each check,
        // so if the header exists but the container does not, the failure message names the
        // container.
        val header = ViewBindings.findChildViewById<ActionHeaderView>(view, 2131361874)
        if (header != null) {
            missingId = R.id.fragment_content
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_content) != null) {
                setContentView(view as CoordinatorLayout)
                val pickerMode = IntentHelpers.getSerializableExtraCompat(intent, "key_mode", MoviePickerMode::class.java)
                    ?: MoviePickerMode.FanclubIntroduce
                // Both whens branch on the ordinal: 0 pairs the upload-video title with a grid
                // fragment, and 1 pairs the mixtube title with a list fragment.
                val title = when (pickerMode.ordinal) {
                    0 -> getString(R.string.fanclub_intro_upload_video_title)
                    1 -> getString(R.string.fanclub_mixtube)
                    else -> {
                        WhenErrors.noBranchMatched()
                        return
                    }
                }
                header.setHeaderTitle(title)
                // On recreation the fragment manager restores the fragment it already holds, so
                // adding another here would stack a second one.
                if (savedInstanceState == null) {
                    val fragment: BaseFragment
                    when (pickerMode.ordinal) {
                        0 -> {
                            // The grid shows the duration limit and the file-size limit as two
                            // lines joined by a newline.
                            val message = String.format(
                                "%s\n%s",
                                getString(R.string.movie_max_duration),
                                getString(R.string.movie_max_file_size),
                            )
                            val gridFragment = MovieGridFragment()
                            fragment = gridFragment
                            gridFragment.message = message
                        }
                        1 -> fragment = MovieListFragment()
                        else -> {
                            WhenErrors.noBranchMatched()
                            return
                        }
                    }
                    val transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager)
                    transaction.e(R.id.fragment_content, fragment, null)
                    transaction.g(false)
                }
                setupStatusBar()
                (AppContainer.viewModelProvider(this, null).get(MoviePickerViewModel::class.java) as MoviePickerViewModel).activity = this
                return
            }
        }
        ErrorHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val defaultIndex = 0
    }
}
