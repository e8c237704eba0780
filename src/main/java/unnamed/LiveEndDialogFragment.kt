/*
 * Shows a wrap-content dialog with the bonus coin count from the live-end response passed in the
 * fragment arguments. Tapping the background closes it, and every dismissal runs dismissCallback
 * after the base dismissal has finished.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.bgModel

class LiveEndDialogFragment : BaseDialogFragment() {

    private val liveEndResponse by FragmentArgumentDelegate<LiveEndResponse>()

    var dismissCallback: (() -> Unit)? = null

    override fun getDialogSize(context: Context): Point {
        return Point(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<TitleBgBinding>(inflater, R.layout.title_bg, container, false)?.apply {
            // "%,3d" groups digits with the locale's separator and pads to at least three
            // characters, so 1234567 becomes "1,234,567" and 5 becomes "  5".
            setText(
                String.format("%,3d", liveEndResponse.bonusCoin)
            )
            setBgModel(bgModel(StyleConfigurer(inflater, 0)))
            bgView.setOnClickListener {
                dismiss()
            }
        }
        return binding?.root
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // The callback is read at dismissal time, so it must be set before then; while it is null
        // nothing runs.
        dismissCallback?.invoke()
    }
}
