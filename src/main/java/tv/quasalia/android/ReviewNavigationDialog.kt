/*
 * Shows a dialog that asks the user for a star rating, then opens the store page for four stars or
 * more, or a feedback email otherwise. Information kept between launches is one Log stored as JSON
 * in QuasaliaPreferences. A rating or a cancel overwrites that Log, and shouldShow reads it
 * together with the Remote Config version and interval and the continuous login count.
 * showIfNeeded passes the stored Log into the new dialog's arguments, and RatingViewModel hands
 * the bound rating to the dialog through its listener. Log is Parcelable so the previous log
 * survives recreation of the fragment.
 */
package tv.quasalia.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.Bindable
import android.databinding.DataBindingUtil
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cookpad.puree.Puree
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.data.LoginHistoryManager
import tv.quasalia.service.log.ReviewDismissedLog
import tv.quasalia.service.log.ReviewRatedLog
import tv.quasalia.service.log.ReviewShownLog
import unnamed.ReviewNavigationBinding as DialogReviewNavigationBinding
import tv.quasalia.util.Builder
import java.util.concurrent.TimeUnit

// アプリ内レビュー誘導ダイアログ
class ReviewNavigationDialog : BaseDialogFragment() {

    // 前回表示時のログ
    private var previousLog: Log? = null

    /**
     * Assigned in onCreateView; the rating handlers read its viewModel after dismiss, so they rely
     * on it having been inflated first.
     */
    private lateinit var binding: DialogReviewNavigationBinding

    /**
     * Keeps the base width but lets the height wrap the dialog content.
     */
    override fun getWindowSize(ctx: Context): Point = super.getWindowSize(ctx).apply {
        y = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Saved so a recreated dialog still has the Log it was opened with, which logDismissal needs
     * to carry the view count forward.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PREVIOUS_LOG, previousLog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority; arguments are only the first-creation source set by
        // newInstance, and both may yield null when no log was stored.
        previousLog = when {
            savedInstanceState != null -> savedInstanceState.getParcelable(KEY_PREVIOUS_LOG)
            else -> arguments?.getParcelable(KEY_PREVIOUS_LOG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated detached (attachToParent false) because the dialog framework adds the root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_review_navigation, container, false)

        // High and low ratings choose the destination; both handlers run only while an activity is
        // attached, via withActivity.
        binding.viewModel = RatingViewModel(inflater.context).setListener(object : RatingViewModel.RatingListener {
            override fun onHighRating() {
                withActivity {
                    openStorePage(it)
                }
            }

            override fun onLowRating() {
                withActivity {
                    sendFeedbackEmail(it)
                }
            }

        })
        return binding.root
    }

    // フィードバック用メール画面へ遷移
    private fun sendFeedbackEmail(context: Context) {
        val intent = Builder().apply {
            setAddress("support@mail.example")
            setInquery(getString(R.string.inquiry_text_1))
        }.createEmailIntent(context)

        // Dismissing before starting the activity means the dialog is gone even if no mail app
        // exists; on ActivityNotFoundException the method returns early and no rating is logged.
        try {
            dismiss()
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            f.a.a.c(e, null)
            return
        }

        // The rating is logged only after the email screen was started successfully.
        binding.viewModel?.let { vm ->
            logRating(context, vm.rating)
        }
    }

    // ストアページへ遷移
    private fun openStorePage(context: Context) {
        // Same order as the email path: dismiss, launch, and log only if the launch did not throw.
        try {
            dismiss()
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=tv.quasalia.android")
            ))
        } catch (e: ActivityNotFoundException) {
            f.a.a.c(e, null)
            return
        }
        binding.viewModel?.let { vm ->
            logRating(context, vm.rating)
        }
    }

    /**
     * Only a cancel (back press or outside touch) records a dismissal; dismiss() called from the
     * rating paths does not come here.
     */
    override fun onCancel(dialog: DialogInterface?) {
        withActivity { logDismissal(it) }
    }

    // レビューを行った
    private fun logRating(context: Context, stars: Float) {
        // The fractional rating is truncated, so 4.5 stars is stored and sent as 4.
        val ratingValue = stars.toInt()
        savePreviousLog(context, Log.fromStars(ratingValue.toLong()))
        Puree.send(ReviewRatedLog.create(ratingValue))
    }


    // キャンセルされたことを記録
    private fun logDismissal(context: Context) {
        // Stars of -1 mark a dismissal, which shouldShow does not treat as rated, so the dialog
        // may appear again later.
        savePreviousLog(context, Log.fromPrevious(previousLog))
        Puree.send(ReviewDismissedLog.create())
    }


    companion object {
        const val KEY_PREVIOUS_LOG = "previous_log"

        /**
         * The Log may be null when nothing has been stored yet; onCreate then reads null back.
         */
        fun newInstance(log: Log?) = ReviewNavigationDialog().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_PREVIOUS_LOG, log)
            }
        }

        // アプリ内レビューを表示するかどうか
        fun shouldShow(ctx: Context): Boolean {
            val version = ReviewNavigationDialog.version
            val log = loadPreviousLog(ctx)

            // Order matters: a disabled config (version -1) and an existing rating for this
            // version both suppress the dialog before the login count is consulted.
            return when {
                // Remote Configが無効
                version == -1 -> false

                // 同じバージョンで評価済み
                log != null && log.version == version && log.stars >= 0 -> false

                else -> {

                    // ログインした回数が指定された回数より少ない
                    val loginCount = LoginHistoryManager.getContinuousLoginCount(ctx)
                    // The same Remote Config interval serves both as the minimum login count and
                    // as the minimum elapsed time since the last log.
                    val interval = ReviewNavigationDialog.interval
                    when (loginCount < interval) {
                        true -> false
                        // With no stored log, reaching the login count alone is enough to show the
                        // dialog.
                        false -> when (log) {
                            null -> true
                            else -> {
                                // 前回より一定時間経過していれば表示
                                LoginHistoryManager.getFlavor().unitReviewInterval.convert(System.currentTimeMillis() - log.createdAt, TimeUnit.MILLISECONDS) >= interval
                            }
                        }
                    }
                }
            }
        }

        /**
         * An empty preference string means no log was saved; otherwise the JSON written by
         * savePreviousLog is parsed back.
         */
        fun loadPreviousLog(ctx: Context): ReviewNavigationDialog.Log? {
            val str = QuasaliaPreferences.get(ctx).previousLogJson
            return when {
                str.isNotEmpty() -> Gson().fromJson(str, Log::class.java)
                else -> null
            }
        }

        fun savePreviousLog(ctx: Context, log: Log) {
            QuasaliaPreferences.get(ctx).previousLogJson = Gson().toJson(log)
        }

        fun showIfNeeded(ctx: Context, fragmentManager: FragmentManager?) {
            fragmentManager?.let {
                // The tag check prevents stacking a second dialog while one is already attached.
                if (it.findFragmentByTag(TAG) == null) {
                    val previous = loadPreviousLog(ctx)
                    // show() can throw IllegalStateException, for example after the activity saved
                    // its state; then the shown log is not sent.
                    try {
                        newInstance(previous).show(it, TAG)
                        logShown(previous)
                    } catch (e: IllegalStateException) {
                        f.a.a.c(e, null)
                    }
                }
            }
        }


        private const val TAG = "review_navigation"

        /**
         * Read from Remote Config on every access, so Log construction and shouldShow see the
         * current value.
         */
        val version: Int
            get() = FirebaseRemoteConfig.getInstance().getLong("review_navigation_version").toInt()

        val interval: Int
            get() = FirebaseRemoteConfig.getInstance().getLong("review_navigation_interval").toInt()

        /**
         * Sends the stored view count, or 0 when there is no previous log.
         */
        private fun logShown(log: Log?) {
            log.also { logValue ->
                Puree.send(ReviewShownLog.create(logValue?.viewedCount ?: 0))
            }
        }
    }



    class RatingViewModel(ctx: Context) : BaseObservable() {
        // 評価値
        @get:Bindable
        var rating = 5.0f
            set(value) {
                // Each change notifies the derived label and hasRating as well, so bound views
                // refresh together with the rating.
                field = value
                notifyPropertyChanged(BR.ratingLabel)
                notifyPropertyChanged(BR.hasRating)
                notifyPropertyChanged(BR.rating)
            }

        // 評価値があるかどうか
        @get:Bindable
        val hasRating: Boolean
            get() = rating > 0

        // 評価値ラベル
        @get:Bindable
        val ratingLabel: String?
            get() = rating
                .toInt()
                .takeIf { (1..5).contains(it) }
                ?.let {
                    // Ratings outside 1 to 5 give a null label; for example, 3.7 truncates to 3
                    // and uses the third label, a feedback label, formatted with 3.
                    String.format(labels.getOrNull(it - 1) ?: "", it)
                }


        // 評価し、ボタンを押したイベントを処理するリスナー
        interface RatingListener {
            fun onHighRating()
            fun onLowRating()
        }

        // リスナー
        private var listener: RatingListener? = null

        /**
         * Returns the view model itself so it can be created and wired in one expression.
         */
        fun setListener(listner: RatingListener) = apply {
            listener = listner
        }

        // 評価ボタンのラベル
        private val labels = listOf(
            ctx.getString(R.string.label_send_feedback),
            ctx.getString(R.string.label_send_feedback),
            ctx.getString(R.string.label_send_feedback),
            ctx.getString(R.string.label_go_to_store),
            ctx.getString(R.string.label_go_to_store)
        )

        // 評価処理のハンドラ
        fun dispatchRating() {
            // Without a listener nothing happens; 4.0 and above counts as high, so 3.9 goes to the
            // low handler.
            listener?.let { l ->
                when (rating >= 4) {
                    true -> l.onHighRating()
                    else -> l.onLowRating()
                }
            }
        }
    }


    // ログ情報
    class Log : Parcelable {
        val createdAt: Long
        val stars: Int
        val version: Int
        val viewedCount: Int

        companion object {
            /**
             * Required by the Parcelable contract so the framework can rebuild Log from a Bundle.
             */
            @JvmField val CREATOR = object : Parcelable.Creator<Log> {
                override fun createFromParcel(parcel: Parcel) = Log(parcel)
                override fun newArray(size: Int): Array<Log?> = arrayOfNulls(size)
            }

            /**
             * Builds a dismissal record with stars -1 that continues the previous view count.
             */
            fun fromPrevious(log: Log?): Log = Log(-1, log)
            fun fromStars(stars: Long): Log = Log(stars.toInt())
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other corrupts the values.
         */
        private constructor(parcel: Parcel) {
            createdAt = parcel.readLong()
            stars = parcel.readInt()
            version = parcel.readInt()
            viewedCount = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(createdAt)
                writeInt(stars)
                writeInt(version)
                writeInt(viewedCount)
            }
        }

        override fun describeContents() = 0

        /**
         * A new Log always takes the current time and, by default, the current Remote Config
         * version.
         */
        private constructor(stars: Int, previous: Log? = null, version: Int = ReviewNavigationDialog.version) {
            this.stars = stars
            createdAt = System.currentTimeMillis()
            this.version = version
            // The count continues only within the same version: previous version 3 with count 2
            // gives 3 under version 3, but 1 under version 4 or with no previous log.
            viewedCount = previous?.takeIf { it.version == version }?.viewedCount?.plus(1) ?: 1
        }

        override fun toString(): String = String.format(
            "version = %d, created = %d分前, stars = %d, viewedCount = %d",
            version,
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - createdAt),
            stars,
            viewedCount
        )
    }
}
