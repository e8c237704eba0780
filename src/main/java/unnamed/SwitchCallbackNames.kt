package unnamed

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult

/*
 * Names SwitchCallback's kinds use for classes the tree holds under other names.
 */

/** Kind 7's profile sheet role and rank display (LiveProfileDialogFactory.newInstance's role and roleMode). */
typealias ProfileDisplayMode = ViewerRole
typealias RankDisplayMode = ProfileRole

/** LiveProfileDialog's companion as kind 7 passes it to LiveProfileDialogFactory. */
val LiveProfileDialog.Companion.FACTORY: LiveProfileDialog.Companion get() = this

/** The event ranking sheet's banner flag (kind 9): the model's combined result. */
val LiveProfileDialogFragment2.ProfileViewModel.hasBanner: BaseModel<Boolean> get() = combinedResult

/**
 * What a dialog's DisposableEffect undoes when it leaves (SwitchCallback kind 25 shows the dialog and
 * answers kind 17): kind 17 dismisses the dialog.
 */
class IndexedDisposable(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            17 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("no disposal of kind $kind")
        }
    }
}
