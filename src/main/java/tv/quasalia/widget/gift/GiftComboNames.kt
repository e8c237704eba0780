package tv.quasalia.widget.gift

import android.view.View
import android.view.ViewGroup
import unnamed.ActivityLiveSubBinding

/** The live viewer's gift combo button: the first one in its layout. */
val ActivityLiveSubBinding.comboButton: GiftComboButton
    get() = findComboButton(root) ?: throw IllegalStateException("no gift combo button in the live layout")

private fun findComboButton(view: View): GiftComboButton? {
    if (view is GiftComboButton) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findComboButton(view.getChildAt(i))?.let { return it }
    }
    return null
}
