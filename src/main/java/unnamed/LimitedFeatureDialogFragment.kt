/*
 * Shows a dialog about a limited feature, built from the feature and the user's level held as
 * fragment arguments. The view binds a LimitedFeatureViewModel and a formatted title to them. The
 * feature's status for that level decides whether a subtitle appears. On every resume, a
 * RELEASE_UPDATE status also opens a message dialog. newInstance sets both arguments before
 * onCreateView or onResume read them.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.util.Display
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.show

class LimitedFeatureDialogFragment : BaseDialogFragment() {
    private var feature: LimitedFeature by FragmentArgumentDelegate()
    private var level: Int by FragmentArgumentDelegate()

    override fun getWindowSize(context: Context): Point = super.getWindowSize(context).apply {
        // Width is the screen width divided by 1.3 and truncated. For example, 1080 px gives 830
        // px. Height wraps the content.
        x = (Display.getWidthPixels(context) / 1.3f).toInt()
        y = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LiveUserItemBinding>(inflater, R.layout.dialog_limited_feature, container, true)
        binding.setUser(LimitedFeatureViewModel().apply {
            setFeature(feature, level)
        })
        binding.setLevel(feature.level)
        binding.iconView.setOnClickListener(ClickDispatcher(this, 8))
        // The format string gets the feature name first, then its required level.
        binding.titleView.text = getString(R.string.dialog_limited_feature_title).format(feature.name, feature.level)
        feature.getStatus(level).let { status ->
            binding.subtitleView.run {
                // -1 means the status has no message. Any other value is used as a string resource
                // id.
                if (status.message != -1) {
                    visibility = View.VISIBLE
                    setText(status.message)
                } else {
                    visibility = View.GONE
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the update message can appear again each time the
        // dialog returns to the foreground.
        if (feature.getStatus(level) == LimitedFeature.Status.RELEASE_UPDATE) {
            val state = DialogConstants.buildRequestStateWithDefaults(
                title = getString(R.string.auth_permission_message),
                message = getString(R.string.dialog_limited_feature_update_message),
                positiveButton = getString(R.string.application_confirm)
            )
            state.show(this, "MessageDialog")
        }
    }

    companion object {
        /** The tag MypageActivity shows it under (it names this dialog LimitedFeatureDialog). */
        const val TAG = "LimitedFeatureDialog"

        @JvmStatic
        fun newInstance(feature: LimitedFeature, level: Int) = LimitedFeatureDialogFragment().apply {
            this.feature = feature
            this.level = level
        }
    }
}
