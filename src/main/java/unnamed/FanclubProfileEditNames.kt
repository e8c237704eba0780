package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.json.JSONObject
import tv.quasalia.android.FanclubProfileEditActivity
import tv.quasalia.android.MoviePickerActivity
import tv.quasalia.android.R
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.service.data.fanclub.createDefaultFanclub
import tv.quasalia.util.dismissSpinner
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast

/**
 * The fanclub profile edit screen's names, written from its callers (in no file of the tree) in their plainest
 * working form: its binding, its fanclub id, its fanclub request and the observers and clicks it hands out.
 */
class ActivityFanclubProfileEditBinding(private val root: View) : ViewBindingBase {
    /** The movie cell: its square container and its image. */
    class Thumbnail(val container: View, val image: View)

    @JvmField val header: ActionHeaderView = root.findViewById<ActionHeaderView>(R.id.header)!!
    @JvmField val saveButton: Button = root.findViewById<Button>(R.id.save_button)!!
    @JvmField val iconButton: Button = root.findViewById<Button>(R.id.icon_button)!!
    @JvmField val memoText: TextView = root.findViewById<TextView>(R.id.memo_text)!!
    @JvmField val movieThumbnail = Thumbnail(root.findViewById<View>(R.id.movie_thumbnail)!!, root.findViewById<View>(R.id.movie_thumbnail_image)!!)
    @JvmField val movieButton: Button = root.findViewById<Button>(R.id.movie_button)!!
    @JvmField val movieLayout: View = root.findViewById<View>(R.id.movie_layout)!!
    @JvmField val movieEmptyLayout: View = root.findViewById<View>(R.id.movie_empty_layout)!!
    @JvmField val movieMemoText: TextView = root.findViewById<TextView>(R.id.movie_memo_text)!!

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFanclubProfileEditBinding =
            ActivityFanclubProfileEditBinding(inflater.inflate(R.layout.activity_fanclub_profile_edit, null, false))
    }
}

/** The screen's fanclub id (LambdaDispatcher kind 7's body): the intent's "fanclub_id", -1 without one. */
class ProfileEditLazyFactory(private val activity: FanclubProfileEditActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = activity.intent.getLongExtra("fanclub_id", -1L)
}

/** The fanclub's profile as its owner edits it: GET /v4/fanclub/{id}/profile into the request's callback. */
class FanclubLoadedCallback(
    private val activity: FanclubProfileEditActivity,
    private val request: DelayedLifecycleObserver,
    private val kind: Int,
) : (ApiClient2) -> Unit {
    override fun invoke(api: ApiClient2) {
        api.execute(ApiPaths.build(activity.fanclubId, "/v4/fanclub/", "/profile"), request.updateRunnable)
    }
}

/**
 * The screen's observers and back press: kind 0 shows the loaded fanclub (its memo and movie), kind 1 a failed
 * load (error toast, the screen closes), kind 2 the back press (the screen closes).
 */
class FanclubProfileEditCallback(private val activity: FanclubProfileEditActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fanclub = createDefaultFanclub(value as JSONObject)
                activity.fanclub = fanclub
                activity.binding.memoText.text = fanclub.memo
                activity.updateThumbnail(fanclub.movie)
            }
            1 -> {
                showErrorToast(activity, R.string.common_error_message)
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}

/**
 * The screen's buttons: kinds 1 and 2 (the movie's thumbnail and button) the movie chooser (GUESS:
 * the chooser's options are the movie's, ClickDispatcher2 kind 4); kind 0 (the icon) does nothing: its body is in
 * no file of the tree.
 */
class FanclubProfileEditClickListener(
    private val activity: FanclubProfileEditActivity,
    private val binding: ActivityFanclubProfileEditBinding?,
    private val kind: Int,
) : View.OnClickListener {
    constructor(activity: FanclubProfileEditActivity, kind: Int) : this(activity, null, kind)

    override fun onClick(view: View) {
        when (kind) {
            1, 2 -> activity.showSourceChooser()
        }
    }
}

/** The movie chooser's options, in its order (ClickDispatcher2 kind 4 branches on their ordinals; the labels are a GUESS). */
enum class ImageSource(val labelRes: Int) {
    PICK_MOVIE(R.string.fanclub_profile_edit_movie),
    REMOVE_MOVIE(R.string.fanclub_profile_movie_remove),
}

/**
 * The chooser's pick (ClickDispatcher2 kind 4's body): the first option opens the movie picker for the
 * fanclub's introduction movie, whose pick comes back to movieLauncher. The second's request (SpinnerCallback
 * kinds 3 and 4, ConfirmCallback kind 1) is in no file of the tree: it only closes the dialog.
 */
class SourceItemClickListener(
    private val sources: List<ImageSource>,
    private val activity: FanclubProfileEditActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (sources[which].ordinal == 0) {
            val intent = Intent(activity, MoviePickerActivity::class.java)
            intent.putExtra("key_mode", MoviePickerMode.FanclubIntroduce)
            activity.movieLauncher.launch(intent)
        }
    }
}

/** The memo's saved answer (ActionDispatcher kind 20's body): the spinner goes, the fanclub and the screen show the new memo. */
class SpinnerTextObserver(
    private val spinner: LoadingSpinner,
    private val activity: FanclubProfileEditActivity,
    private val memo: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        dismissSpinner(spinner)
        activity.fanclub?.memo = memo
        activity.binding.memoText.text = memo
        showSuccessToast(activity, R.string.setting_saved)
    }
}

/**
 * The spinner's other answers: kind 1 the movie saved (the answer is the fanclub: the screen shows its movie, success
 * toast), kinds 0 and 2 a failed save (error toast).
 */
class FanclubSpinnerCallback(
    private val spinner: LoadingSpinner,
    private val activity: FanclubProfileEditActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        dismissSpinner(spinner)
        if (kind != 1) {
            showErrorToast(activity, R.string.common_error_message)
            return
        }
        val fanclub = createDefaultFanclub(value as JSONObject)
        activity.fanclub = fanclub
        activity.updateThumbnail(fanclub.movie)
        showSuccessToast(activity, R.string.setting_saved)
    }
}

/** The form of already encoded name and value lists (FanclubProfileMemoRequest's movie form): [value] joins [values] first. */
object FormRequests {
    @JvmStatic
    fun appendAndBuild(values: MutableList<String>, value: String, names: List<String>, encodedValues: List<String>): okhttp3.FormBody {
        values.add(value)
        val form = okhttp3.FormBody.Builder()
        for (i in names.indices) form.addEncoded(names[i], encodedValues[i])
        return form.build()
    }
}
