/*
 * Shows a maintenance screen with a gradient background and shows a message on every resume.
 * onCreate inflates the layout and requires its center view. It then sets the layout as content,
 * paints the gradient between two color resources and registers a back-press callback.
 * createIntent builds the intent that opens it.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.tencent.xmagic.R
import unnamed.BgModel
import unnamed.ErrorUtils
import unnamed.HomeCallbacks
import unnamed.SmsStatusDialogHelper
import unnamed.SwitchCallback
import unnamed.ViewLookup

class MaintenanceActivity : HomeCallbacks() {
    companion object {
        const val defaultValue = 0

        /** The maintenance screen, shown when the server answers 503. */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, MaintenanceActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(2131558465, null, false)
        if (ViewLookup.findChildViewById(R.id.center, view) != null) {
            val root = view as RelativeLayout
            setContentView(root)
            val background = BgModel()
            // Only the first and last gradient colors are set, and any middle entries keep their
            // values. If colors has a single entry, both writes hit the same slot and the end
            // color wins.
            background.angle = 270
            val startColor = this.getColor(2131100523)
            background.colors[0] = startColor
            val endColor = this.getColor(2131100525)
            val arr = background.colors
            arr[arr.size - 1] = endColor
            background.applyTo(root)
            SmsStatusDialogHelper.addBackCallback(this.onBackPressedDispatcher, this, SwitchCallback(this, 15))
            return
        }
        // Reached only when the center view is missing, in which case no content view has been
        // set.
        ErrorUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(R.id.center))
    }

    override fun onResume() {
        super.onResume()
        // The message appears again on every resume while the screen stays open.
        if (!isFinishingOrDestroyed()) {
            showMessage(getString(2131952974), null)
        }
    }
}
