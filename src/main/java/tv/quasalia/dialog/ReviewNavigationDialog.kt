/*
 * Shows a star-rating dialog that asks the user to review the app, and decides when it may appear.
 * The companion's shouldShow compares a Log saved as JSON in preferences with a remote-config
 * version and interval and the continuous login count. The companion's show then loads that log,
 * hands it in through arguments and sends a view log. Inside the dialog, StarRatingViewModel holds
 * the stars, and onSubmit sends 4 or more to the store page and fewer to a support mail. Both
 * paths dismiss, then save a rated Log and send a click log, while cancelling saves an unrated Log
 * with a view count carried on.
 */
package tv.quasalia.dialog

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import unnamed.ReviewNavigationBinding
import unnamed.ErrorLogger
import unnamed.LogSender.send as SendLog
import unnamed.AppPreferences
import unnamed.AuthTokenStore as Account
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory as MoshiAdapters
import tv.quasalia.android.R
import tv.quasalia.service.data.LoginHistoryManager
import tv.quasalia.service.log.CancelReviewNavigationLog
import tv.quasalia.service.log.ClickReviewNavigationLog
import tv.quasalia.service.log.ViewReviewNavigationLog
import tv.quasalia.util.MailUtils
import tv.quasalia.widget.ActivityAction

// onActivityCreatedは非推奨のため警告を抑制
@Suppress("DEPRECATION")
class ReviewNavigationDialog : BaseDialog() {

    /**
     * Null when no log was saved; cancelReview reads it to carry on the view count.
     */
    private var previousLog: Log? = null    // 前回ログ情報
    private lateinit var binding: ReviewNavigationBinding   // バインディング

    // オーバーライド関数 -----------------------------------------------

    // オーバーライド - アクティビティ生成
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Saved state is preferred over arguments, so a recreated dialog keeps the log written in
        // onSaveInstanceState.
        super.onActivityCreated(savedInstanceState)

        // 前回ログデータの設定
        previousLog = if (savedInstanceState != null) savedInstanceState.getParcelable<Log>(KEY_PREVIOUS_LOG)
        else arguments?.getParcelable<Log>(KEY_PREVIOUS_LOG)
    }

    // オーバーライド - キャンセル時
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling records a view without a rating, through cancelReview with the activity from
        // withActivity.
        withActivity(object : ActivityAction() {
            override fun onActivity(act: Activity) {
                cancelReview(act)
            }
        })
    }

    // オーバーライド - View生成
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.review_navigation, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model picks high or low from the stars in onSubmit; these callbacks map that
        // choice to the store page or the support mail.
        val listener = object : StarRatingViewModel.Listener {

            // 高評価処理
            override fun onHighRating() {
                withActivity(object : ActivityAction() {
                    override fun onActivity(act: Activity) {
                        rateApp(act)
                    }
                })
            }

            // 低評価処理
            override fun onLowRating() {
                withActivity(object : ActivityAction() {
                    override fun onActivity(act: Activity) {
                        contactSupport(act)
                    }
                })
            }
        }
        // The view model is scoped to this fragment, so the chosen stars survive recreation; the
        // listener is set again each time the view is built, replacing the earlier one.
        val viewModel = ViewModelProvider(this).get(StarRatingViewModel::class.java)
        viewModel.setListener(listener)
        binding.viewModel = viewModel

        return binding.root
    }

    // オーバーライド - インスタンス保存
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PREVIOUS_LOG, previousLog)
    }

    // オーバーライド - ダイアログのサイズ（高さはWRAP_CONTENT）
    override fun windowSize(ctx: Context): Point {
        // Only y, the height, is replaced; the width stays as the base class returns it.
        return super.windowSize(ctx).apply {
            y = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // プライベート関数 ---------------------------------------------------------------

    // アプリをレビュー・評価
    private fun rateApp(ctx: Context) {
        // If no activity can open the store page, the error is logged and the method returns, so
        // nothing is saved or sent.
        try {
            dismiss()
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=tv.quasalia.android")))
        } catch (ex: ActivityNotFoundException) {
            ErrorLogger.log(ex, null)
            return
        }
        // The rating is recorded only after the intent started; a null view model or star value
        // returns without a record.
        recordStarRating(ctx, binding.viewModel?.stars?.value ?: return)
    }

    // プライベート関数 - レビューをキャンセル
    private fun cancelReview(ctx: Context) {
        // Stars -1 marks a log with no rating, so shouldShow does not treat the current version as
        // already rated.
        saveLog(ctx, Log.nextViewed(previousLog))
        SendLog(CancelReviewNavigationLog.makeLogin())
    }

    // プライベート関数 - スターレートを記録
    private fun recordStarRating(ctx: Context, stars: Float) {
        // Fractions are cut off: 4.5 stars are recorded as 4.
        val intStars = stars.toInt()
        // A rated log restarts the view count at 1 and takes the current time and remote version
        // by default.
        saveLog(ctx, Log.createWithStars(intStars.toLong()))
        SendLog(ClickReviewNavigationLog.makeLogin(intStars))
    }

    // プライベート関数 - サポート連絡先
    private fun contactSupport(ctx: Context) {
        val myUserInfo = Account.current(context)
        // Without a signed-in user the inquiry text carries user id -1.
        val userId = myUserInfo?.userId ?: -1L
        val mailUtils = MailUtils().apply {
            title = getString(R.string.review_contact_title)
            address = REVIEW_CONTACT
            inquiry = getString(R.string.review_contact_inquiry_format, userId)
        }
        val intent = mailUtils.createEmailIntent(ctx)
        try {
            // Same order as rateApp: the rating is recorded only once the mail app has started.
            dismiss()
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ErrorLogger.log(ex, null)
            return
        }
        recordStarRating(ctx, binding.viewModel?.stars?.value ?: return)
    }

    // クラスモデル ----------------------------------------------------------------

    // クラスモデル - 星評価モデル
    class StarRatingViewModel(app: Application) : AndroidViewModel(app) {

        private var listener: Listener? = null  // リスナー

        /**
         * Stars is the value the layout binds to; hasStars and starsLabel are derived from it and
         * update on each change.
         */
        val stars: MutableLiveData<Float>
        val hasStars: LiveData<Boolean>
        val starsLabel: LiveData<String?>

        // イニシャライザ
        init {
            // Starts at 5 stars, so submitting without a change takes the high path.
            stars = MutableLiveData<Float>().apply { value = 5.0f }
            hasStars = stars.map { isPositive(it) }
            starsLabel = stars.map { formatLabel(app, it) }
        }

        // プライベート関数 ---------------------------------------------------------------

        // プライベート関数 - フォーマットラベル
        private fun formatLabel(application: Application, f: Float): String? {
            // Truncates first: 3.9 gives 3 and the low label, 4.0 gives 4 and the high label; 0,
            // negatives and anything above 5 give null.
            val i = f.toInt()
            return when (i) {
                in 1..3 -> {
                    val format = application.getString(R.string.review_stars_label_low)
                    String.format(format, i)
                }
                in 4..5 -> {
                    val format = application.getString(R.string.review_stars_label_high)
                    String.format(format, i)
                }
                else -> null
            }
        }

        // プライベート関数 - 値が正か
        private fun isPositive(f: Float): Boolean {
            // 0 stars count as no rating.
            return f > 0
        }

        // インターフェース ----------------------------------------------------------------

        // インターフェース - リスナー
        interface Listener {

            // メソッド ----------------------------------------------------------------

            // メソッド - 高評価した時
            fun onHighRating()

            // メソッド - 低評価した時
            fun onLowRating()
        }

        // パブリックメソッド ----------------------------------------------------------------

        // パブリックメソッド - 送信処理
        fun onSubmit() {
            // A null value counts as 0 and takes the low path; 4 and above is high, matching the
            // split in formatLabel.
            val stars = stars.value ?: 0f
            if (stars >= 4f) {
                listener?.onHighRating()
            } else {
                listener?.onLowRating()
            }
        }

        // パブリックメソッド - リスナーを設定
        fun setListener(listener: Listener?) {
            this.listener = listener
        }
    }

    // クラスモデル ---------------------------------------------------------------

    // クラスモデル - ログデータ
    @JsonClass(generateAdapter = true)
    class Log(
            val created: Long = System.currentTimeMillis(), // 生成時刻
            val stars: Int, // スター
            val version: Int = getReviewVersion(),  // バージョン
            val viewedCount: Int    // ビュー回数
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Log> {

                override fun createFromParcel(parcel: Parcel): Log {
                    // Reads the fields in the same order writeToParcel writes them: created,
                    // stars, version, viewedCount.
                    return Log(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Log?> {
                    return arrayOfNulls(size)
                }
            }
            // コンパニオンオブジェクト関数 ---------------------------------------------------------------

            // コンパニオンオブジェクト関数 - 星付きログを生成
            internal fun createWithStars(stars: Long): Log {
                return Log(stars = stars.toInt(), viewedCount = 1)
            }

            // コンパニオンオブジェクト関数 - 次にビューするログ
            internal fun nextViewed(prev: Log?): Log {
                // The view count carries on only while the remote version is unchanged. For
                // example, a previous log with version 2 and count 3 gives 4 when the remote
                // version is 2. It gives 1 when the remote version is 3 or when there is no
                // previous log.
                return Log(stars = -1, viewedCount =
                        if (prev != null && prev.version == getReviewVersion()) prev.viewedCount + 1 else 1)
            }
        }

        // オーバーライド関数 --------------------------------------------------------------

        // オーバーライド - コンテンツを説明
        override fun describeContents(): Int {
            return 0
        }

        // オーバーライド - 等しいか
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Log) return false

            if (created != other.created) return false
            if (stars != other.stars) return false
            if (version != other.version) return false
            if (viewedCount != other.viewedCount) return false

            return true
        }

        // オーバーライド - ハッシュコード
        override fun hashCode(): Int {
            // Combines the same four fields that equals compares, so equal logs hash alike.
            var result = created.hashCode()
            result = 31 * result + stars
            result = 31 * result + version
            result = 31 * result + viewedCount
            return result
        }

        // オーバーライド - 文字列
        override fun toString(): String {
            // Shows the age in whole minutes since created rather than the raw time.
            val elapsedTime = System.currentTimeMillis() - created
            return String.format("version = %d, created = %d分前, stars = %d, viewedCount = %d",
                    version, TimeUnit.MILLISECONDS.toMinutes(elapsedTime), stars, viewedCount)
        }

        // オーバーライド - 書き込み
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(created)
            dest.writeInt(stars)
            dest.writeInt(version)
            dest.writeInt(viewedCount)
        }
    }

    // クラスモデル コンパニオンオブジェクト ---------------------------------------------------------------

    // クラスモデル コンパニオンオブジェクト
    companion object {

        // 定数 ----------------------------------------------------------------

        // 定数 - キー 前回ログ
        private const val KEY_PREVIOUS_LOG = "previous_log"

        // 定数 - タグ レビューナビゲーション
        private const val TAG_REVIEW_NAVIGATION = "review_navigation"

        // 定数 - リモート設定キー
        private const val REMOTE_KEY_REVIEW_NAVIGATION_INTERVAL = "review_navigation_interval"
        private const val REMOTE_KEY_REVIEW_NAVIGATION_VERSION = "review_navigation_version"

        private const val REVIEW_CONTACT = "support@app.example"

        // コンパニオンオブジェクト関数 ------------------------------------------------------------

        // コンパニオンオブジェクト関数 - リモートインターバル取得
        private fun getReviewInterval(): Int {
            // Read fresh on each call; shouldShow applies it both as a login count and as a time
            // span.
            return FirebaseRemoteConfig.getInstance().getLong(REMOTE_KEY_REVIEW_NAVIGATION_INTERVAL).toInt()
        }

        // コンパニオンオブジェクト関数 - 保存済みログをロード
        private fun loadSavedLog(ctx: Context): Log? {
            // An empty string means no saved log. A string Moshi cannot parse is reported to
            // Crashlytics and treated as no log, so shouldShow behaves as on a first show.
            val saved = AppPreferences.get(ctx).savedReviewLog!!
            return if (saved.isNotEmpty())
                try {
                    Moshi.Builder().add(MoshiAdapters()).build().adapter(Log::class.java).fromJson(saved)
                } catch (ex: Exception) {
                    val reportMessage = "ReviewNavigationDialog.Log parse error: $saved"
                    FirebaseCrashlytics.getInstance().recordException(Exception(reportMessage, ex))
                    null
                }
            else null
        }

        // コンパニオンオブジェクト関数 - 表示ログを送信
        private fun logViewed(log: Log?) {
            // With no saved log, view count 0 is sent.
            SendLog(ViewReviewNavigationLog.makeLogin(log?.viewedCount ?: 0))
        }

        // コンパニオンオブジェクト関数 -------------------------------------------------------------------

        // コンパニオンオブジェクト関数 - ダイアログ削除
        fun dismissDialog(manager: FragmentManager?) {
            // Does nothing when the manager is null or no fragment with the tag is found.
            val target = manager?.findFragmentByTag(TAG_REVIEW_NAVIGATION) as? DialogFragment
            target?.dismiss()
        }

        // コンパニオンオブジェクト関数 - 表示中か
        fun isShowing(fm: FragmentManager): Boolean {
            return fm.findFragmentByTag(TAG_REVIEW_NAVIGATION) != null
        }

        // コンパニオンオブジェクト関数 - リモートレビューバージョン取得
        fun getReviewVersion(): Int {
            return FirebaseRemoteConfig.getInstance().getLong(REMOTE_KEY_REVIEW_NAVIGATION_VERSION).toInt()
        }

        // コンパニオンオブジェクト関数 - 新しいインスタンス
        fun newInstance(log: Log?): ReviewNavigationDialog {
            // The previous log travels in the arguments so onActivityCreated can read it after the
            // fragment is created.
            val args = Bundle()
            args.putParcelable(KEY_PREVIOUS_LOG, log)

            return ReviewNavigationDialog().apply {
                arguments = args
            }
        }

        // コンパニオンオブジェクト関数 - 表示
        fun show(ctx: Context, manager: FragmentManager?) {
            // マネージャがない場合は処理しない
            manager ?: return

            // The tag check keeps a second dialog from stacking on one already added. An
            // IllegalStateException from show is logged, and no view log is sent.
            if (manager.findFragmentByTag(TAG_REVIEW_NAVIGATION) == null) {
                val log = loadSavedLog(ctx)
                try {
                    newInstance(log).show(manager, TAG_REVIEW_NAVIGATION)
                    logViewed(log)
                } catch (ex: IllegalStateException) {
                    ErrorLogger.log(ex, null)
                }
            }
        }

        // コンパニオンオブジェクト関数 - 保存
        fun saveLog(ctx: Context, log: Log) {
            // Written as JSON with the reflection adapter factory; loadSavedLog reads it back with
            // the same setup.
            AppPreferences.get(ctx).savedReviewLog = Moshi.Builder().add(MoshiAdapters()).build().adapter(Log::class.java).toJson(log)
        }

        // コンパニオンオブジェクト関数 - ダイアログを表示すべきか
        fun shouldShow(ctx: Context): Boolean {
            // サーバ側で取得できない場合（誤動作）
            val serverVersion = getReviewVersion().toLong()
            val log = loadSavedLog(ctx)
            if (serverVersion == -1L) return false

            // サーバ側のバージョンが変わっていない場合
            if (log != null) {
                // A rated log, with stars 0 or more, for the current version stops the dialog; an
                // unrated cancel log with stars -1 does not.
                if (log.version.toLong() == serverVersion && log.stars >= 0) return false
            }

            // ログイン回数でチェック
            val loginCount = LoginHistoryManager.getContinuousLoginCount(ctx)
            // The same remote interval is the minimum continuous login count and also the wait
            // since the last log.
            val interval = getReviewInterval().toLong()
            // 指定回数未満なら表示しない
            if (loginCount < interval) return false

            // 指定回数以上のログイン回数の場合で、まだ一回も表示してない場合は表示
            if (log == null) return true

            // 前回ログの生成時刻からの差で比較
            val unit = LoginHistoryManager.getFlavor().unitReviewInterval
            val current = System.currentTimeMillis()
            val diff = current - log.created
            // For example, with unit DAYS and interval 7, a log created 10 days ago converts to 10
            // and the dialog shows; 6 days gives false. Each cancel saves a new log, so the wait
            // restarts from the latest cancel.
            val diffInt = unit.convert(diff, TimeUnit.MILLISECONDS)
            return diffInt >= interval
        }
    }
}
