package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.repro.android.Repro
import io.repro.android.tracking.CompleteRegistrationProperties
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.R
import tv.quasalia.android.SignupFollowUserSelectActivity
import tv.quasalia.service.KtApiError
import tv.quasalia.service.data.FollowUser
import tv.quasalia.service.log.CreatorFollowLog
import tv.quasalia.service.log.SignupFollowSkipLog
import tv.quasalia.service.log.SignupFollowUserLog
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.showErrorToast

// Names SignupFollowUserSelectActivity (the sign-up follow step) calls, in their plainest working
// forms (round11-facts "## follow").

/** OnBackPressedDispatcher.addCallback(owner) { ... } as compiled (= [BackPressSupport.addCallback]). */
object ji2 {
    @JvmStatic
    fun t(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Unit): OnBackPressedCallback =
        BackPressSupport.addCallback(dispatcher, owner, onBackPressed)
}

/**
 * The follow step's bodies by kind. Kind 0, back: GUESS (no body in the tree; as the profile
 * step's BackPressedLambda 27) back does nothing, the step is left through its button. Kind 1, the
 * follow request's error: SignupFollowUserErrorHandler's mode 1 (hide the progress, the server's
 * message or the common error).
 */
class FrameAnimationTask(val activity: SignupFollowUserSelectActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) SignupFollowUserErrorHandler(activity, 1).invoke(value)
    }
}

/** The follow step's name for the bar-appearance helper. */
typealias InsetsHelper = InsetsControllerSupport

/** The view binding's missing required view (the compiled form's name for [BindingErrors.throwNullPointer]). */
object SignupFollowErrors {
    @JvmStatic
    fun throwException(message: String): Nothing = throw NullPointerException(message)
}

/**
 * The recommended users' grid: one checked-text cell a user (name; checked as the step's check list
 * says, all checked at first); a tap is ItemClickListener's follow-check kind over [itemClickListener]
 * (plainest cell, GUESS: no cell layout in the tree).
 */
class SearchResultAdapter(private val users: List<FollowUser>) : RecyclerView.Adapter<SearchResultAdapter.CellHolder>() {
    var itemClickListener: LayoutSwitched? = null

    class CellHolder(val cell: CheckedTextView) : RecyclerView.ViewHolder(cell)

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val cell = CheckedTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(16, 24, 16, 24)
            setTextColor(Color.BLACK)
        }
        return CellHolder(cell)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val checked = itemClickListener?.activity?.followUserCheckList?.getOrNull(position) ?: true
        holder.cell.text = users[position].name
        holder.cell.isChecked = checked
        holder.cell.setBackgroundColor(if (checked) 0xFFFFD6E2.toInt() else Color.WHITE)
        holder.cell.setOnClickListener(ItemClickListener(this, position, 1))
    }
}

/** What a cell tap (ItemClickListener's follow-check kind) flips and redraws: the step's checks and the cells. */
class LayoutSwitched(@JvmField val activity: SignupFollowUserSelectActivity, @JvmField val adapter: RecyclerView.Adapter<*>)

/**
 * The follow request's two bodies (SwitchContinuation kinds 12/13, cut at the step's lines; the
 * merged holder stays out). 12 (first = the step, second = the picked ids): the answer logs each
 * follow, tracks the finished registration, sets RESULT_OK, routes the link held while the user
 * signed up (else opens the entrance) and finishes; the progress hides either way (the first
 * commit's AppSettings.of(activity).setValue(0) is in no file: not done). 13 (first = the
 * ids, second = the observer): POST /v4/signup/multiple/follow with user_ids[] (none: no body, a
 * skip is logged) into the observer's callback.
 */
class SignupFollowContinuation(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        if (kind == 12) {
            val activity = first as SignupFollowUserSelectActivity
            val userIds = second as List<Long>
            if (argument is JSONObject) {
                for (id in userIds) {
                    LogSender.send(SignupFollowUserLog(id))
                    LogSender.send(CreatorFollowLog(id.toString(), "FOLLOW", "ACTIVE_FOLLOW", null, "FIRST_LOGIN_RECOMMEND"))
                }
                Repro.trackCompleteRegistration(CompleteRegistrationProperties())
                activity.setResult(android.app.Activity.RESULT_OK)
                // A link held while the user signed up (App.deepLinkUri, the first commit's pendingUri: the field
                // SignupRoutingListener clears) is routed first; otherwise the hub opens.
                val held = (activity.application as? App)?.deepLinkUri
                if (held != null) {
                    UrlRoutingManager.rotate(activity, held.toString(), SignupRoutingListener(activity), false)
                } else {
                    activity.startActivity(EntranceActivity.buildIntent(activity, "", "", false, -1, true))
                }
                activity.finish()
            }
            activity.hideProgress()
        } else {
            val userIds = first as List<Long>
            val observer = second as DelayedLifecycleObserver
            val api = argument as ApiClient2
            val form = FormBody.Builder()
            for (id in userIds) form.add("user_ids[]", id.toString())
            api.post(ApiClient2.buildApiUrl("/v4/signup/multiple/follow"), if (userIds.isEmpty()) null else form.build(), observer.updateRunnable)
            if (userIds.isEmpty()) LogSender.send(SignupFollowSkipLog())
        }
    }
}
