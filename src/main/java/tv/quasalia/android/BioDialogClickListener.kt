/*
 * Forwards a press of any dialog button to the activity, handing it the profile bio edit text
 * taken from the activity's binding.
 */
package tv.quasalia.android

import android.content.DialogInterface
import tv.quasalia.widget.UnfocusableEditText

class BioDialogClickListener(private val activity: MypageActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val view: UnfocusableEditText = MypageActivity.getBinding(activity).profileBio
        activity.finishBioEdit(view)
    }
}
