package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.android.HomeFragment
import tv.quasalia.android.R

/**
 * The RECOMMEND page's recommend-list dialog (RecommendMovieCollector opens it with "thumbnails",
 * the recommended movies' thumbnail URLs, and "currentPosition", the movie on screen). The tree
 * holds no body for it; this is its plainest working form: one row per recommended movie, the one
 * on screen checked. A pick does what ClickActionListener5 kind 19 does for the thumbnail list
 * (PortraitImageAdapter, left out with it): the index goes to the activity's
 * HomeViewModel.navigationEvent (the home turns to RECOMMEND, the page to that movie) and the dialog
 * closes. Still to come: the thumbnail cells (PortraitImageAdapter) and the pick's
 * SelectRecommendMovieLog (in no file of the tree).
 */
class ImageViewerDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val thumbnails = requireArguments().getStringArray("thumbnails").orEmpty()
        val rows = Array(thumbnails.size) { getString(R.string.recommend_list_row, it + 1) }
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(rows, requireArguments().getInt("currentPosition", -1)) { _, position ->
                ViewModelProvider(requireActivity())[HomeFragment.HomeViewModel::class.java]
                    .navigationEvent.postValue(position)
                dismiss()
            }
            .create()
    }
}
