/*
 * Shows an ad bonus in a centered dialog with the dim-behind flag, using the AdBonus that
 * newInstance stores in the arguments bundle and the adBonus delegate reads back. onCreateView
 * binds the bonus to an AdBonusItemModel and picks the profile image. onCreateDialog styles the
 * window and schedules a BonusTickTask on a main-thread handler. onDetach then clears every
 * pending handler callback. beginRequest and finishRequest share requestId to switch whether the
 * dialog can be cancelled while a draw request runs.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.AnonymousUser
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.ServerClock

/**
 * アドボーナスダイアログ
 */
class AdBonusDialogFragment : BaseDialogFragment() {
    companion object {
        /** The draw dialog for [adBonus] (the live screen's AdBonusDrawDialog). */
        @JvmStatic
        fun newInstance(adBonus: AdBonus): AdBonusDialogFragment = AdBonusDialogFragment().apply {
            // The bundle key is the same name as the adBonus property declared below.
            arguments = android.os.Bundle().apply { putParcelable("adBonus", adBonus) }
        }
    }

    val adBonus: AdBonus by FragmentArgumentDelegate()

    private val handler = Handler(Looper.getMainLooper()) // ハンドラー

    /** The draw request in flight (ViewClickHandler kind 1): its id, 0 when none. */
    private var requestId = 0L

    /** Starts a draw request: the dialog stays open until it ends; answers the request's id. */
    fun beginRequest(blocking: Boolean): Long {
        // Each call gets a new id: two calls give 1 and then 2. After that, only finishRequest(2)
        // makes the dialog cancellable again, and a late finishRequest(1) changes nothing.
        requestId += 1
        // A blocking request makes the dialog non-cancellable, and a non-blocking one sets it
        // cancellable again even if an earlier request had blocked it.
        isCancelable = !blocking
        return requestId
    }

    /** Ends the draw request [id] (a later request keeps the dialog held). */
    fun finishRequest(id: Long) {
        if (id == requestId) isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = DataBindingUtil.inflate<AdBonusDialogFragmentBinding>(inflater, R.layout.ad_bonus_dialog_fragment, container, false)
        // The binding may come back null, and in that case no view is returned.
        if (view != null) {
            view.model = AdBonusItemModel().also { it.bind(adBonus) }

            // 閉じる
            view.closeButton.setOnClickListener { dismiss() }

            // An anonymous user gets the fixed default image resource, and no profile URL is
            // loaded for them.
            val defaultImage = adBonus.user is AnonymousUser
            view.profileImage.also {
                if (defaultImage) {
                    it.setDefaultImageResId(2131232538)
                } else {
                    it.setImageUrl(adBonus.user.profileImagePath)
                }
            }

            return view.root
        } else {
            return null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.also {
            val p = it.attributes
            p.windowAnimations = R.style.Win_Scaling
            p.gravity = Gravity.CENTER
            it.attributes = p
            // The mask and the value are the same, so these three flags are turned on and other
            // window flags keep their current values.
            it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // The difference between adBonus.end and the server time is multiplied by 1000 and used as
        // the postDelayed delay in milliseconds. For example, end 100 and now 40 give 60000. A
        // negative result is clamped to 0, so a bonus that has already ended ticks at once.
        val time = (adBonus.end - ServerClock.getCurrentTime()) * 1000L
        handler.postDelayed(BonusTickTask(dialog, 0), if (time > 0) time else 0L)

        return dialog
    }

    /**
     * Clearing the handler stops a pending BonusTickTask from running after the fragment has
     * detached.
     */
    override fun onDetach() {
        super.onDetach()

        // 全ての遅延処理を削除
        handler.removeCallbacksAndMessages(null)
    }

    override fun getDialogSize(context: Context): Point {
        val defaultPoint = super.getDialogSize(context)
        // The Point from the base class is reused, but both sides are overwritten with
        // WRAP_CONTENT, so the dialog is sized by its content.
        defaultPoint.x = WindowManager.LayoutParams.WRAP_CONTENT
        defaultPoint.y = WindowManager.LayoutParams.WRAP_CONTENT
        return defaultPoint
    }
}
